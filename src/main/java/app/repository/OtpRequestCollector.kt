package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import com.prinelix.novel.app.ui.setNullableValueSuspend

internal class OtpRequestCollector(
    private val liveData: b0_2,
) {
    /**
     * The input is ignored; every call posts null.
     */
    suspend fun runSuspend(input: String) {
        setNullableValueSuspend(liveData, null)
    }
}
