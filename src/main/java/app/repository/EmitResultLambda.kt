package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import retrofit2.Response

/**
 * Passes the response body to liveData through LiveDataUtils.emitValue.
 * Takes liveData through the constructor.
 */
internal class EmitResultLambda(
    private val liveData: MutableLiveData<Any?>
) : suspend (Response<*>) -> Unit {
    override suspend fun invoke(response: Response<*>) {
        // The body is passed as is, including null, without any success check.
        LiveDataUtils.emitValue(liveData, response.body())
    }
}
