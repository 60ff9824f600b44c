/*
 * Delivers a payment gateway token body to the LiveData through postValue, so the call may run off
 * the main thread. When the body is missing, it records a PaytmPaymentsFailedException with the
 * current user id in Crashlytics before posting null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenModel
import com.prinelix.novel.app.shared.CommonLib
import retrofit2.Response

inline fun GatewayTokenCoroutine(result: Response<*>, liveData: MutableLiveData<in PaymentGatewayTokenModel?>) {
    val response = result.body() as PaymentGatewayTokenModel?
    if (response != null) {
        liveData.postValue(response)
    } else {
        FirebaseCrashlytics.getInstance().recordException(PaytmPaymentsFailedException("payment/get_pg_txn_token response null for ${CommonLib.getUserId()}"))
        // Observers treat this null as the failure signal.
        liveData.postValue(null)
    }
}
