/*
 * Clears the live data with postValue, which may be called from any thread.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

class NullResultPoster<T>(private val liveData: MutableLiveData<T?>) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        liveData.postValue(null)
    }
}
