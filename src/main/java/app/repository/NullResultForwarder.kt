package app.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

class NullResultForwarder(private val liveData: MutableLiveData<Any?>) {
    /**
     * The scope is unused; always publishes null through liveData.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        liveData.postValue(null)
    }
}
