/*
 * Takes the payment deep link out of a transaction response and pushes it to liveData, or pushes
 * null when any level is absent.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIResponseWrapper
import app.ui.LiveDataUtils
import retrofit2.Response

/**
 * UpiDeepLinkLambda — извлекает deep link из ответа и передаёт его в liveData.
 */
internal class UpiDeepLinkLambda(
    private val liveData: MutableLiveData<Any?>
) : suspend (Response<*>) -> Unit {
    override suspend fun invoke(response: Response<*>) {
        // A null body casts to null without error; a body of another type would throw.
        val res = response.body() as PaytmProcessTransactionUPIResponseWrapper?
        val deep = res?.paytmProcessTransactionUPIResponseBody?.deepLinkInfo?.paymentDeepLink
        LiveDataUtils.updateValue(liveData, deep)
    }
}
