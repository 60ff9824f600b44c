/*
 * Posts to a Boolean LiveData whether the response given at construction had a 2xx status code.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope

class StatusCodeChecker constructor(
    private val liveData: MutableLiveData<Boolean>,
    private val response: Response<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // For example, 204 gives true and 304 gives false.
        liveData.postValue(response.code() in 200..299)
    }
}
