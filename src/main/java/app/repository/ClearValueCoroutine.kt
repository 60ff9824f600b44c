package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

/**
 * The value argument is ignored; null is always set.
 */
inline fun ClearValueCoroutine(liveData: b0_2<Int?>, value: String) {
    liveData.postValue(null)
}
