package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

import app.ui.LiveDataUtils
import retrofit2.Response as y_2

/**
 * The result argument is ignored; true is set whatever it holds.
 */
suspend inline fun SetBooleanCoroutine(result: y_2<*>, liveData: b0_2<Boolean>) {
    LiveDataUtils.setValueSuspend(liveData, true)
}
