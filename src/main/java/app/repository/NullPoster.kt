package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

/**
 * Posts null into the LiveData.
 */
internal class NullPoster(
    private val liveData: b0_2<Any?>,
) {
    suspend fun post() {
        // This clears the value, so observers receive null rather than keeping a stale result.
        liveData.postValue(null)
    }
}
