/*
 * Handles a failed gateway token request by setting the LiveData to null through LiveDataUtils and
 * then recording a PaytmPaymentsFailedException with the endpoint and current user id.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils

suspend inline fun <T> PgTokenFailCoroutine(liveData: MutableLiveData<T?>, value: String) {
    LiveDataUtils.setValueSuspend(liveData, null)
    FirebaseCrashlytics.getInstance().recordException(PaytmPaymentsFailedException("payment/get_pg_txn_token failed for ${CommonLib.getUserId()}"))
}
