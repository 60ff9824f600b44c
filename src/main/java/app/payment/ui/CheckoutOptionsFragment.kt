package app.payment.ui

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.share.isNull
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kusu.loadingbutton.LoadingButton
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.exceptions.UCBPaymentException
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.network.model.CoroutinesIOException
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.ValidateVpaCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONObject

class CheckoutOptionsFragment : Fragment() {

    /**
     * Records every uncaught coroutine failure to Crashlytics, wrapped with this fragment's name
     * as a tag, and rethrows nothing.
     */
    class CheckoutExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance()
                .recordException(CoroutinesIOException("CheckoutOptionsFragment", exception))
        }
    }

    /**
     * On success and on error alike the web view is hidden and payment state reset, so the screen
     * returns to the options either way.
     */
    inner class CheckoutPaymentListener : PaymentResultWithDataListener {
        override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
            binding?.webView?.visibility = View.GONE
            resetPaymentState()
        }

        override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
            // The callback can arrive after the view is destroyed; with no binding there is
            // nothing to hide or reset.
            if (binding.isNull()) return

            binding?.webView?.visibility = View.GONE
            resetPaymentState()
        }
    }

    inner class WalletPaymentListener : PaymentResultWithDataListener {
        override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
            binding?.webView?.visibility = View.GONE
            resetPaymentState()
        }

        override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
            if (binding.isNull()) return

            binding?.webView?.visibility = View.GONE
            resetPaymentState()
        }
    }

    /**
     * Queries the product, then launches the Play billing flow for the first result only; an empty
     * result is just recorded, with no fallback.
     */
    private fun startPurchaseFlow(
        productId: String,
        params: QueryProductDetailsParams.Builder
    ) {
        val billingClient = billingListener?.billingClient
        billingClient?.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                val productDetails = productDetailsList[0]
                // Only the first subscription offer is used; one-time products have no offer
                // details, so no token is set.
                val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken

                val productDetailsParamsBuilder = ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                if (offerToken != null) {
                    productDetailsParamsBuilder.setOfferToken(offerToken)
                }

                val purchaseParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParamsBuilder.build()))
                    .setObfuscatedAccountId(checkoutViewModel.getObfuscatedAccountId()!!)
                    .setObfuscatedProfileId(CommonLib.getUserId())
                    .build()

                // Runs before the flow is launched, so it happens even if launch fails or falls
                // back.
                this.onBillingSyncRequested()
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    // A null result means the client was missing; null is not in the fallback
                    // list, so nothing further happens.
                    val result = billingListener?.billingClient?.launchBillingFlow(
                        fragmentActivity,
                        purchaseParams
                    )?.responseCode
                    // Failure codes that fall back to the other payment path
                    if (result != BillingClient.BillingResponseCode.OK &&
                        (result in listOf(
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                            BillingClient.BillingResponseCode.ERROR,
                            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                            BillingClient.BillingResponseCode.ITEM_NOT_OWNED
                        ))
                    ) {
                        // These codes mean Play billing cannot complete this purchase, so the
                        // other payment path is offered instead.
                        handleCoinOrGooglePlay()
                    } else if (result == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        // Already-owned and cancelled stop the loader without a fallback; other
                        // codes, OK included, leave the loader as it is.
                        googlePlayView?.hideLoader()
                        CommonLib.showToast("You are already subscribed!")
                    } else if (result == BillingClient.BillingResponseCode.USER_CANCELED) {
                        googlePlayView?.hideLoader()
                        CommonLib.showToast("User cancelled")
                    }
                }
            } else {
                // Handle the error happened in querying product details
                FirebaseCrashlytics.getInstance()
                    .recordException(UCBPaymentException(productId.toString(), billingResult.responseCode))
            }
        }
    }

    inner class UpiVpaValidateCallback(
        private val vpaId: String?,
    ) :
        ValidateVpaCallback {

        inner class UpiPaymentResultListener : PaymentResultWithDataListener {
            override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
                binding?.webView?.visibility = View.GONE
                resetPaymentState()
            }

            override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
                if (binding.isNull()) return

                binding?.webView?.visibility = View.GONE
                resetPaymentState()
            }
        }

        /**
         * Treated the same as an invalid VPA: field error, button reset, payment marked done.
         */
        override fun onFailure() {
            (view?.findViewById<TextInputEditText>(R.id.vpa_id_edt))?.setError("Invalid VPA")
            (view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn))?.c()
            onPaymentDone()
        }

        override fun onResponse(isVPAValid: Boolean) {
            if (isVPAValid) {
                // The fragment may be detached by the time validation returns; then nothing is
                // submitted and the button stays as it is.
                if (!activity.isNull() && !binding.isNull()) {
                    val options = JSONObject()
                    // Amount goes in the smallest unit: 49.99 becomes 4999. toInt truncates, so
                    // float error can drop a paisa.
                    options.put("amount", (extras.amount * 100).toInt())
                    options.put("order_id", checkoutViewModel.getOrderId())
                    options.put(
                        "contact",
                        if (TextUtils.isEmpty(CommonLib.getUserPhone())) "9876543210" else CommonLib.getUserPhone()
                    )
                    options.put(
                        "email",
                        if (TextUtils.isEmpty(CommonLib.getUserPhone())
                        ) "9876543210@mail.example" else CommonLib.getUserPhone() + "@mail.example"
                    )
                    options.put("currency", "INR")
                    options.put("method", "upi")
                    options.put("vpa", vpaId)
                    // Called before submit, so the pending state ends even if submit does not
                    // report back.
                    onPaymentDone()
                    binding?.webView?.visibility = View.VISIBLE
                    razorpay?.submit(
                        options,
                        UpiPaymentResultListener()
                    )
                    view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn)?.c()
                }
                // Stops the invalid-VPA handling below from running after a valid result.
                return
            }
            (view?.findViewById<TextInputEditText>(R.id.vpa_id_edt))?.setError("Invalid VPA")
            (view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn))?.c()
            onPaymentDone()
        }
    }

    /**
     * Equality and hash go by the wrapped function, so two observers built from the same lambda
     * count as one for LiveData add and remove.
     */
    private class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(t: Any?) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
        }

        override val functionDelegate: Function<*>
            get() = function

        override fun hashCode(): Int = functionDelegate.hashCode()
    }
}
