/*
 * Reports a failed Paytm balance fetch to Crashlytics as a PaytmPaymentsFailedException tagged
 * with the current user id, then clears the balance live data through
 * LiveDataUtils.setValueOnMain.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceResponseBody
import app.ui.LiveDataUtils

class PaytmBalanceErrorLogger(private val liveData: MutableLiveData<in PaytmFetchBalanceResponseBody?>) {
    suspend operator fun invoke(input: String?) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(
            com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException(
                "userAsset/fetchBalanceInfo for ${com.prinelix.novel.app.shared.CommonLib.getUserId()}"
            )
        )
        // Runs after the exception is recorded, so the failure is logged before observers see
        // null.
        LiveDataUtils.setValueOnMain(liveData, null)
    }
}
