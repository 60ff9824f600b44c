/*
 * Holds checkout state for a purchase screen and drives a Google Play Billing purchase. A caller
 * binds the user with bindUser. startPurchaseFlow then queries product details on the IO
 * dispatcher, and buildBillingParams turns the first result into BillingFlowParams. Before those
 * go to the caller's launch callback, saveCheckoutState stores the profile id on the application
 * and persists a sync record.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import app.events.SingleLiveEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.exceptions.UCBPaymentException
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ChapterUnlockParams
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras
import com.prinelix.novel.model.GoogleBillingSyncModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseViewModel : ViewModel() {

    var chapterUnlockParams: ChapterUnlockParams? = null
    /**
     * Empty until setShowId runs; hasShowId tells a set empty id apart from no id, and resetState
     * clears both together.
     */
    private var showId: String = ""
    private var hasShowId: Boolean = false

    var isPurchaseEnabled: Boolean = false
    var productSku: String? = null
    var price: Double = 0.0
    var isRenewal: Boolean = false

    var userName: String? = null
        private set
    var obfuscatedProfileId: String? = null
    var lastChapterId: String? = null
    var isFree: Boolean = false
    var isPremium: Boolean = false
    var retryCount: Int = 0
    @JvmField
    var isCheckoutOpen: Boolean = false
    @JvmField
    var isPurchaseLocked: Boolean = false
    /**
     * Starts at -1; bindUser persists this value and falls back to -1 when it is null.
     */
    var coinCost: Int? = -1

    val purchaseStateFlow = SingleLiveEvent<Any>()

    val purchaseEvents = SingleLiveEvent<Any>()

    var currency: String? = ""
    var promoCode: String? = ""
    var source: String? = ""

    // The checkout that FeedActivity runs through Google Play: set from its extras, read back when
    // the purchase ends.
    var purchaseToken: String? = null
    var planId: Int? = null
    var isCoinPayment = false
    var amountOfCoins = 0
    @JvmField
    var rechargedFromUnlock = false
    @JvmField
    var rewardsUsed = false
    var moduleName: String? = null
    var orderId: String? = null
    var paymentMode: String? = null
    var paymentType: Int? = null

    fun getToken() = purchaseToken

    fun setPlanId(planId: String?) {
        // A null string or one that is not a whole number leaves planId null: "12" gives 12, "12a"
        // gives null.
        this.planId = planId?.toIntOrNull()
    }

    fun setOrderId(orderId: String?, paymentMode: String?) {
        this.orderId = orderId
        this.paymentMode = paymentMode
    }

    fun bindUser(obfuscatedProfileId: String?, userName: String?) {
        this.obfuscatedProfileId = obfuscatedProfileId
        this.userName = userName
        // Persists the profile id with the current coinCost, so the saved cost is whatever
        // coinCost holds at this moment.
        CommonLib.saveLastKnownPaytmOrder(obfuscatedProfileId, coinCost ?: -1)
    }

    fun startPurchaseFlow(
        extras: CheckoutOptionsFragmentExtras,
        billingClient: BillingClient?,
        cbLaunchBilling: (BillingFlowParams) -> Unit
    ) {
        if (extras.productId == null) return

        val productInfo = QueryProductDetailsParams.Product.newBuilder()
        productInfo.setProductId(extras.productId ?: "")
        val params = QueryProductDetailsParams.newBuilder()

        // Coin payments take the type from isSubscription, which must be non-null here: true gives
        // subs and false gives inapp. Every other checkout is queried as a subscription.
        if (extras.isCoinPayment) {
            if (extras.isSubscription!!) productInfo.setProductType("subs")
            else productInfo.setProductType("inapp")
        } else {
            productInfo.setProductType("subs")
        }

        params.setProductList(listOf(productInfo.build()))

        // With a null billingClient nothing happens: no query, no callback and no Crashlytics
        // report.
        CoroutineScope(Dispatchers.IO).launch {
            billingClient?.queryProductDetailsAsync(params.build()) { billingResult: BillingResult, productDetailsList ->
                buildBillingParams(
                    productDetailsList,
                    extras,
                    cbLaunchBilling,
                    extras.productId ?: "",
                    billingResult.responseCode
                )
            }
        }
    }

    private fun buildBillingParams(
        productDetailsList: MutableList<ProductDetails>,
        checkoutOptionsObj: CheckoutOptionsFragmentExtras,
        cbLaunchBilling: (BillingFlowParams) -> Unit,
        productId: String,
        responseCode: Int
    ) {
        // Only the first product is used, and its first subscription offer supplies the offer
        // token. Products without subscription offers, such as inapp ones, go without a token. An
        // empty result skips the callback and records the product id and response code instead.
        if (productDetailsList.isNotEmpty()) {
            val productDetails = productDetailsList[0]
            val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
            val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
            builder.setProductDetails(productDetails)
            if (offerToken != null) builder.setOfferToken(offerToken)
            val flowParams = BillingFlowParams.newBuilder()
            flowParams.setProductDetailsParamsList(listOf(builder.build()))
            flowParams.setObfuscatedAccountId(obfuscatedProfileId!!)
            flowParams.setObfuscatedProfileId(CommonLib.getUserId())

            // Runs before the callback, so the sync record and the application's profile id are in
            // place when billing launches.
            saveCheckoutState(checkoutOptionsObj)
            cbLaunchBilling(flowParams.build())
        } else {
            // No product details came back for the requested product
            FirebaseCrashlytics.getInstance().recordException(UCBPaymentException(productId, responseCode))
        }
    }

    private fun saveCheckoutState(checkoutOptionsObj: CheckoutOptionsFragmentExtras) {
        RadioLyApplication.getInstance().obfuscatedProfileId = obfuscatedProfileId!!
        CommonLib.saveGoogleBillingSync(GoogleBillingSyncModel(obfuscatedProfileId!!, "", 0, checkoutOptionsObj))
    }

    /**
     * Only the per-checkout fields below return to their initial values. Product, price, token,
     * plan, order and user fields keep their values.
     */
    fun resetState() {
        showId = ""
        hasShowId = false
        chapterUnlockParams = null
        currency = ""
        isPremium = false
        promoCode = ""
        source = ""
        retryCount = 0
        isPurchaseLocked = false
        isCheckoutOpen = false
    }

    fun setShowId(showId: String) {
        this.showId = showId
        hasShowId = true
    }
}
