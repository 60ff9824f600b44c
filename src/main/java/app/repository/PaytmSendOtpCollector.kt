/*
 * Unwraps a send-OTP response and posts its inner body field to the LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PaytmSendOTPResponseWrapper
import app.ui.LiveDataUtils.setValueSuspend
import retrofit2.Response

internal class PaytmSendOtpCollector(
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun runSuspend(response: Response<*>) {
        // A null body posts null; a non-null body of any other type throws ClassCastException.
        setValueSuspend(liveData, (response.body() as PaytmSendOTPResponseWrapper?)?.paytmSendOTPResponseBody)
    }
}
