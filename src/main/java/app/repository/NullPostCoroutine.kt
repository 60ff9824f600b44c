package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

/**
 * The only action is setting null.
 */
inline fun NullPostCoroutine(liveData: b0_2<Int?>) {
    liveData.postValue(null)
}
