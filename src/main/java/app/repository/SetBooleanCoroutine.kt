package app.repository

import androidx.lifecycle.b0_2

import app.ui.LiveDataUtils
import q20.y_2

/**
 * The result argument is ignored; true is set whatever it holds.
 */
suspend inline fun SetBooleanCoroutine(result: y_2<*>, liveData: b0_2<Boolean>) {
    LiveDataUtils.setValueSuspend(liveData, true)
}
