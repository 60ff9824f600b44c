/*
 * As a suspend call, sets the LiveData to null through LiveDataUtils.setValueSuspend.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import app.ui.LiveDataUtils

suspend inline fun <T> SignalCoroutine(
    liveData: MutableLiveData<T?>,
    value: String,
) {
    LiveDataUtils.setValueSuspend(liveData, null)
}
