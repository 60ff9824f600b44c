package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PaytmValidateOTPResponseWrapper
import app.ui.LiveDataUtils
import retrofit2.Response

/**
 * Posts the nested `paytmValidateOTPResponseBody` of the response (or null
 * when there is no wrapper) into the LiveData via
 * `LiveDataUtils.publishValue(...)`.
 */
internal class PaytmOtpValidator(
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun invokeOnFlow(flowValue: Response<*>) {
        // A null wrapper becomes a null post through the safe call. A wrapper whose nested body is
        // null also posts null, and the two cases look the same to observers.
        val responseBody = flowValue.body() as PaytmValidateOTPResponseWrapper?
        LiveDataUtils.publishValue(liveData, responseBody?.paytmValidateOTPResponseBody)
    }
}
