/*
 * Posts false to a Boolean live data with postValue, which any thread may call.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

class FalseResultPoster(private val liveData: MutableLiveData<Boolean>) {
    suspend operator fun invoke(input: String?) {
        liveData.postValue(java.lang.Boolean.FALSE)
    }
}
