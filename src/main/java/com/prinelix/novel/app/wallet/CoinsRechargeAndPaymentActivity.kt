/*
 * Runs a wallet screen that either opens a coin store or takes one wallet plan through checkout,
 * as chosen by the launch intent in handleIntent. A free plan is bought with coins through the
 * wallet use case. A paid plan goes to Google Play billing directly or through
 * CheckoutOptionsFragment. Purchase updates from billingListener are saved to the stored billing
 * sync model, then acknowledged and consumed or validated with the server, and the result is shown
 * in a status sheet. Loader visibility and screen closing are driven by EventBus events that this
 * activity both posts and subscribes to, so it registers on the bus before handling the intent.
 */
package com.prinelix.novel.app.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import app.util.isTrue
import app.util.orFalse
import app.checkout.PurchaseViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.PaymentSuccessMessage
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder
import com.prinelix.novel.app.common.payment.getGooglePaymentPlayProductId
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.payments.models.CashbackTxnResponse
import com.prinelix.novel.app.payments.models.CheckoutOptionGooglePlayModel
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker as FirebaseEventUseCase
import com.prinelix.novel.app.wallet.model.DeductCoinApiEvent
import com.prinelix.novel.model.ChapterUnlockParams
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras
import com.prinelix.novel.model.GoogleBillingSyncModel
import com.prinelix.novel.model.OrderStatusResponse
import com.prinelix.novel.model.TopSourceModel
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.model.defaultIfNull
import com.prinelix.novel.network.model.BillingClientException
import com.prinelix.novel.payment.model.MyStoreFragmentExtras
import app.databinding.WalletActivityBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.ScreenOpenedEvent
import app.events.ShowClickEvent
import app.events.ShowMessageEvent
import app.share.isNotEmpty
import app.share.isNull
import java.util.Date
import org.greenrobot.eventbus.ThreadMode
import app.payment.PaymentMethod
import app.payment.ui.CheckoutOptionsFragment
import app.payment.ui.PaymentStatusFragment
import app.payment.ui.PaymentStatusSheet
import app.payment.ui.PaymentSuccessSheet
import payment.RechargedSheetListener
import app.events4.WalletRechargedEvent
import app.nudge.JsonUtils
import app.gifting.MyStoreFragment2
import app.ui.OrientationUtils
import app.ui.ToastHelper
import app.viewmodel.LibraryViewModel

class CoinsRechargeAndPaymentActivity : AppCompatActivity(), CheckoutOptionsFragment.BillingClientProvider {
    /**
     * Exposed as a plain field and through getBillingClient so checkout fragments share this
     * connection; it is set to null when the service disconnects, so every use goes through a safe
     * call.
     */
    @JvmField
    var billingClient: BillingClient? = null
    /**
     * Billing flow deferred while the client is not ready; onBillingSetupFinished runs it and
     * startBillingFlow clears it once the launch result is known.
     */
    private var pendingAction: Runnable? = null
    lateinit var fireBaseEventUseCase: FirebaseEventUseCase
    private lateinit var genericViewModel: LibraryViewModel
    private lateinit var checkoutViewModel: PurchaseViewModel
    /**
     * Builder of the checkout in progress, kept by startCheckout so a later user-choice-billing
     * callback can add its order id and UCB data in applyUcbData.
     */
    private var pendingExtrasBuilder: CheckoutOptionsFragmentExtras.Builder? = null
    /**
     * Filled from the launch intent in handleIntent and passed on to status sheets,
     * PaymentStatusFragment extras and purchase analytics.
     */
    private var sourceScreenName: String? = null

    lateinit var binding: WalletActivityBinding

    private val googleBillingClientBuilder = GoogleBillingClientBuilder()

    /**
     * Defaults to 2, the same value handleIntent falls back to, which opens the store.
     */
    private var intentType = 2

    /**
     * Finds the CheckoutOptionsFragment currently displayed in the container, if any.
     */
    private fun findCheckoutOptionsFragment(): CheckoutOptionsFragment? {
        // Reads whatever fragment sits in R.id.container, so this is null whenever another
        // fragment type or none is shown there.
        return currentFragment as? CheckoutOptionsFragment
    }

    /**
     * Finds the PaymentStatusFragment currently displayed in the container, if any.
     */
    private fun findPaymentStatusFragment(): PaymentStatusFragment? {
        return currentFragment as? PaymentStatusFragment
    }

    /**
     * Resolves the transaction ID for order validation, preferring the UCB
     * transaction ID and falling back to the one stored in the checkout view model.
     */
    private fun resolveTransactionId(order: GoogleBillingSyncModel): String? {
        // verifyGooglePurchase stores the purchase token in lastChapterId before validation, so
        // without a UCB transaction id the analytics logged by recordPurchase use that token.
        return if (order.extras.ucbData?.transactionId.isNotEmpty()) {
            order.extras.ucbData?.transactionId
        } else {
            checkoutViewModel.lastChapterId
        }
    }

    /**
     * Applies UCB result data by attaching UCB metadata to the pending checkout
     * extras builder and transitioning to the checkout fragment.
     */
    private fun applyUcbData(ucbData: UCBData, orderId: String?) {
        // Without a pending checkout started by startCheckout, the UCB result is ignored.
        val builder = pendingExtrasBuilder ?: return
        // The rebuilt checkout goes on the back stack and gets no widget model, unlike
        // showCheckoutOptions, which can pass server widgets.
        showCheckoutFragment(builder.setOrderId(orderId).setUCBData(ucbData).build(), true, null)
    }

