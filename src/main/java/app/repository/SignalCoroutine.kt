package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

import app.ui.LiveDataUtils

/**
 * Sets null whatever the value argument holds.
 */
suspend inline fun <T> SignalCoroutine(
    liveData: b0_2<T?>,
    value: String,
) {
    LiveDataUtils.setValueSuspend(liveData, null)
}
