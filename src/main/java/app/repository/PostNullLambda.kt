package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import kotlinx.coroutines.CoroutineScope

/**
 * PostNullLambda — удерживает ссылку на liveData.
 * Передаёт в неё null.
 */
internal class PostNullLambda(
    private val liveData: b0_2<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused, and null is the only value ever passed.
        liveData.postValue(null)
    }
}
