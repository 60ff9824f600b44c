package app.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * A separate implementation that posts null to liveData.
 */
internal class PostNullLambdaAlt(
    private val liveData: MutableLiveData<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused, and null is the only value ever passed.
        liveData.postValue(null)
    }
}
