/*
 * Clears the LiveData to null when an OTP request string arrives; the string itself is never read.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.setValueOnMain as setNullableValueSuspend

internal class OtpRequestCollector(
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun runSuspend(input: String) {
        setNullableValueSuspend(liveData, null)
    }
}
