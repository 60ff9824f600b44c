package app.repository

import androidx.lifecycle.MutableLiveData

class ScopeResultPoster<T>(
    private val liveData: MutableLiveData<T?>,
    private val response: retrofit2.Response<T>
) {
    /**
     * postValue works from any thread; a null from body() is posted as is.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        liveData.postValue(response.body())
    }
}
