package app.repository

import androidx.lifecycle.b0_2
import coroutines.CoroutineScope

class NullResultForwarderThree(private val liveData: b0_2<Any?>) {
    /**
     * The scope is unused; always publishes null through o.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        liveData.o(null)
    }
}
