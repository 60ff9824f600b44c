/*
 * Posts null to the Int LiveData, and postValue accepts any calling thread.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

inline fun NullPostCoroutine(liveData: MutableLiveData<Int?>) {
    liveData.postValue(null)
}
