/*
 * Handles a failed payment token request by clearing the LiveData to null, then reporting the
 * failure to Crashlytics with the user id.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils.setValueSuspend

internal class TxnTokenFailureCollector(
    private val liveData: MutableLiveData<Any?>,
) {
    /**
     * The input is unused, and observers see null before the exception is recorded.
     */
    suspend fun runSuspend(input: String) {
        setValueSuspend(liveData, null)
        FirebaseCrashlytics.getInstance().recordException(PaytmPaymentsFailedException("payment/get_pg_txn_token failed for ${CommonLib.getUserId()}"))
    }
}
