package app.repository

import androidx.lifecycle.MutableLiveData

/**
 * Posts null into the LiveData.
 */
internal class NullPoster(
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun post() {
        // This clears the value, so observers receive null rather than keeping a stale result.
        liveData.postValue(null)
    }
}
