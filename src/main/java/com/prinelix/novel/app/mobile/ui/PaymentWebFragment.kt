/*
 * Hosts a web checkout page in a WebView and registers this fragment as the page's JavaScript
 * object named Android, so that events on the page change native state. newInstance packs the
 * launch values into arguments, and onCreate reads them back. onViewCreated builds the page
 * addresses from the stored user id and phone, then uses paymentType and isRenew to choose which
 * page to load. The bridge callbacks set the unlock, VIP and pending-order values in CommonLib,
 * post EventBus events, or reload pages on the UI thread. Whenever a stored order id exists,
 * onResume checks that order's status, and status 1 shows the success page.
 */
package com.prinelix.novel.app.mobile.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.checkout.PurchaseViewModel
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.OrderStatusModel
import com.prinelix.novel.model.TopSourceModel
import app.databinding.PocketVipFragmentBinding
import app.events.BannerShareEvent
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import app.events.ShowClickEvent
import javax.inject.Inject
import app.bridge.PaymentJsCallbacks
import app.viewmodel.LibraryViewModel

class PaymentWebFragment : Fragment(), PaymentJsCallbacks {

    /**
     * Set from the binding in onCreateView and destroyed in onDestroyView. Every load goes through
     * getWebView() with a safe call, so a load attempted while this is null does nothing.
     */
    private var webView: WebView? = null
    private lateinit var genericViewModel: LibraryViewModel

    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker

    private var binding: PocketVipFragmentBinding? = null

    lateinit var checkoutViewModel: PurchaseViewModel
    /**
     * Read in onCreate and unwrapped in onViewCreated only on the branch where paymentType is 1.
     */
    private var isRenew: Boolean? = false
    /**
     * When true, onDestroyView posts PlayerVisibilityEvent(true). onCreateView resets it to true
     * for every new view, and onPlanSelected clears it.
     */
    private var shouldSendCloseEvent: Boolean = true
    private var moduleName: String? = ""
    private var moduleId: String? = ""
    private var screenName: String? = ""
    private var entityId: String? = ""
    private var entityType: String? = ""
    private var showId: String? = ""
    /**
     * Chooses the page in onViewCreated and the outcome in onPaymentSuccess. A value of 1 loads
     * the plans or renew page, 2 loads the standalone form, and any other value loads nothing.
     */
    private var paymentType: Int? = 0
    private var planDiscountedValue: Int? = 0
    private var planPriceOff: Int? = 0
    private var planPercentOff: Int? = 0
    private var planId: Int? = 0

    /**
     * Built in onViewCreated, and reloadRenewPage loads this address again rather than
     * renewPlansUrl.
     */
    private var paymentUrl = ""
    private var standalonePaymentUrl = ""
    private var renewPlansUrl = ""

    private fun loadPage(url: String) {
        getWebView()?.loadUrl(url)
    }

    private fun observeReferrals(pa: PaymentWebFragment) {
        pa.genericViewModel.fetchRewards().observe(pa) { model ->
            applyReferralState(model as UserReferralsModel?)
        }
    }

    /**
     * VIP is on when either transactionValidity or daysLeft is positive. For the stored day count,
     * daysLeft wins: daysLeft 5 with validity 30 stores 5, and when neither is positive the stored
     * count is left as it was.
     */
    private fun applyReferralState(model: UserReferralsModel?) {
        model ?: return
        if (model.transactionValidity > 0 || model.daysLeft > 0) {
            CommonLib.setUserVipStatus(true)
        } else {
            CommonLib.setUserVipStatus(false)
        }
        if (model.daysLeft > 0) {
            CommonLib.setLastKnownPrimeDaysCount(model.daysLeft)
        } else if (model.transactionValidity > 0) {
            CommonLib.setLastKnownPrimeDaysCount(model.transactionValidity)
        }

        // referredUsers must be non-null here, or !! throws. The old count is read before the new
        // one is stored so that growth can be detected: 2 then 3 with daysLeft > 0 unlocks, while
        // 3 then 3 unlocks only if transactionValidity > 0. No branch sets unlocked to false.
        val referralsNow = model.referredUsers!!.size
        val previousReferralCount = CommonLib.getLastKnownReferralCounts()
        CommonLib.setLastKnownReferralCounts(referralsNow)
        if (referralsNow > 0 && referralsNow > previousReferralCount && model.daysLeft > 0) {
            CommonLib.setUserUnlockedStatus(true)
        } else if (model.transactionValidity > 0) {
            CommonLib.setUserUnlockedStatus(true)
        }
    }

    private fun noOp() {}

    private fun reloadRenewPage(pa: PaymentWebFragment) {
        pa.loadPage(pa.paymentUrl)
    }

    /**
     * Status 1 shows the success page and clears the stored order id, so later resumes skip the
     * status check. Any other status, or a null model, leaves both unchanged.
     */
    private fun handlePaymentStatus(pa: PaymentWebFragment, model: OrderStatusModel?) {
        if (model?.status == 1) {
            pa.loadPage("https://payments.storyhub.example/payment_success")
            CommonLib.setLastKnownGeneratedOrderId("")
        }
    }

