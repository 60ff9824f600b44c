/*
 * Posts each Retrofit response body to a LiveData, posting null when the response failed.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import retrofit2.Response

class FlowValueForwarder(
    private val liveData: MutableLiveData<Any?>
) : suspend (Response<*>) -> Unit {
    override suspend operator fun invoke(response: Response<*>) {
        liveData.postValue(response.body())
    }
}
