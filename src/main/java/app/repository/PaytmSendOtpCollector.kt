package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import com.prinelix.novel.app.payments.models.PaytmSendOTPResponseWrapper
import app.ui.LiveDataUtils.setValueSuspend
import retrofit2.Response as HttpResponse

internal class PaytmSendOtpCollector(
    private val liveData: b0_2<Any?>,
) {
    suspend fun runSuspend(response: HttpResponse<*>) {
        // A missing body or wrapper posts null rather than throwing, so observers must handle
        // null.
        setValueSuspend(liveData, (response.body() as PaytmSendOTPResponseWrapper?)?.paytmSendOTPResponseBody)
    }
}
