package app.repository

import androidx.lifecycle.MutableLiveData
import retrofit2.Response as y_2

class FlowValueForwarder(
    private val liveData: MutableLiveData<Any?>
) : suspend (y_2<*>) -> Unit {
    /**
     * Forwards the response body as is, including null, to observers.
     */
    override suspend operator fun invoke(response: y_2<*>) {
        liveData.postValue(response.body())
    }
}
