package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the observed value by posting null; the scope argument is not used.
 */
class NullEmitter(private val liveData: b0_2) {

    suspend fun start(scope: CoroutineScope) {
        liveData.o(null)
    }

}
