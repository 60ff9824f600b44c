package app.repository

import androidx.lifecycle.b0_2
import com.prinelix.novel.app.ui.setValueSuspend
import http.HttpResponse

internal class EnableFlagCollector(
    private val liveData: b0_2,
) {
    /**
     * The response is never read; any completed call posts true.
     */
    suspend fun runSuspend(response: HttpResponse) {
        setValueSuspend(liveData, true)
    }
}
