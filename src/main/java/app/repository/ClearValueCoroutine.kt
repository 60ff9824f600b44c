/*
 * Posts null to the Int LiveData, so observers receive a cleared value.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

inline fun ClearValueCoroutine(liveData: MutableLiveData<Int?>, value: String) {
    liveData.postValue(null)
}
