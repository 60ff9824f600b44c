package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import retrofit2.Response

/**
 * Forwards the response body into the LiveData via
 * `LiveDataUtils.updateValue(liveData, value)`.
 */
internal class ValueForwarder(
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun <T> invokeOnFlow(response: Response<*>) {
        // T is erased at runtime, so a wrong type is not caught here. It only fails later, where a
        // consumer reads the value as its real type.
        @Suppress("UNCHECKED_CAST")
        val model = response.body() as T?
        LiveDataUtils.updateValue(liveData, model)
    }
}
