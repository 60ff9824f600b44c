package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import retrofit2.Response

// Forwards the response body (or null) into the LiveData
class ResponseValueForwarder(private val liveData: MutableLiveData<Any?>) {
    suspend operator fun invoke(response: Response<*>) {
        // No status check: an error response with no body publishes null.
        LiveDataUtils.updateValue(liveData, response.body())
    }
}
