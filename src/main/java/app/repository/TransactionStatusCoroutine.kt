/*
 * Posts a Paytm transaction status to the LiveData, then updates the stored last order based on
 * its resultStatus. TXN_SUCCESS saves an empty order id with the plan price, or -1 when the price
 * is null, and TXN_FAILURE saves -1. A missing body posts null and changes nothing else.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.payments.models.PaytmTransactionStatusResponseBody
import com.prinelix.novel.app.payments.models.PaytmTransactionStatusResponseWrapper
import com.prinelix.novel.app.shared.CommonLib
import retrofit2.Response

fun TransactionStatusCoroutine(liveData: MutableLiveData<PaytmTransactionStatusResponseBody?>, result: Response<*>, lastSubscriptionPlanPrice: Int?) {
    val txnStatus = result.body() as PaytmTransactionStatusResponseWrapper?
    if (txnStatus != null)  {
        liveData.postValue(txnStatus.paytmTransactionStatusResponseBody)
        if(txnStatus.paytmTransactionStatusResponseBody.resultStatus == "TXN_SUCCESS"){
            // The user is marked unlocked and VIP, and the application's autopay-updated flag is
            // cleared, only when the plan price is exactly 1.
            if(lastSubscriptionPlanPrice!=null && lastSubscriptionPlanPrice==1){
                CommonLib.setUserUnlockedStatus(true)
                CommonLib.setUserVipStatus(true)
                RadioLyApplication.getInstance().isAutopayStatusUpdated=false
            }
            // For a price of 49, this saves ("", 49).
            CommonLib.saveLastKnownPaytmOrder("", lastSubscriptionPlanPrice ?: -1)
        }else if(txnStatus.paytmTransactionStatusResponseBody.resultStatus == "TXN_FAILURE"){
            CommonLib.saveLastKnownPaytmOrder("", -1)
        } else if (txnStatus.paytmTransactionStatusResponseBody.resultStatus == "TXN_FAILURE" || txnStatus.paytmTransactionStatusResponseBody.resultStatus == "TXN_SUCCESS"){
            CommonLib.saveLastKnownPaytmOrder("", -1)
        }
    } else {
        liveData.postValue(null)
    }
}