    /**
     * Returns the activity's billing client.
     */
    override fun getBillingClient(): BillingClient? = this.billingClient

    /**
     * Tags under which this activity and its fragments add screens and sheets; onBackPressed
     * compares each attached fragment's tag against this set.
     */
    private val fragmentTags = setOf(
        "PaymentFailedSheetTag",
        "WalletTransFragTag",
        "MyStoreFragment",
        "PaymentStatusFragmentTag",
        "PaymentFailedSheetTag",
        "CheckoutOptionsFragment",
        "WalletRechargedSheet"
    )

    companion object {}

    override fun onBackPressed() {
        super.onBackPressed()

        if (supportFragmentManager.fragments.isEmpty()) {
            super.onBackPressed()
        }

        supportFragmentManager.fragments.forEach {
            if (it.tag !in fragmentTags) {
                super.onBackPressed()
            }
        }
    }

    /**
     * ScreenOpenedEvent is posted after each server or billing step finishes and when result
     * sheets are closed, so it hides the loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentLoadEvent(contentLoadEvent: ScreenOpenedEvent) {
        hideLoader()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowLoader(showLoaderEvent: ShowMessageEvent) {
        showLoader()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnlockEvent(deductCoinApiEvent: DeductCoinApiEvent) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun showLoader() {
        binding.lottieView?.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.lottieView?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is applied before super.onCreate so the requested orientation is in place
        // before fragments are restored.
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)

        binding = WalletActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Injection runs before handleIntent because the checkout paths reached from there call
        // fireBaseEventUseCase.
        RadioLyApplication.getInstance().sharedDiComponent.inject(this)

        // Both view models must exist before setupBillingClient, which takes a bound reference to
        // a checkoutViewModel property.
        genericViewModel = ViewModelProvider(this)[LibraryViewModel::class.java]
        checkoutViewModel = ViewModelProvider(this)[PurchaseViewModel::class.java]

        binding.rootLayout.fitsSystemWindows = false
        binding.rootLayout.requestFitSystemWindows()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Registration comes before handleIntent so loader and close events posted by the first
        // checkout or store step reach this activity's subscribers.
        EventBus.getDefault().register(this)
        setupBillingClient()

        handleIntent()
    }

    override fun onDestroy() {
        // Undoes onCreate and onResume: leaves the bus, sets appActive back to true, closes the
        // billing connection and clears the checkout view model state.
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        RadioLyApplication.getInstance().appActive = true
        billingClient?.endConnection()
        checkoutViewModel.resetState()
    }

    override fun onResume() {
        super.onResume()
        // appActive stays false while this screen is resumed and is set back to true only in
        // onDestroy.
        RadioLyApplication.getInstance().appActive = false
    }

    /**
     * Entry point for the checkout flow.
     * If the plan is free, the cashback API is called directly,
     * else the payment flow starts.
     *
     * @property moduleName name of the module
     * @property sourceScreenName name of the source screen
     * @property plan plan which is active
     * @property isRechargedFromUnlock whether the current flow is a recharge for Unlock
     * @property chapterUnlockParams chapter unlock params
     * @property addToBackStack add to backstack
     * @property rewardsUsed true if rewards are used
     * @property preferredPG preferred payment gateway
     * @property bookId bookId
     */
    fun startCheckout(
        moduleName: String?,
        sourceScreenName: String?,
        plan: WalletPlan,
        isRechargedFromUnlock: Boolean,
        chapterUnlockParams: ChapterUnlockParams?,
        addToBackStack: Boolean,
        rewardsUsed: Boolean,
        preferredPG: String?,
        bookId: String?
    ) {

        // A user without an id is sent to the walkthrough and no checkout state is created.
        if (CommonLib.getUserId() == null) {
            openWalkthrough()
            return
        }

        // defaultIfNull yields a non-null params object, read below without safe calls.
        val safeChapterUnlockParams = chapterUnlockParams.defaultIfNull

        // When the plan is free, checkout calls are bypassed
        // and the cashback api is called directly
        if (plan.discountValue == 0f) {
            val billingUseCase = RadioLyApplication.getInstance().walletUseCase
            billingUseCase.buyPlanWithCoins(plan.productId, plan.id)
                .observe(this) { response ->
                    if (response != null && JsonUtils.isSuccessful(response)) {
                        // The server's CashbackTxnResponse message wins; otherwise the heading is
                        // built from the plan's total coins, e.g. bonusCoins 20 plus coinsOffered
                        // 100 gives 120.
                        val successMessage =
                            if (response.getResult() != null && (response.getResult() as CashbackTxnResponse).successMessage != null) {
                                (response.getResult() as CashbackTxnResponse).successMessage
                            } else {
                                PaymentSuccessMessage(heading = CommonLib.buildCoinsAddedMessage(
                                    this@CoinsRechargeAndPaymentActivity,
                                    plan.bonusCoins + plan.coinsOffered,
                                    "payment",
                                    null
                                ))
                            }

                        // In this branch the amount string is always "0.0", the toString of a zero
                        // float.
                        PaymentSuccessSheet.newInstance(
                            plan.discountValue.toString(),
                            safeChapterUnlockParams.bookId,
                            safeChapterUnlockParams.chapterCountToUnlock,
                            successMessage,
                            supportFragmentManager
                        ).setListener(
                            RechargedSheetListener { isSuccessPayment: Boolean ->
                                EventBus.getDefault().post(ScreenOpenedEvent())
                                // On success the unlock flow is told through a DeductCoinApiEvent
                                // and a ShowClickEvent whose rechargeEvent carries
                                // isRechargedFromUnlock with no chapter id; either
                                // DeductCoinApiEvent closes this activity through onUnlockEvent.
                                if (isSuccessPayment) {
                                    EventBus.getDefault().post(DeductCoinApiEvent(true, null))
                                    val event4 = ShowClickEvent(StoryModel("", null, ""), true, TopSourceModel())
                                    event4.rechargeEvent = (
                                        WalletRechargedEvent(
                                            isRechargedFromUnlock, null
                                        )
                                    )
                                    EventBus.getDefault().post(event4)
                                } else {
                                    EventBus.getDefault().post(DeductCoinApiEvent(false, null))
                                }
                            })
                    } else if (response != null && response.message.length > 0) {
                        CommonLib.showToast(response.message)
                    } else {
                        CommonLib.showToast(getString(R.string.something_went_wrong))
                    }
                }
            return
        }

        // Total coins are bonusCoins plus coinsOffered; with 20 and 100 the plan name reads
        // "Purchase of 120 Coins for " followed by the plan's chargeable amount.
        val extrasBuilder = CheckoutOptionsFragmentExtras.Builder(
            plan.id.toString(),
            plan.discountValue.toDouble()
        )
            .amountOfCoins(plan.bonusCoins + plan.coinsOffered)
            .planName("Purchase of " + (plan.bonusCoins + plan.coinsOffered) + " Coins for " + plan.helpers.amountChargeable)
            .moduleName(moduleName)
            .moduleId("")
            .screenName(moduleName)
            .setSourceScreenName(sourceScreenName)
            .setBookId(bookId)
            .currencyCode(plan.country.currency)
            .locale(CommonLib.getCountryCode())
            .paymentType(-1)
            .isSubscription(false)
            .isTrial(false)
            .isPremium(false)
            .isRechargedFromUnlock(isRechargedFromUnlock)
            .isCoinPayment(true)
            .coupon(null)
            .rewardsUsed(rewardsUsed)
            .preferredPG(preferredPG)
            .chapterUnlockParams(safeChapterUnlockParams)
            .paymentInitiatedScreen("payment_checkout_screen")
            .productId(plan.productId)

        // Saved before either branch below so applyUcbData can build on this checkout.
        pendingExtrasBuilder = extrasBuilder

        // Google Play is the preferred payment gateway: start the billing flow directly
        if (preferredPG != null && preferredPG == "gp") {

            // billingListener shows the pending status screen only when the saved sync model's
            // paymentInitiatedScreen matches this value.
            val updatedExtras = extrasBuilder.paymentInitiatedScreen("payment_feed_screen")
                .build()

            genericViewModel.purchasePlan(
                updatedExtras.planId,
                updatedExtras.amount,
                updatedExtras.chapterUnlockParams?.bookId,
                false,
                updatedExtras.orderId
            ).observe(this) { paymentWidgetsData ->
                if (TextUtils.isEmpty(updatedExtras.productId) && paymentWidgetsData != null) {
                    // Use the product id of the first Google Play checkout option
                    val googlePlayOption = paymentWidgetsData.checkoutOptions.firstOrNull {
                        it.type == "gp" && it.data is CheckoutOptionGooglePlayModel
                    }
                    if (googlePlayOption != null) {
                        extrasBuilder.productId((googlePlayOption.data as CheckoutOptionGooglePlayModel).googlePlayProductId)
                    }
                }

                // A ready client launches at once; otherwise the loader is shown,
                // markPaymentInProgress stays true and the launch waits in pendingAction until
                // onBillingSetupFinished runs it.
                if (billingClient?.isReady.isTrue()) {
                    fireBaseEventUseCase.markPaymentInProgress(true)
                    startBillingFlow(extrasBuilder.build(), paymentWidgetsData)
                    fireBaseEventUseCase.markPaymentInProgress(false)
                } else {
                    fireBaseEventUseCase.markPaymentInProgress(true)
                    EventBus.getDefault().post(ShowMessageEvent())
                    pendingAction = Runnable {
                        fireBaseEventUseCase.markPaymentInProgress(false)
                        startBillingFlow(extrasBuilder.build(), paymentWidgetsData)
                    }
                }
            }
            return
        }
        showCheckoutOptions(extrasBuilder, addToBackStack)
    }

    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Shows the payment status sheet for the given order status.
     */
    private fun showOrderStatusSheet(
        orderStatus: OrderStatusResponse,
        bookId: String?,
        amount: String? = "",
        showIdToUnlock: String? = null,
        episodeCountToUnlock: Int? = null,
        listener: RechargedSheetListener,
    ) {

       // Builds the sheet arguments from the server's validation message and result status plus
       // this activity's source screen and shows the sheet on supportFragmentManager.
       PaymentStatusSheet.Companion.Args(
        orderStatus.validationMsg,
        orderStatus.resultStatus,
        amount.orEmpty(),
        showIdToUnlock,
        episodeCountToUnlock,
        sourceScreenName,
        bookId,
        listener,
       ).show(supportFragmentManager)

    }



