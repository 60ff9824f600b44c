/*
 * Posts the payment plans wrapper from a Retrofit response body to the LiveData. When the body is
 * null, it records a GenericPaymentException naming the user to Crashlytics and posts null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.payments.models.PaymentPlansModelWrapper
import com.prinelix.novel.app.shared.CommonLib
import retrofit2.Response as y_2

class PaymentPlansEmitter(
    private val response: y_2<PaymentPlansModelWrapper>,
    private val liveData: b0_2<Any?>
) {

    suspend fun start() {
        // Retrofit returns a null body for unsuccessful responses, so an HTTP error also takes the
        // logging path.
        val result = response.body()

        val plansModelWrapper =
            result
                ?: run {
                    FirebaseCrashlytics.getInstance()
                        .recordException(GenericPaymentException("payment/get_all_plans response null for ${CommonLib.getUserId()}"))

                    null
                }

        liveData.postValue(plansModelWrapper)
    }

}
