/*
 * Unwraps a Retrofit Paytm balance response and publishes the inner body through
 * LiveDataUtils.setValueOnMain; a missing wrapper publishes null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceResponseBody
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceResponseWrapper
import app.ui.LiveDataUtils

class PaytmBalanceFetcher(private val liveData: MutableLiveData<in PaytmFetchBalanceResponseBody?>) {
    suspend operator fun invoke(result: retrofit2.Response<PaytmFetchBalanceResponseWrapper>) {
        val wrapped: PaytmFetchBalanceResponseWrapper? = result.body()
        if (wrapped != null) {
            // The inner body may itself be null, which observers cannot tell apart from a missing
            // wrapper.
            LiveDataUtils.setValueOnMain(liveData, wrapped.paytmFetchBalanceResponseBody)
        } else {
            LiveDataUtils.setValueOnMain(liveData, null)
        }
    }
}
