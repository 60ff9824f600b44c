/*
 * Handles a failed UPI collect transaction. It first records a PaytmPaymentsFailedException naming
 * the user to Crashlytics, then emits null to the LiveData. This is the reverse of the free-trial
 * handler's order.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils

class UpiCollectFailureHandler(private val liveData: MutableLiveData<Any?>) {

    suspend fun startWith(exception: String) {
        FirebaseCrashlytics.getInstance().recordException(PaytmPaymentsFailedException("theia/api/v1/processTransaction UPI_COLLECT failed for ${CommonLib.getUserId()}"))

        LiveDataUtils.emit(liveData, null)
    }

}