    private fun onBackClicked(pa: PaymentWebFragment, view: View) {
        pa.activity?.onBackPressed()
    }

    fun getBinding(): PocketVipFragmentBinding {
        return binding!!
    }

    fun getWebView(): WebView? {
        return webView
    }

    /**
     * Must run after onCreateView has set webView, or every setting is skipped. Caching is off, so
     * each load fetches the page again from the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.addJavascriptInterface(this, "Android")
        webView?.webViewClient = object : WebViewClient() {
            // The progress indicator is visible from the start of a page load until that load
            // finishes.
            override fun onPageFinished(view: WebView?, s: String?) {
                getBinding().primeWvProg?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                getBinding().primeWvProg?.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true stops the WebView from loading any URL that contains verify,
                // while every other URL loads in place.
                return request?.url.toString().contains("verify")
            }
        }
    }

    companion object {

        // Strips the country code prefix from numbers longer than ten digits.
        private fun formatPhone(phone: String?): String {
            // Null and empty input both give an empty string. Only input longer than ten
            // characters is changed: +911234567890 and 911234567890 both become 1234567890.
            if (phone == null) return ""
            if (TextUtils.isEmpty(phone)) return ""
            return if (phone.length > 10) {
                when {
                    phone.startsWith("+91") -> {
                        // replace removes every +91 in the string, while the 91 branch below
                        // removes only the leading pair.
                        phone.replace("+91", "")
                    }

                    phone.startsWith("91") -> {
                        phone.removePrefix("91")
                    }

                    else -> {
                        phone
                    }
                }
            } else {
                phone
            }

        }

        /**
         * The bundle keys here must match the ones onCreate reads. A key that does not match reads
         * back as null for strings and 0 for ints.
         */
        fun newInstance(
            isRenew: Boolean,
            moduleName: String?,
            moduleId: String?,
            screenName: String?,
            entityId: String?,
            entityType: String?,
            showId: String?,
            paymentType: Int,
            planDiscountedValue: Int,
            planPriceOff: Int,
            planPercentOff: Int,
            planId: Int
        ): PaymentWebFragment {
            val args = Bundle()
            args.putBoolean("is_renew", isRenew)
            args.putString("entity_id", entityId)
            args.putString("entity_type", entityType)
            args.putString("module_name", moduleName)
            args.putString("module_id", moduleId)
            args.putString("screen_name", screenName)
            args.putString("show_id", showId)
            args.putInt("payment_type", paymentType)
            args.putInt("plan_discounted_value", planDiscountedValue)
            args.putInt("plan_price_off", planPriceOff)
            args.putInt("plan_percent_off", planPercentOff)
            args.putInt("plan_id", planId)
            val fragment = PaymentWebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @JavascriptInterface
    override fun finishPaymentFlow() {
        // Marks the user as unlocked and VIP and asks for cache invalidation. It then starts
        // FeedActivity in a new, cleared task and finishes the current activity.
        CommonLib.setUserUnlockedStatus(true)
        CommonLib.setUserVipStatus(true)
        CommonLib.setCacheInvalidationRequired(true)
        val intent = Intent(activity, FeedActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    @JavascriptInterface
    override fun saveRecentlyCreatedOrderId(orderId: String?) {
        // onResume checks this stored id, and every resume checks the order status again until
        // handlePaymentStatus clears the id.
        CommonLib.setLastKnownGeneratedOrderId(orderId)
    }

    @JavascriptInterface
    override fun onCopyToClipBoard(text: String) {
        if (activity != null) {
            // The call does nothing if the activity is gone or the clipboard service is not
            // available.
            val clipboard = ContextCompat.getSystemService(requireActivity(), ClipboardManager::class.java)
            val clip = ClipData.newPlainText("coupon", text)
            if (clipboard != null) clipboard.setPrimaryClip(clip)
        }
    }

    @JavascriptInterface
    override fun onPaypalPaymentApprovedSubscription(orderId: String?, subscriptionId: String?) {
    }

    override fun onPaypalSmartButtonClicked() {}

    @JavascriptInterface
    override fun onPaypalPaymentApproved(
        transactionId: String,
        payerEmail: String?,
        payerName: String?,
        payerId: String?,
        status: String?
    ) {
    }

    @JavascriptInterface
    override fun onPaymentSuccess() {
        // Any paymentType except 1 clears the whole back stack and posts a ShowClickEvent with
        // shouldOpen set. Type 1 instead marks the user unlocked and VIP, clears the pending
        // order, and refreshes the reward state.
        if (paymentType == null || paymentType != 1) {
            activity?.apply {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            val showModel = StoryModel("", showId, "")
            val event = ShowClickEvent(showModel, true, TopSourceModel())
            event.shouldOpen = true
            // A null showId is stored as an empty string.
            checkoutViewModel.setShowId(showId ?: "")
            EventDispatcher.getDefault().post(event)
        } else {
            CommonLib.setUserUnlockedStatus(true)
            CommonLib.setUserVipStatus(true)
            CommonLib.setLastKnownGeneratedOrderId("")
            // Bridge methods run on a WebView background thread, so the rewards observer is
            // registered on the UI thread.
            activity?.runOnUiThread { observeReferrals(this) }
        }
    }

    @JavascriptInterface
    override fun onPaymentFailed() {
    }


    @JavascriptInterface
    override fun onPlanSelected(planId: String?, amount: Int, planName: String?, planType: String?) {
        // A null planId is ignored entirely. Otherwise the SKU and price go to the activity-scoped
        // checkout view model, with an amount of 499 stored as 499.0, and the close event is
        // suppressed.
        planId?.let {
            checkoutViewModel.productSku = it
            checkoutViewModel.price = amount.toDouble()
            shouldSendCloseEvent = false
            activity?.runOnUiThread { noOp() }
        }
    }

    @JavascriptInterface
    override fun shareBannerClicked() {
        val event = BannerShareEvent(true)
        EventDispatcher.getDefault().post(event)
    }

    @JavascriptInterface
    override fun onRenewPlansClicked() {
        // Runs on the UI thread because WebView calls must happen there, and it reloads
        // paymentUrl.
        activity?.runOnUiThread { reloadRenewPage(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before firebaseEventUseCase is used a few lines below.
        RadioLyApplication.Companion.getInstance().getAppComponent().inject(this)
        isRenew = arguments?.getBoolean("is_renew")
        // Both view models are scoped to the activity, so other fragments in the same activity
        // share this checkout state.
        genericViewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        checkoutViewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
        firebaseEventUseCase.trackScreenView("pocket_vip")

        moduleName = arguments?.getString("module_name")
        moduleId = arguments?.getString("module_id")
        screenName = arguments?.getString("screen_name")
        entityId = arguments?.getString("entity_id")
        entityType = arguments?.getString("entity_type")
        showId = arguments?.getString("show_id")
        // getInt returns 0 for a missing key, so these values are null only when there are no
        // arguments at all.
        paymentType = arguments?.getInt("payment_type")
        planDiscountedValue = arguments?.getInt("plan_discounted_value")
        planPriceOff = arguments?.getInt("plan_price_off")
        planPercentOff = arguments?.getInt("plan_percent_off")
        planId = arguments?.getInt("plan_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset here so that a recreated view sends the close event again unless a plan is picked.
        shouldSendCloseEvent = true
        EventDispatcher.getDefault().post(CommentsRefreshRequestEvent())
        EventDispatcher.getDefault().post(PlayerVisibilityEvent(false))
        binding = PocketVipFragmentBinding.inflate(inflater, container, false)
        webView = getBinding().primeWebView
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the PlayerVisibilityEvent(false) posted in onCreateView, unless onPlanSelected
        // cleared the flag.
        if (shouldSendCloseEvent) {
            EventDispatcher.getDefault().post(PlayerVisibilityEvent(true))
        }
        webView?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Only a non-empty order id stored by saveRecentlyCreatedOrderId triggers the status
        // check.
        if (!TextUtils.isEmpty(CommonLib.getLastKnownGeneratedOrderId())) {
            genericViewModel.fetchOrderStatus(CommonLib.getLastKnownGeneratedOrderId())
                .observe(this) { model -> handlePaymentStatus(this, model as OrderStatusModel?) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The page addresses are built here, at view creation, from the current user id and the
        // phone number formatted by formatPhone.
        val uid = CommonLib.getUserId()
        val phone = formatPhone(CommonLib.getUserPhone())

        paymentUrl =
            "https://payments.storyhub.example/vip_plans?profile_uid=$uid&phone=$phone&app_version=734&show_id="

        standalonePaymentUrl = ""
        renewPlansUrl = "https://payments.storyhub.example/renew_vip"


        getBinding().backButton.setOnClickListener { onBackClicked(this, it) }

        // Must come before any loadPage so that JavaScript and the Android bridge are ready when
        // the page loads.
        configureWebView()
        if (paymentType == null || paymentType != 1) {
            if (paymentType != null && paymentType == 2) {
                // Values are concatenated as they are, so a null showId or a null plan value
                // appears in the query as the text null.
                standalonePaymentUrl =
                    "https://payments.storyhub.example/standalone_payment_form?profile_uid=" +
                            CommonLib.getUserId() +
                            "&phone=" +
                            formatPhone(CommonLib.getUserPhone()) +
                            "&app_version=" +
                            734 +
                            "&show_id=" +
                            showId +
                            "&discounted_value=" +
                            planDiscountedValue +
                            "&perc_off=" +
                            planPercentOff +
                            "&price_off=" +
                            planPriceOff +
                            "&id=" +
                            planId
                loadPage(standalonePaymentUrl)
            }
        } else if (isRenew!!) {
            loadPage(renewPlansUrl)
        } else {
            loadPage(paymentUrl)
        }
    }
}
