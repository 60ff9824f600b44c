/*
 * Handles a failed login/sendOtp call by reporting it to Crashlytics with the current user id,
 * then clearing the LiveData to null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils.setValueSuspend

internal class SendOtpFailureCollector(
    private val liveData: MutableLiveData<Any?>,
) {
    /**
     * The input string is ignored; only the user id goes into the report.
     */
    suspend fun runSuspend(input: String) {
        FirebaseCrashlytics.getInstance().recordException(PaytmPaymentsFailedException("login/sendOtp failed for ${CommonLib.getUserId()}"))
        setValueSuspend(liveData, null)
    }
}
