package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.emitValue
import kotlinx.coroutines.CoroutineScope

/**
 * Posts null into the LiveData: as a coroutine block (the scope is not used) or as a failure
 * callback (the argument is ignored).
 */
internal class NullEmitter(
    private val liveData: MutableLiveData<Any?>,
) : suspend (CoroutineScope) -> Unit {
    suspend fun emit() {
        // This posts null unconditionally, so observers always receive a value.
        liveData.postValue(null)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(null)
    }

    /**
     * Ignores the argument and emits null through the shared emit helper.
     */
    suspend operator fun invoke(brandId: String?) {
        emitValue(liveData, null)
    }
}
