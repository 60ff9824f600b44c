package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import app.ui.LiveDataUtils.setValueOnMain as setNullableValueSuspend

internal class OtpRequestCollector(
    private val liveData: b0_2<Any?>,
) {
    /**
     * The input is ignored; every call posts null.
     */
    suspend fun runSuspend(input: String) {
        setNullableValueSuspend(liveData, null)
    }
}
