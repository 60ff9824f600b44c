/*
 * Turns a Retrofit discover response into a Boolean on live data: the body's supported flag, or
 * false when there is no body.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.model.BureauDiscoverResponseModel

class BureauSupportPoster(
    private val response: retrofit2.Response<BureauDiscoverResponseModel>,
    private val liveData: MutableLiveData<in Boolean>
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val result: BureauDiscoverResponseModel? = response.body()
        if (result != null) {
            // postValue lets this run off the main thread.
            liveData.postValue(result.supported)
        } else {
            liveData.postValue(false)
        }
    }
}
