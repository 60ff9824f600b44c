package app.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Another separate implementation that posts null to liveData.
 */
internal class PostNullLambdaAltTwo(
    private val liveData: MutableLiveData<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused, and this always passes null, like the other null lambdas.
        liveData.postValue(null)
    }
}
