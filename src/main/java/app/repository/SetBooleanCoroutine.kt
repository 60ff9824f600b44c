/*
 * Sets the Boolean LiveData to true through LiveDataUtils without inspecting the response.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import app.ui.LiveDataUtils
import retrofit2.Response

suspend inline fun SetBooleanCoroutine(result: Response<*>, liveData: MutableLiveData<Boolean>) {
    LiveDataUtils.setValueSuspend(liveData, true)
}
