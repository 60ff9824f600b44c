package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

/**
 * Posts null into the LiveData.
 */
internal class NullEmitter(
    private val liveData: b0_2,
) {
    suspend fun emit() {
        // This posts null unconditionally, so observers always receive a value.
        liveData.o(null)
    }
}
