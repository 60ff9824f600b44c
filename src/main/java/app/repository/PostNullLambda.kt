package app.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Holds liveData and posts null to it.
 */
internal class PostNullLambda(
    private val liveData: MutableLiveData<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused, and null is the only value ever passed.
        liveData.postValue(null)
    }
}
