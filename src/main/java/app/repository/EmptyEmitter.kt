package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import kotlinx.coroutines.CoroutineScope

/**
 * On failure, clears the LiveData via
 * `LiveDataUtils.updateValue(liveData, null)`; as a coroutine block it posts null, the scope not
 * used.
 */
internal class EmptyEmitter(
    private val liveData: MutableLiveData<Any?>,
) : suspend (CoroutineScope) -> Unit {
    suspend fun invokeOnString(errorMessage: String) {
        // The failure text errorMessage is ignored, and only the cleared value reaches observers.
        LiveDataUtils.updateValue(liveData, null)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(null)
    }
}
