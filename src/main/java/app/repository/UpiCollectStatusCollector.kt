/*
 * Reduces a UPI collect transaction response to a three-state result for the LiveData. The result
 * is true when the result status is "S", false for any other or missing status, and null when
 * there is no body.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectResponseWrapper
import retrofit2.Response
import app.ui.LiveDataUtils

class UpiCollectStatusCollector(private val liveData: MutableLiveData<Any?>) {

    suspend fun start(response: Response<PaytmProcessTransactionUPICollectResponseWrapper>) {
        val body = response.body()

        // Null only without a body; a missing status counts as not successful.
        val resultStatus: Boolean? = if (body != null) {
            body.paytmProcessTransactionUPICollectResponseBody
                ?.paytmProcessTransactionResponseResultInfo
                ?.resultStatus == "S"
        } else {
            null
        }

        // Observers must treat null separately from false, because null means no body, as with an
        // HTTP error.
        LiveDataUtils.emit(liveData, resultStatus)
    }

}
