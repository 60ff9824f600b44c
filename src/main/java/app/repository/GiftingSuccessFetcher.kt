package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.wallet.model.GiftingSuccessModel
import retrofit2.Response

/**
 * Posts the gifting success model from the response into the LiveData,
 * only when the response carries one.
 */
internal class GiftingSuccessFetcher(
    private val result: Response<*>,
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun fetch() {
        // A null result skips the post entirely, so observers keep whatever value they held
        // before.
        val model = result.body() as GiftingSuccessModel?
        model?.let {
            liveData.postValue(it)
        }
    }
}
