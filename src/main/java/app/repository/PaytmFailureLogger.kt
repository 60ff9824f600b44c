/*
 * Records a payment transaction failure in Crashlytics, tagged with the current user id, and emits
 * nothing to any LiveData.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib

/**
 * PaytmFailureLogger — отправляет в Crashlytics ошибку UPI-транзакции Paytm.
 */
internal class PaytmFailureLogger : suspend (String) -> Unit {
    /**
     * The string argument is unused; each call records one new exception.
     */
    override suspend fun invoke(s: String) {
        FirebaseCrashlytics.getInstance().recordException(
            PaytmPaymentsFailedException(
                "theia/api/v1/processTransaction UPI failed for ${CommonLib.getUserId()}"
            )
        )
    }
}
