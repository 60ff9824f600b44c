package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import app.ui.LiveDataUtils.setValueSuspend
import retrofit2.Response as HttpResponse

internal class EnableFlagCollector(
    private val liveData: b0_2<Any?>,
) {
    /**
     * The response is never read; any completed call posts true.
     */
    suspend fun runSuspend(response: HttpResponse<*>) {
        setValueSuspend(liveData, true)
    }
}
