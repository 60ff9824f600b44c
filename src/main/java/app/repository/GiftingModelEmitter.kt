/*
 * Posts the gifting model from a Retrofit response body to the LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.wallet.model.GiftingModel
import retrofit2.Response

class GiftingModelEmitter(
    private val response: Response<GiftingModel>,
    private val liveData: MutableLiveData<Any?>
) {

    suspend fun start() {
        val model = response.body()

        // With no body, nothing is posted, so observers keep their previous value.
        if (model != null) {
            liveData.postValue(model)
        }
    }

}
