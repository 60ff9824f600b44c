/*
 * Passes the inner wallet transaction body from a response to its holder, so observers get either
 * that body or null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletResponseBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletResponseWrapper
import retrofit2.Response as ServerResTest

/**
 * Success callback for the wallet transaction. Unwraps the
 * [PaytmProcessTransactionWalletResponseWrapper] and sets its nullable
 * `paytmProcessTransactionWalletResponseBody` on [paytmWalletPaymentStatusLiveData].
 */
internal class WalletTransactionBodyCollector(
    private val paytmWalletPaymentStatusLiveData: MutableLiveData<PaytmProcessTransactionWalletResponseBody?>,
) {

    suspend fun invoke(result: ServerResTest<PaytmProcessTransactionWalletResponseWrapper?>) {
        // A missing response body and a wrapper whose inner body is null both end up as null here,
        // so observers cannot tell those two cases apart.
        val processTransactionBody = result.body()?.paytmProcessTransactionWalletResponseBody
        LiveDataUtils.setValue(paytmWalletPaymentStatusLiveData, processTransactionBody)
    }
}
