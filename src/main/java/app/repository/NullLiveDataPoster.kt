/*
 * Clears the live data with setValue, so the caller must be on the main thread.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

class NullLiveDataPoster<T>(private val liveData: MutableLiveData<T?>) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        liveData.setValue(null)
    }
}
