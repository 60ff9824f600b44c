package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenModel
import com.prinelix.novel.app.shared.CommonLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response as ServerResTest

/**
 * Block run in the caller's coroutine context that sets the [PaymentGatewayTokenModel] body of
 * [paymentResult] on [paytmPaymentTokenLiveData]. A missing body is recorded as a
 * [PaytmPaymentsFailedException] non-fatal in Crashlytics and `null` is set instead.
 */
internal class PaymentTokenSaver(
	private val paymentResult: ServerResTest<PaymentGatewayTokenModel>,
	private val paytmPaymentTokenLiveData: MutableLiveData<in PaymentGatewayTokenModel?>,
) {

	/**
	 * The scope is unused; setValue needs the main thread, so callers must run this there.
	 */
	suspend fun save(scope: CoroutineScope) {
		val data = paymentResult.body()
		// Only a missing body is reported; an unsuccessful response that still carries a body is
		// passed through unchanged.
		val paymentGatewayTokenModel = if (data == null) {
			// The response carried no body; report it as a non-fatal.
			FirebaseCrashlytics.getInstance().recordException(PaytmPaymentsFailedException("payment/get_pg_txn_token response null for ${CommonLib.getUserIdWrapped()}"))
			null
		} else {
			data
		}
		// Null is still set after reporting, so observers learn the token request failed.
		paytmPaymentTokenLiveData.setValue(paymentGatewayTokenModel)
	}
}
