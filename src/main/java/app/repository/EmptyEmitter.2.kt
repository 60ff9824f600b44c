package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Posts null to clear the observed value; the scope is not used.
 */
class EmptyEmitter(private val liveData: b0_2) {

    suspend fun start(scope: CoroutineScope) {
        liveData.o(null)
    }

}
