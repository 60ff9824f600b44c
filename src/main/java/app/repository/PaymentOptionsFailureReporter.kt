package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils

/**
 * On a failed payment options call, clears the LiveData to null, then
 * records a `PaytmPaymentsFailedException`.
 */
internal class PaymentOptionsFailureReporter(
    private val liveData: b0_2<Any?>,
) {
    suspend fun invokeOnString(s: String) {
        // The LiveData is cleared before logging, so observers are released even if recording
        // throws. The failure text s is not included in the report.
        LiveDataUtils.publishValue(liveData, null)
        FirebaseCrashlytics.getInstance().recordException(
            PaytmPaymentsFailedException(
                "payment/get_payment_options failed for ${CommonLib.getUserId()}",
            ),
        )
    }
}