    /**
     * Shows PaymentStatusFragment with the payment details held by the checkout view model.
     */
    private fun showPaymentStatus(googlePendingPayment: Boolean) {
        // coinCost is set from the extras' paymentType in startBillingFlow, -1 for checkouts built
        // by startCheckout, so nothing is shown until a billing flow has filled the view model.
        if (checkoutViewModel.coinCost == null) {
            return
        }
        val coinsRequired = checkoutViewModel.coinCost ?: -1
        // Each value is read back from the checkoutViewModel field populateCheckoutViewModel wrote
        // it to, e.g. currencyCode from promoCode and coinAmount from retryCount; the two methods
        // must keep these pairings matched.
        val extras = PaymentStatusFragmentExtras.Builder(coinsRequired)
            .currencyCode(checkoutViewModel.promoCode)
            .isCoinPayment(checkoutViewModel.isPremium)
            .isRechargedFromUnlock(checkoutViewModel.isPurchaseLocked)
            .coinAmount(checkoutViewModel.retryCount)
            .moduleName(checkoutViewModel.currency.orEmpty())
            .coupon(checkoutViewModel.source)
            .rewardsUsed(checkoutViewModel.isCheckoutOpen)
            .googlePendingPayment(googlePendingPayment)
            .planAmount(checkoutViewModel.price)
            .chapterUnlockParams(checkoutViewModel.chapterUnlockParams)
            .setSourceScreenName(sourceScreenName)
            .setOrderId(checkoutViewModel.obfuscatedProfileId)
            .build()

        // Replaces the container content and adds to the back stack, so Back returns to the
        // previous screen.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.animator.slide_fade_in_with_zoom,
            R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom,
            R.animator.slide_fade_out_pop_with_zoom
        )
            .replace(
                R.id.container,
                PaymentStatusFragment.newInstance(extras),
                "PaymentStatusFragmentTag"
            ).addToBackStack(null)
            .commit()
    }

    /**
     * Forwards results to every attached fragment, including the walkthrough result requested by
     * openWalkthrough.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called from onCreate only after checkoutViewModel is assigned, because the bound reference
     * checkoutViewModel::obfuscatedProfileId reads the lateinit property when this line runs. A UCB
     * result builds on the extras of the checkout that is currently pending.
     */
    private fun setupBillingClient() {
        // The client reports purchases to billingListener and user-choice-billing results to
        // applyUcbData.
        billingClient = googleBillingClientBuilder.getBillingClient(
            applicationContext,
            billingListener,
            checkoutViewModel::obfuscatedProfileId
        ) { ucbData, orderId ->
            applyUcbData(ucbData, orderId)
        }

        billingClient?.startConnection(object : BillingClientStateListener {

            // Runs whatever result code setup reports: purchases left from earlier sessions are
            // processed and any deferred billing flow is launched.
            override fun onBillingSetupFinished(setupBillingResult: BillingResult) {
                queryInAppPurchases()
                pendingAction?.run()
            }

            override fun onBillingServiceDisconnected() {
                // Clearing the field makes later safe calls on billingClient no-ops.
                billingClient = null
            }
        })
    }

    /**
     * Handles each purchase update: saves state and token to the stored sync model, then chooses
     * by purchase state whether to consume and validate, show a pending status or report a failed
     * order.
     */
    private val billingListener = PurchasesUpdatedListener { billingResult, list ->
        Log.d("GoogleInAppBilling", "Inside onPurchasesUpdated")
        val checkoutFragment = findCheckoutOptionsFragment()
        val statusFragment = findPaymentStatusFragment()
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                list?.forEach {
                    logPurchase(it)
                    Log.d("GoogleInAppBilling", "onPurchasesUpdated: Purchase state: ${it.purchaseState}")

                    // Try and update google billing purchase token
                    val key = it.accountIdentifiers?.obfuscatedAccountId ?: RadioLyApplication.getInstance().userCountry
                    val googleBillingSyncModel = CommonLib.getGoogleBillingSync(key)
                    googleBillingSyncModel?.apply {
                        this.purchaseState = it.purchaseState
                        this.googlePurchaseToken = it.purchaseToken
                        CommonLib.saveGoogleBillingSync(this)
                    }

                    when (it.purchaseState){
                        Purchase.PurchaseState.PURCHASED -> {

                            // Acknowledges and consumes PURCHASED items with showPurchase false,
                            // so validation is done only by the verifyGooglePurchase call below
                            // and not again after consumption.
                            handlePurchaseQuery(billingResult, list, false)

                            // Only the first product id is compared; when it matches the open
                            // checkout's Google Play product the checkout screen is popped,
                            // otherwise a shown status fragment switches to its processing state.
                            val purchasedProductId = (if (it.products.isNotEmpty()) it.products[0] else null)

                            if (checkoutFragment != null && purchasedProductId != null &&
                                purchasedProductId == checkoutFragment.googlePlayProductId
                            ) {
                                checkoutFragment.popScreen()
                            } else {
                                statusFragment?.showProcessingState()
                            }

                            verifyGooglePurchase(it, "success", "gp")
                        }

                        // A pending purchase shows the status screen from the checkout fragment
                        // when one is added, else from this activity when the purchase began on
                        // the feed screen; then its state is saved and a "pending" validation is
                        // sent.
                        Purchase.PurchaseState.PENDING -> {
                            if (checkoutFragment != null && checkoutFragment.isAdded) {
                                checkoutFragment.showPaymentStatus(null, true)
                            } else if (googleBillingSyncModel?.extras?.paymentInitiatedScreen == "payment_feed_screen") {
                                showPaymentStatus(true)
                            }
                            recordPurchaseState(it)
                            verifyGooglePurchase(it, "pending", "gp")

                        }
                        else -> {
                            // Any other purchase state is handled like a cancel.
                            refreshAfterCancel(checkoutFragment)
                        }
                    }
                }
            }

            // The saved last order is cleared only while a checkout fragment is shown.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                refreshAfterCancel(checkoutFragment)
                checkoutFragment?.let {
                    CommonLib.saveLastKnownPaytmOrder("", -1)
                }
            }

            else -> {
                refreshAfterCancel(checkoutFragment)
            }
        }
    }

    /**
     * Notifies a shown checkout fragment, then reports the order id held in userCountry as failed
     * when one is set; verifyFailedOrder clears it so it is not reported twice.
     */
    private fun refreshAfterCancel(checkoutFragment: CheckoutOptionsFragment?) {
        checkoutFragment?.onPaymentCancelled()
        val userCountry = RadioLyApplication.getInstance().userCountry

        userCountry?.let {
            verifyFailedOrder(it)
        }
    }

    private fun logPurchase(purchase: Purchase?){
        // Logged as a non-fatal Crashlytics exception; a purchase without account identifiers
        // throws inside the block, and that exception is recorded by the catch instead.
        try {
            purchase?.let {
                FirebaseCrashlytics.getInstance().recordException(
                    BillingClientException(
                        "State : ${it.purchaseState}, token : ${it.purchaseToken} OrderId ${
                            it.accountIdentifiers!!.obfuscatedAccountId
                        }"
                    )
                )
            } ?: run {
                FirebaseCrashlytics.getInstance()
                    .recordException(BillingClientException("Purchase is null"))
            }
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Queries in-app purchases and handles the ones already purchased
     */
    private fun queryInAppPurchases() {
        // Started on each billing setup with showPurchase true, so INAPP purchases that were
        // bought but not consumed are acknowledged, consumed and then validated.
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { result, list ->
            handlePurchaseQuery(result, list, true)
        }
    }

    /**
     * Only PURCHASED items are handled; each updates its sync model when it has an account id,
     * then acknowledgement, consumption and, if showPurchase is set, validation follow in that
     * order through the callbacks.
     */
    private fun handlePurchaseQuery(
        result: BillingResult,
        list: List<Purchase>,
        showPurchase: Boolean
    ) {
        val responseCode = result.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                list.forEach {
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val key = it.accountIdentifiers!!.obfuscatedAccountId
                        if (key != null) {
                            val model = CommonLib.getGoogleBillingSync(key)
                            model?.apply {
                                this.purchaseState = it.purchaseState
                                this.googlePurchaseToken = it.purchaseToken
                                CommonLib.saveGoogleBillingSync(this)
                            }
                        }

                        billingClient?.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
                        ) { acknowledgeResult ->
                            handlePurchaseAcknowledgement(
                                acknowledgeResult,
                                it,
                                showPurchase
                            )
                        }
                    }
                }
            }
            else -> {
                Log.d("GoogleInAppBilling", "handlePurchaseQueryAsync failed $responseCode")
                FirebaseCrashlytics.getInstance()
                    .recordException(BillingClientException("handlePurchaseQueryAsync failed $responseCode"))
            }
        }
    }

    private fun handlePurchaseAcknowledgement(
        result: BillingResult,
        purchase: Purchase,
        showPurchase: Boolean
    ) {
        // Consumption is attempted only after a successful acknowledgement; a failure is logged
        // and the purchase stays unconsumed.
        val responseCode = result.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                billingClient?.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { consumeResult, _ ->
                    handleConsumptionResponse(
                        consumeResult,
                        purchase,
                        showPurchase
                    )
                }
            }
            else -> {
                Log.d("GoogleInAppBilling", "handlePurchaseAcknowledgement failed $responseCode")
                FirebaseCrashlytics.getInstance().recordException(
                    BillingClientException(
                        "handlePurchaseAcknowledgement failed $responseCode Purchase + ${purchase.purchaseToken}"
                    )
                )
            }
        }
    }

    private fun handleConsumptionResponse(
        result: BillingResult,
        purchase: Purchase,
        showPopup: Boolean
    ) {
        val responseCode = result.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d("GoogleInAppBilling", "Inside handleConsumptionResponse, consumed successfully")

                // Only purchases found by queryInAppPurchases are validated here; billingListener
                // validates its own purchases directly.
                if (showPopup) {
                    verifyGooglePurchase(purchase, "success")
                }
            }
            else -> {
                FirebaseCrashlytics.getInstance().recordException(
                    BillingClientException(
                        "handleConsumptionResponse failed $responseCode Purchase + ${purchase.purchaseToken}"
                    )
                )
            }
        }
    }

    private fun recordPurchase(
        orderstatus: OrderStatusResponse?,
        order : GoogleBillingSyncModel
    ) {
        // Analytics and user attributes are recorded only when the server returned an order
        // status.
        if (orderstatus != null) {
            val safeChapterUnlockParams = order.extras.chapterUnlockParams.defaultIfNull
            genericViewModel.logSourceEvent(sourceScreenName, "google_play", order.extras.amount, order.extras.bookId)

            genericViewModel.logModuleAnalytics(
                order.extras.amount,
                order.extras.currencyCode,
                order.extras.coupon,
                order.extras.moduleName.orEmpty(),
                order.extras.amount,
                order.extras.amountOfCoins,
                resolveTransactionId(order).orEmpty(),
                safeChapterUnlockParams.bookId,
                safeChapterUnlockParams.chapterId,
                safeChapterUnlockParams.entityId,
                safeChapterUnlockParams.entityType,
                checkoutViewModel.obfuscatedProfileId
            )

            CommonLib.setMoEngageUserAttr(this, "last_purchased_date", Date())
            CommonLib.setMoEngageUserAttr(this, "last_purchased_amount", order.extras.amount)
        }
    }

    /**
     * Stores the purchase state on the saved billing sync model of the purchase's order
     */
    private fun recordPurchaseState(purchase: Purchase) {
        // Only the state is updated; the saved purchase token is left as it was.
        val googleBillingSyncModel = CommonLib.getGoogleBillingSync(purchase.accountIdentifiers!!.obfuscatedAccountId)

        googleBillingSyncModel?.apply {
            this.purchaseState = purchase.purchaseState
            CommonLib.saveGoogleBillingSync(this)
        }
    }

    /**
     * Reports the given order as failed and shows the resulting order status sheet
     */
    private fun verifyFailedOrder(lastOrderId: String) {
        // A failed order is validated with an empty transaction id, and closing the resulting
        // sheet finishes the activity.
        val transactionId = ""
        genericViewModel.validateTransaction(lastOrderId, "failed", transactionId).observe(this) { orderStatusResponse ->
            if (orderStatusResponse != null) {

                showOrderStatusSheet(
                    orderStatus = orderStatusResponse,
                    bookId = null,
                    listener = RechargedSheetListener {
                        finish()
                    }
                )

            }
        }

        // Cleared right after the request is started, not when it answers, so a later cancel does
        // not report the same order again.
        RadioLyApplication.getInstance().userCountry = null
    }

    /**
     * [state] is success or pending
     */
    private fun verifyGooglePurchase(
        purchase: Purchase,
        state: String,
        preferredPG: String? = null
    ) {
        if (purchase.accountIdentifiers!!.obfuscatedAccountId != null) {
            val key = purchase.accountIdentifiers!!.obfuscatedAccountId
            val order = CommonLib.getGoogleBillingSync(key)
            if (order != null && key != null && !TextUtils.isEmpty(key)) {
                // Kept so resolveTransactionId can fall back to this token when the order has no
                // UCB transaction id.
                checkoutViewModel.lastChapterId = purchase.purchaseToken

                genericViewModel.validateTransaction(
                    key,
                    state,
                    purchase.purchaseToken,
                    preferredPG
                ).observe(this) { orderStatus ->
                    handleOrderStatus(orderStatus, order)
                    // Purchase analytics are recorded only for "success", after the status sheet
                    // is shown.
                    if (state == "success") {
                        recordPurchase(orderStatus, order)
                    }
                }
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                BillingClientException(
                    "No Order Id for purchase token ${purchase.purchaseToken}"
                )
            )
        }
    }

    /**
     * Shows the order status sheet and posts the resulting events
     */
    private fun handleOrderStatus(orderStatus: OrderStatusResponse?, order: GoogleBillingSyncModel) {

        // No sheet is shown when the server gives no order status.
        orderStatus ?: return

        val safeChapterUnlockParams = order.extras.chapterUnlockParams.defaultIfNull

        showOrderStatusSheet(
            orderStatus = orderStatus,
            bookId = safeChapterUnlockParams.bookId,
            amount = order.extras.amountOfCoins.toString(),
            showIdToUnlock = safeChapterUnlockParams.bookId,
            episodeCountToUnlock = safeChapterUnlockParams.chapterCountToUnlock,
            listener = RechargedSheetListener { isSuccessPayment ->
                EventBus.getDefault().post(ScreenOpenedEvent())
                // Closing the sheet hides the loader, announces the recharge on success, posts
                // DeductCoinApiEvent, which finishes this activity, and removes the saved Google
                // transaction for this order.
                if (isSuccessPayment) {
                    EventBus.getDefault().post(
                        WalletRechargedEvent(
                            order.extras.isRechargedFromUnlock,
                            safeChapterUnlockParams.chapterId
                        )
                    )
                }
                EventBus.getDefault().post(DeductCoinApiEvent(isSuccessPayment))
                CommonLib.removeGoogleTransaction(order.orderId)
            }
        )
    }

    private fun startBillingFlow(
        checkoutExtras: CheckoutOptionsFragmentExtras,
        response: PaymentWidgetsWrapperModel?,
    ) {
        // Without a product id or payment widgets no flow starts.
        if (checkoutExtras.productId == null || response == null) return

        genericViewModel.logPaymentMethodSelected(
            checkoutExtras.sourceScreenName,
            checkoutExtras.planId,
            PaymentMethod.GooglePlay.code,
            checkoutExtras.bookId
        )

        // Fills the view model fields that showPaymentStatus reads later when a purchase turns
        // pending.
        populateCheckoutViewModel(checkoutExtras)
        checkoutViewModel.isPurchaseEnabled = checkoutExtras.isPremium.orFalse()
        checkoutViewModel.coinCost = checkoutExtras.paymentType
        // The loader shown here is hidden by the ScreenOpenedEvent posted once the launch result
        // arrives.
        EventBus.getDefault().post(ShowMessageEvent())

        checkoutViewModel.bindUser(
            response.orderId,
            null
        )

        checkoutViewModel.startPurchaseFlow(
            checkoutExtras,
            billingClient
        ) { billingFlowParams ->
            val launchResponseCode = billingClient?.launchBillingFlow(this, billingFlowParams)?.responseCode
            EventBus.getDefault().post(ScreenOpenedEvent())
            when (launchResponseCode) {
                // Each listed response code goes to onBillingFlowFailed, 7 and 1 only show a
                // toast, and any other code, including 0, takes no action here; purchase results
                // then arrive through billingListener.
                3, 6, -2, 8, 4, -1, 2, 5 -> onBillingFlowFailed(checkoutExtras)
                7 -> CommonLib.showToast("You are already subscribed!")
                1 -> CommonLib.showToast("User cancelled")
            }
            // Cleared so a later billing setup callback does not launch this flow a second time.
            pendingAction = null
        }
    }

    /**
     * Reports the failed UCB order for coin payments, else tells the user Google Play can't be reached
     */
    private fun onBillingFlowFailed(extras: CheckoutOptionsFragmentExtras) {
        // For coin payments only the UCB transaction id is reported as a failed order; without one
        // nothing is shown.
        if (extras.isCoinPayment) {
            extras.ucbData?.transactionId?.let {
                verifyFailedOrder(it)
            }
            return
        }
        val message = getString(com.prinelix.novel.resources.R.string.unable_to_connect_to_g_play)
        ToastHelper.showMessage(message)
    }

    /**
     * Opens walkthrough if user is logged out
     */
    private fun openWalkthrough() {
        // The "show_back" extra is set to true and the result comes back through onActivityResult
        // with FeedActivity's walkthrough request code.
        val intent = Intent(this, WalkthroughActivity::class.java).apply {
            putExtra("show_back", true)
        }

        startActivityForResult(intent, FeedActivity.REQUEST_CODE_WALKTHROUGH)
    }


    private fun showCheckoutOptions(
        extrasBuilder: CheckoutOptionsFragmentExtras.Builder,
        addToBackStack: Boolean,
    ) {

        val extras = extrasBuilder.build()
        EventBus.getDefault().post(ShowMessageEvent())
        // The loader stays up until the plan's payment widgets arrive, then one of three screens
        // is chosen.
        genericViewModel.purchasePlan(
            extras.planId,
            extras.amount,
            extras.chapterUnlockParams?.bookId,
            true,
            extras.orderId
        ).observe(this) { paymentWidgetsData ->
            EventBus.getDefault().post(ScreenOpenedEvent())

            // With user choice billing the options screen is skipped: the Google Play product id
            // from the widgets is set and the flow is launched at once or deferred like the
            // preferred-gateway path in startCheckout.
            if (paymentWidgetsData != null && paymentWidgetsData.userChoiceBilling) {
                val googlePlayProductId = getGooglePaymentPlayProductId(paymentWidgetsData)

                val updatedExtras = extrasBuilder.paymentInitiatedScreen("payment_feed_screen")
                    .productId(googlePlayProductId)
                    .build()
                if (billingClient?.isReady.isTrue()) {
                    fireBaseEventUseCase.markPaymentInProgress(true)
                    startBillingFlow(updatedExtras, paymentWidgetsData)
                    fireBaseEventUseCase.markPaymentInProgress(false)
                } else {
                    fireBaseEventUseCase.markPaymentInProgress(true)
                    EventBus.getDefault().post(ShowMessageEvent())
                    pendingAction = Runnable {
                        fireBaseEventUseCase.markPaymentInProgress(false)
                        startBillingFlow(updatedExtras, paymentWidgetsData)
                    }
                }
            } else if (paymentWidgetsData != null && paymentWidgetsData.hasAtLeastSingleBillingWidget()) {
                showCheckoutFragment(extras, addToBackStack, paymentWidgetsData)
            } else {
                showCheckoutFragment(extras, addToBackStack, null)
            }
        }

    }

    private fun showMyStore(extras: MyStoreFragmentExtras) {

        // The store replaces the container without a back stack entry, so Back leaves the store
        // screen.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.slide_fade_in,
                R.animator.slide_fade_out,
                R.animator.slide_fade_in,
                R.animator.slide_fade_out
            )
            .replace(
                R.id.container,
                MyStoreFragment2.newInstance(extras),
                "MyStoreFragment"
            ).commit()
    }

    /**
     * Copies checkout extras into checkoutViewModel fields whose names differ from the extras'
     * names, e.g. moduleName into currency and amountOfCoins into retryCount; showPaymentStatus
     * reads them back under these same pairings.
     */
    private fun populateCheckoutViewModel(extras: CheckoutOptionsFragmentExtras) {
        checkoutViewModel.currency = extras.moduleName
        checkoutViewModel.chapterUnlockParams = extras.chapterUnlockParams
        checkoutViewModel.isPremium = extras.isCoinPayment
        // productSku and price change only for coin payments; otherwise they keep the values
        // already held in the view model.
        if (extras.isCoinPayment) {
            checkoutViewModel.productSku = extras.planId
            checkoutViewModel.price = extras.amount
        }
        checkoutViewModel.promoCode = extras.currencyCode
        checkoutViewModel.source = extras.coupon
        checkoutViewModel.retryCount = extras.amountOfCoins
        checkoutViewModel.isPurchaseLocked = extras.isRechargedFromUnlock
        checkoutViewModel.isCheckoutOpen = extras.rewardsUsed
    }

    private fun showCheckoutFragment(
        extras: CheckoutOptionsFragmentExtras,
        addToBackStack: Boolean,
        widgetModel: PaymentWidgetsWrapperModel?
    ) {

        // Commits are skipped while the activity is below STARTED, when the fragment manager may
        // have saved its state; the request is dropped, not queued.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.slide_fade_in,
                R.animator.slide_fade_out,
                R.animator.slide_fade_in,
                R.animator.slide_fade_out
            )
            .apply {
                replace(
                    R.id.container,
                    CheckoutOptionsFragment.newInstance(extras, widgetModel),
                    "CheckoutOptionsFragment"
                )
                // The first checkout from the launch intent is not stacked, while a checkout
                // rebuilt from UCB data is, so Back returns to the previous screen.
                if (addToBackStack) {
                    addToBackStack(null)
                }
            }
            .commit()

    }


    /**
     * Handles the launch intent
     * 1: starts the checkout for the given wallet plan
     * 2: opens the store
     */
    private fun handleIntent() {
        // Any type other than 1 or 2 shows no screen.
        intentType = intent.getIntExtra("INTENT_TYPE", 2)

        when (intentType) {
            1 -> {
                val moduleName = intent.getStringExtra("moduleName")
                 sourceScreenName = intent.getStringExtra("source_screen_name")
                val plan = intent.getParcelableExtra<WalletPlan>("plan")
                // A missing flag counts as a recharge for unlock.
                val isRecharge = intent.getBooleanExtra("isRechargedFromUnlock", true)
                val bookIdToUnlock = intent.getStringExtra("bookIdToUnlock")
                val episodeCountToUnlock = intent.getIntExtra("episodeCountToUnlock", 1)
                val entityId = intent.getStringExtra("entityId")
                val entityType = intent.getStringExtra("entityType")
                val isRewardsUsedAsInput =
                    intent.getBooleanExtra("rewardsUsed", false)
                val preferredPG = intent.getStringExtra("preferredPG")

                // Without a plan there is nothing to check out, so the activity shows a toast and
                // closes.
                if (plan.isNull()) {
                    Toast.makeText(this, "This is an Invalid plan", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                    return
                }

                // For type 1 both bookId and chapterId come from bookIdToUnlock, and the chapter
                // count defaults to 1.
                val chapterUnlockParams = ChapterUnlockParams.Builder(0)
                    .bookId(bookIdToUnlock)
                    .chapterId(bookIdToUnlock)
                    .chapterCountToUnlock(episodeCountToUnlock)
                    .entityId(entityId)
                    .entityType(entityType)
                    .build()

                startCheckout(
                    moduleName = moduleName,
                    sourceScreenName = sourceScreenName,
                    plan = plan!!,
                    isRechargedFromUnlock = isRecharge,
                    chapterUnlockParams = chapterUnlockParams,
                    addToBackStack = false,
                    rewardsUsed = isRewardsUsedAsInput,
                    preferredPG = preferredPG,
                    bookId = bookIdToUnlock
                )
            }

            2 -> {
                // The store's recharge flag defaults to true when the extra is missing.
                val isCoupon = intent.getBooleanExtra("isRecharge", true)
                val bookIdToUnlock = intent.getStringExtra("bookIdToUnlock")
                val episodeCountToUnlock = intent.getIntExtra("episodeCountToUnlock", 1)
                val storyIdToUnlock = intent.getStringExtra("storyIdToUnlock")
                val entityId = intent.getStringExtra("entityId")
                val entityType = intent.getStringExtra("entityType")
                val isRewardUsedAsInputs = intent.getBooleanExtra("rewardsUsed", false)
                sourceScreenName = intent.getStringExtra("source_screen_name")

                // Unlike type 1, chapterId here comes from the storyIdToUnlock extra.
                val chapterUnlockParams = ChapterUnlockParams.Builder(0)
                    .bookId(bookIdToUnlock)
                    .chapterCountToUnlock(episodeCountToUnlock)
                    .chapterId(storyIdToUnlock)
                    .entityId(entityId)
                    .entityType(entityType)
                    .build()

                val storeExtrasBuilder = MyStoreFragmentExtras.MyStoreFragmentExtrasBuilder()
                storeExtrasBuilder.withRecharge(isCoupon)
                storeExtrasBuilder.withChapterUnlockParams(chapterUnlockParams)
                storeExtrasBuilder.withRewardsUsed(isRewardUsedAsInputs)
                // A missing source screen name is passed to the store as an empty string.
                storeExtrasBuilder.withSourceScreenName(sourceScreenName.orEmpty())
                showMyStore(storeExtrasBuilder.build())
            }
        }
    }
}
