package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

import app.ui.LiveDataUtils

/**
 * The value argument is ignored; null is always set.
 */
suspend inline fun <T> NoResultCoroutine(
    liveData: b0_2<T?>,
    value: String,
) {
    LiveDataUtils.setValueSuspend(liveData, null)
}
