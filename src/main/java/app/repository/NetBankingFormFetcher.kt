/*
 * Extracts the net-banking bank form from a Paytm process-transaction response and publishes it to
 * the LiveData through LiveDataUtils.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingResponseBankForm
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingResponseWrapper
import retrofit2.Response

class NetBankingFormFetcher(private val liveData: MutableLiveData<in PaytmProcessTransactionNetBankingResponseBankForm?>) {
    suspend operator fun invoke(response: Response<PaytmProcessTransactionNetBankingResponseWrapper>) {
        // The safe-call chain gives null if the body, its inner response body or the bank form is
        // missing, so null is published instead of an exception being thrown.
        LiveDataUtils.updateValue(liveData, response.body()?.paytmProcessTransactionNetBankingResponseBody?.paytmProcessTransactionNetBankingResponseBankForm)
    }
}
