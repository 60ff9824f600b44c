/*
 * Records a failed Paytm net-banking processTransaction in Crashlytics, naming the current user
 * id, then clears the LiveData to null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib

class PaytmFailureReporter(private val liveData: MutableLiveData<Any?>) {
    suspend operator fun invoke(message: String) {
        FirebaseCrashlytics.getInstance().recordException(
            PaytmPaymentsFailedException(
                "theia/api/v1/processTransaction NETBANKING failed for ${CommonLib.getUserId()}"
            )
        )
        // This runs after the report is recorded, the reverse of the order used by the other
        // reporters.
        LiveDataUtils.updateValue(liveData, null)
    }
}
