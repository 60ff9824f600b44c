package app.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Holds the response and liveData, and posts the response body to liveData.
 */
internal class ValueForwardLambda(
    private val liveData: MutableLiveData<Any?>,
    private val response: Response<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The body is read each time this runs, not when the lambda is built, and a null body is
        // passed on unchanged.
        liveData.postValue(response.body())
    }
}
