package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import kotlinx.coroutines.CoroutineScope

class NullResultForwarderTwo(private val liveData: b0_2<Any?>) {
    /**
     * The scope is unused; always publishes null through o.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        liveData.postValue(null)
    }
}
