package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils

/**
 * On a failed OTP validation, records a `PaytmPaymentsFailedException`
 * first, then posts null via `LiveDataUtils.publishValue(liveData, null)`.
 */
internal class OtpFailureReporter(
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun invokeOnString(s: String) {
        // Here the report is recorded before publishing, the reverse of the other failure
        // reporters. The failure text s is not attached.
        FirebaseCrashlytics.getInstance().recordException(
            PaytmPaymentsFailedException(
                "login/validateOtp for ${CommonLib.getUserId()}",
            ),
        )
        LiveDataUtils.publishValue(liveData, null)
    }
}
