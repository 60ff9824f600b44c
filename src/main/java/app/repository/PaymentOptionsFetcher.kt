/*
 * Each call ends in exactly one postValue, so observers get either the model or null, and the
 * Paytm mid is stored before the model is posted.
 */
package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import retrofit2.Response as y_2

/**
 * Handles the payment options response: on a model, stores the Paytm mid
 * and posts the model; otherwise records a
 * `PaytmPaymentsFailedException` and posts null.
 */
internal class PaymentOptionsFetcher(
    private val result: y_2<*>,
    private val liveData: b0_2<Any?>,
) {
    suspend fun fetch() {
        // A null body() becomes a null model through the nullable cast, but a body of another type
        // throws ClassCastException.
        val responseModel = result.body() as PaymentWidgetsWrapperModel?
        if (responseModel != null) {
            UserPrefs.setPaytmMid(responseModel.paymentGatewayConfigs.paytm.mid)
            // The session token is set to the same mid value stored in UserPrefs just above.
            AppSettings.sessionToken = responseModel.paymentGatewayConfigs.paytm.mid
            liveData.postValue(responseModel)
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                PaytmPaymentsFailedException(
                    "payment/get_payment_options response null for ${CommonLib.getUserId()}",
                ),
            )
            // Posting null replaces any earlier model held by the LiveData.
            liveData.postValue(null)
        }
    }
}
