package app.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Holds liveData and the response, and posts the response body to liveData.
 */
internal class PostResultLambda(
    private val liveData: MutableLiveData<Any?>,
    private val response: Response<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The body is read each time this runs and passed on even when it is null.
        liveData.postValue(response.body())
    }
}
