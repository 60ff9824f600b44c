/*
 * Shows the VIP plan screen, lets the user pick a plan and routes the "continue" tap either to a
 * trial welcome screen, to the shared checkout view model, or to a Google Play subscription
 * purchase. onCreate reads the launch arguments and the two activity-scoped view models, and
 * onViewCreated observes the plan list, which bindPlans turns into either a trial layout or a
 * horizontal plan list with a preselected plan. The Play path runs in order: createPayment gives
 * an order id, then a billing client connects, queries the SKU and launches the flow. The purchase
 * listener then acknowledges each purchase and validates it, and onOrderSuccess marks the user
 * premium and opens the welcome fragment. The shouldReportClose flag is shared by the continue
 * handlers and onDestroyView and decides whether the player is shown again when the view goes
 * away.
 */
package app.payment.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import app.checkout.PurchaseViewModel
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder
import app.databinding.PocketVipNativeFragmentBinding
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import listeners.PlanSelectionListener
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenModel
import com.prinelix.novel.app.payments.models.PaymentPlansModelWrapper
import app.plans.PlanAdapter
import app.share.hide
import app.share.show
import app.share.toPxFloat
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.model.OrderStatusResponse
import com.prinelix.novel.model.PaymentPlansModel
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.network.model.CoroutinesIOException
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Uses no fragment-scoped view model (getViewModelClass returns null), and implements
 * PlanSelectionListener so the PlanAdapter built in bindPlans can report taps back through
 * onPlanSelected.
 */
class PocketVipFragment : BaseFragment<PocketVipNativeFragmentBinding, ViewModel>(),
    PlanSelectionListener {

    companion object {
        /**
         * Packs every parameter into the fragment arguments under fixed string keys that onCreate
         * reads back, so a key renamed on one side only makes the read return null for strings or
         * 0 for ints.
         */
        fun newInstance(
            isRenew: Boolean,
            moduleName: String?,
            moduleId: String?,
            screenName: String?,
            entityId: String?,
            entityType: String?,
            showId: String?,
            payment_type: Int,
            plan_discounted_value: Int,
            plan_price_off: Int,
            plan_percent_off: Int,
            plan_id: Int
        ) =
            PocketVipFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_renew", isRenew)
                    putString("entity_id", entityId)
                    putString("entity_type", entityType)
                    putString("module_name", moduleName)
                    putString("module_id", moduleId)
                    putString("screen_name", screenName)
                    putString("show_id", showId)
                    putInt("payment_type", payment_type)
                    putInt("plan_discounted_value", plan_discounted_value)
                    putInt("plan_price_off", plan_price_off)
                    putInt("plan_percent_off", plan_percent_off)
                    putInt("plan_id", plan_id)
                }
            }
    }

    // core fields
    private var isRenew: Boolean? = false
    /**
     * Reset to true each time the view is created and set to false by the continue branches that
     * hand off elsewhere; onDestroyView posts PlayerVisibilityEvent(true) only while it is still
     * true.
     */
    private var shouldReportClose = true
    /**
     * Starts as the most popular plan from bindPlans and is replaced by onPlanSelected; while
     * null, continuing only shows a toast.
     */
    private var selectedPlan: PaymentPlansModel? = null
    private var fromFeed: Boolean? = false
    private var moduleName: String? = ""
    private var moduleId: String? = ""
    private var screenName: String? = ""
    private var entityId: String? = ""
    private var entityType: String? = ""
    private var showId: String? = ""
    /**
     * These ints are nullable because arguments?.getInt gives null when the fragment has no
     * arguments at all, while a missing key inside a present bundle gives 0.
     */
    private var paymentType: Int? = 0
    private var discountedValue: Int? = 0
    private var priceOff: Int? = 0
    private var percentOff: Int? = 0
    private var planId: Int? = 0
    /**
     * Copied from the plan wrapper in bindPlans; the direct Play path is used only when this is
     * true and gPlayProductId is non-empty.
     */
    private var isDirectGooglePlay: Boolean? = false
    private var gPlayProductId: String? = ""

    // deps
    @Inject lateinit var firebaseEventUseCase: AnalyticsTracker

    // root view kept across view re-creation
    private var rootView: View? = null
    /**
     * Built only in startPurchase once an order id exists, and read later from the purchase
     * listener to acknowledge purchases.
     */
    private var billingClient: BillingClient? = null

    private val billingClientBuilder = GoogleBillingClientBuilder()
    private var pendingTag: String = ""
    private lateinit var genericViewModel: LibraryViewModel
    lateinit var checkoutViewModel: PurchaseViewModel
    /**
     * Remembers which toolbar colour is showing so the colour animation runs once per crossing of
     * the scroll threshold, not on every scroll event.
     */
    private var isScrolledDown = false

    private val priceFormat: DecimalFormat by lazy { createPriceFormat() }
    /**
     * Created on first access, which here is onDestroyView on the main thread, so it binds to the
     * main looper; myLooper()!! would throw on a thread without a looper.
     */
    val mainHandler: Handler by lazy { createMainHandler() }
    /**
     * Built when the fragment is constructed and added to every coroutine launched here, so
     * failures in billing or image work are recorded instead of crashing the app.
     */
    private val exceptionHandler = getExceptionHandler()
    /**
     * Kept as one instance so the remove-then-add pairs below can detach exactly the listener they
     * added earlier.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        updateToolbarOnScroll()
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

    override fun createBinding(): PocketVipNativeFragmentBinding {
        return PocketVipNativeFragmentBinding.inflate(layoutInflater)
    }

    // The root view is kept across view re-creation, so its binding is too.
    override fun isRetainBinding(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance.appComponent.inject(this)

        // getBoolean returns false for a missing key, and the safe call gives null when there are
        // no arguments.
        isRenew = arguments?.getBoolean("is_renew")

        // Both view models come from the activity's ViewModelProvider, so they outlive this
        // fragment's view and are shared with sibling fragments.
        genericViewModel = ViewModelProvider(requireActivity()).get(
            LibraryViewModel::class.java
        )
        checkoutViewModel =
            ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
        firebaseEventUseCase.logScreenView("pocket_vip")
        moduleName = arguments?.getString("module_name")
        moduleId = arguments?.getString("module_id")
        screenName = arguments?.getString("screen_name")
        entityId = arguments?.getString("entity_id")
        entityType = arguments?.getString("entity_type")
        showId = arguments?.getString("show_id")
        paymentType = arguments?.getInt("payment_type")
        discountedValue = arguments?.getInt("plan_discounted_value")
        priceOff = arguments?.getInt("plan_price_off")
        percentOff = arguments?.getInt("plan_percent_off")
        planId = arguments?.getInt("plan_id")
        // Reports where the plan page was opened from, using the strings just read from the
        // arguments.
        firebaseEventUseCase.trackVipPlanPageSource(
            moduleName,
            moduleId,
            screenName,
            entityId,
            entityType
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FeedActivity) {
            fromFeed = false
        }
    }

    /**
     * Runs on every view creation, including when the kept root is reused, so both events are
     * posted each time the screen reappears.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        shouldReportClose = true
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        EventBus.getDefault().post(PlayerVisibilityEvent(false))

        // On re-creation the previous root is returned as is; the scroll listener is attached
        // again because onDestroyView detached it.
        if (rootView != null) {
            getBinding().mainScrollView.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
            getBinding().mainScrollView.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
            return rootView!!
        }
        // The first creation goes through BaseFragment, and the resulting view is kept for later
        // reuse.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        return rootView!!
    }
    /**
     * Clears pending handler work and the scroll listener while the binding can still be read,
     * before delegating to super.
     */
    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        getBinding().mainScrollView.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        // Shows the player again only if no continue branch cleared the flag during this view's
        // lifetime.
        if (shouldReportClose) EventBus.getDefault().post(PlayerVisibilityEvent(true))

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Removing before adding keeps a single registration, even when onCreateView already
        // attached the listener for a reused root.
        getBinding().mainScrollView.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        getBinding().mainScrollView.viewTreeObserver?.addOnScrollChangedListener(scrollListener)


        // Stays visible until bindPlans hides it; if the plan list is null or empty, it is never
        // hidden.
        getBinding().primeWvProg.visibility = View.VISIBLE


        // nav + basic
        getBinding().backButton.setOnClickListener { onBackClicked(it) }

        // fetch plans
        genericViewModel.fetchRecentReads().observe(viewLifecycleOwner) { data -> bindPlans(data) }


        // CTA
        getBinding().continueToPaymentBtn.setOnClickListener { onSubscribeClicked(it) }
        // The older button is shown only in the trial layout; both buttons end in
        // onContinueClicked.
        getBinding().continueToPaymentBtnOld.setOnClickListener { onPayClicked(it) }
    }

    private fun createPriceFormat(): DecimalFormat {
        return DecimalFormat().apply {
            // With the separator not forced, whole values format without a trailing separator, for
            // example 12 rather than "12.".
            isDecimalSeparatorAlwaysShown = false
        }
    }

    private fun createMainHandler(): Handler {
        return Handler(Looper.myLooper()!!)
    }

    /**
     * Wraps any uncaught coroutine exception in CoroutinesIOException and records it with
     * Crashlytics, so it stops there and is not rethrown.
     */
    private fun getExceptionHandler(): CoroutineExceptionHandler {
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, e: Throwable) {
                FirebaseCrashlytics.getInstance()
                    .recordException(CoroutinesIOException("PocketVipNativeFragment", e))
            }
        }
    }

    /**
     * Fills the screen from the plan wrapper. A trial plan that is most popular gets a static
     * benefits layout, and anything else gets the scrollable plan list with a CTA label; both
     * paths end by adding images and the support view.
     */
    private fun bindPlans(data: PaymentPlansModelWrapper?) {
        // A null or empty plan list is recorded as a GenericPaymentException with the user id, and
        // the layout is left untouched.
        if (data?.paymentPlansModel == null || data.paymentPlansModel!!.isEmpty()) {
            val error = "payment plans returned null for ${CommonLib.getUid()}"
            FirebaseCrashlytics.getInstance().recordException(GenericPaymentException(error))
            return
        }

        // Headings are replaced only by non-empty texts, so the layout's default texts stay
        // otherwise.
        if (!TextUtils.isEmpty(data.planMainHeading)) {
            getBinding().planMainHeading.text = data.planMainHeading
        }
        if (!TextUtils.isEmpty(data.planSubHeading)) {
            getBinding().planSubHeading.text = data.planSubHeading
        }
        this.isDirectGooglePlay = data.isDirectGooglePlay
        this.gPlayProductId = data.gPlayProductId

        // Null when no plan is flagged most popular, which skips the trial branch and leaves
        // nothing preselected in the adapter.
        selectedPlan = findMostPopularPlan(data.paymentPlansModel!!)

        if (selectedPlan != null) {
            // The trial layout hides the plan list, the bottom strip and the headings, and shows
            // the loading include with up to three benefit lines.
            if(selectedPlan!!.isTrial){
                getBinding().planBottomStrip.hide()
                getBinding().planRv.hide()
                getBinding().loadingInclude.root.show()
                getBinding().planMainHeading.hide()
                getBinding().planSubHeading.hide()

                val planUi = selectedPlan?.planUiModel
                if (planUi != null) {
                    val benefits = planUi.benefits

                    // The three checks overlap, and the last one that matches sets the final
                    // texts: with benefits ["a","b"] the first two blocks run, leaving trialText1
                    // "a" and trialText2 "b".
                    benefits?.takeIf { it.isNotEmpty() }?.let {
                        getBinding().loadingInclude.trialText1.text = it[0]
                    }

                    benefits?.takeIf { it.size > 1 }?.let {
                        getBinding().loadingInclude.trialText1.text = it[0]
                        getBinding().loadingInclude.trialText2.text = it[1]
                    }

                    benefits?.takeIf { it.size > 2 }?.let {
                        getBinding().loadingInclude.trialText1.text = it[0]
                        getBinding().loadingInclude.trialText2.text = it[1]
                        getBinding().loadingInclude.trialText3.text = it[2]
                    }

                    getBinding().continueToPaymentBtnOld.show()
                    getBinding().continueToPaymentBtnOld.setButtonText(planUi.ctaText)
                    getBinding().trialDesc.show()
                    getBinding().trialDesc.text = planUi.planDescription
                    getBinding().primeWvProg.hide()
                }
                // Returning here skips the adapter and CTA setup below, which only the non-trial
                // layout uses.
                addImages(data.images)
                addSupportView()
                return
            }
        }

        getBinding().planMainHeading.show()
        getBinding().planSubHeading.show()
        getBinding().planBottomStrip.show()

        // adapter
        if (data.paymentPlansModel!!.size > 2) {
            getBinding().planRv.setPadding(0, 0, 14.toPxFloat().toInt(), 0)
            getBinding().planRv.clipToPadding = false
        } else getBinding().planRv.setPadding(0, 0, 0, 0)

        // When any plan has a description, the list moves down by 12dp and the adapter is told to
        // add padding.
        val hasDesc = hasPlanDescriptions(data.paymentPlansModel!!)
        val planRvParams = getBinding().planRv.layoutParams as ViewGroup.MarginLayoutParams
        planRvParams.topMargin =
            if (hasDesc) 12.toPxFloat().toInt() else 0
        getBinding().planRv.layoutParams = planRvParams


        // tier is the plan count, and an empty id is passed when no plan is preselected.
        getBinding().planRv.adapter = PlanAdapter(
            requireActivity(),
            tier = data.paymentPlansModel!!.size,
            plans = data.paymentPlansModel!!,
            currentSelectedPlanId = selectedPlan?.planId ?: "",
            listener = this,
            extraPadding = hasDesc
        )

        getBinding().primeWvProg.hide()
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so plans scroll sideways.
        getBinding().planRv.setLayoutManager(LinearLayoutManager(requireActivity(), 0, false))

        // CTA text
        val cta = if (isDirectGooglePlay == true && !TextUtils.isEmpty(gPlayProductId)) {
            "SUBSCRIBE"
        } else {
            val sub = selectedPlan?.isSubscription == true
            if (sub) "SUBSCRIBE" else "Continue to Payment"
        }
        // With direct Play and a product id the label is always SUBSCRIBE; otherwise it follows
        // isSubscription. onPlanSelected later sets the label from isSubscription alone.
        getBinding().continueToPaymentBtn.setButtonText(cta)

        addImages(data.images)
        addSupportView()
    }

    // == CTA HANDLERS ==
    private fun onSubscribeClicked(v: View) {
        onContinueClicked()
    }

    private fun onPayClicked(v: View) {
        onContinueClicked()
    }

    /**
     * Branch order matters: a plan that is both trial and subscription is caught by the first
     * case, so the trial-only case never sees it. The SKU branches only store planId and
     * discountedValue on the activity-scoped checkout view model and clear shouldReportClose.
     */
    private fun onContinueClicked() {
        if (selectedPlan != null) {
            when {
                (selectedPlan!!.isTrial && selectedPlan!!.isSubscription) -> {
                    checkoutViewModel.productSku = selectedPlan!!.planId
                    checkoutViewModel.price = selectedPlan!!.discountedValue
                    shouldReportClose = false
                }

                selectedPlan!!.isTrial -> {
                    shouldReportClose = false
                    // Shows progress while fetchBookmarks runs, then moves on to the welcome
                    // screen whatever value it emits.
                    getBinding().primeWvProg.show()
                    genericViewModel.fetchBookmarks().observe(viewLifecycleOwner) { showNextScreen(it) }
                }

                selectedPlan!!.isSubscription -> {
                    checkoutViewModel.productSku = selectedPlan!!.planId
                    checkoutViewModel.price = selectedPlan!!.discountedValue
                    shouldReportClose = false
                }

                else -> {
                    // Only a plan that is neither trial nor subscription can take the direct Play
                    // path, and then only with a non-empty product id.
                    if (isDirectGooglePlay == true && !TextUtils.isEmpty(gPlayProductId)) {
                        startPurchaseFlow(gPlayProductId)
                    } else {
                        checkoutViewModel.productSku = selectedPlan!!.planId
                        checkoutViewModel.price = selectedPlan!!.discountedValue
                        shouldReportClose = false
                    }
                }
            }
        } else {
            CommonLib.showToast("select a plan to continue")
        }
    }

    /**
     * Ignores the response value, hides the progress bar and replaces the container with the
     * welcome fragment, passing an empty currency code and adding a back stack entry.
     */
    private fun showNextScreen(response: Boolean?) {
        getBinding().primeWvProg.hide()
        val fm = activity?.supportFragmentManager
        fm?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            ?.replace(R.id.container, PremiumWelcomeFragment.newInstance("", false))
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun onBackClicked(v: View?) {
        activity?.onBackPressed()
    }

    // == GOOGLE PLAY PURCHASE ==
    private fun startPurchaseFlow(productId: String?) {
        // Needs selectedPlan to be non-null; it is, because this is reached only from
        // onContinueClicked after that check.
        if (productId == null) return
        // Creates a server order through the "gp" gateway with the plan id, price, currency,
        // locale and show id, then passes the emitted token to startPurchase along with the
        // product id.
        genericViewModel.createPayment(
            "",
            selectedPlan!!.planId,
            selectedPlan!!.discountedValue,
            "gp",
            selectedPlan!!.currencyCode,
            "",
            selectedPlan!!.locale,
            showId
        ).observe(viewLifecycleOwner) { token -> startPurchase(productId, token) }
    }

    /**
     * url holds the Play product id from startPurchaseFlow and is used as the SKU. Nothing happens
     * unless the token model is non-null and carries an order id.
     */
    private fun startPurchase(url: String, model: PaymentGatewayTokenModel?) {
        if (model == null) return
        checkoutViewModel.obfuscatedProfileId = model.orderId
        if (checkoutViewModel.obfuscatedProfileId != null) {
            billingClient = billingClientBuilder
                .getBillingClient(
                    requireActivity(),
                    purchasesUpdatedListener,
                    checkoutViewModel::obfuscatedProfileId,
                    ucbResponseListener
                )

            // Connecting is asynchronous; the SKU query starts only in onBillingSetupFinished, and
            // any non-OK setup result shows the Play error toast.
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                }

                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        val skuList: MutableList<String> = ArrayList()
                        skuList.add(url)
                        val params = SkuDetailsParams.newBuilder()
                        // Only subscription SKUs are queried; an empty or null result list
                        // launches nothing and shows no message.
                        params.setSkusList(skuList).setType("subs")
                        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                            billingClient?.querySkuDetailsAsync(
                                params.build()
                            ) { _, skuDetailsList ->
                                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                                    val flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList[0]).build()
                                    // The code returned here only reports whether the flow could
                                    // start. OK and codes not listed fall through silently, and
                                    // the purchase result itself arrives in
                                    // purchasesUpdatedListener.
                                    val rc = billingClient?.launchBillingFlow(
                                        activity!!, flowParams
                                    )?.responseCode
                                    when (rc) {
                                        BillingClient.BillingResponseCode.ERROR,
                                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                                        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> showGooglePlayError()

                                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> CommonLib.showToast(
                                            "You are already subscribed!"
                                        )

                                        BillingClient.BillingResponseCode.USER_CANCELED -> CommonLib.showToast(
                                            "User cancelled"
                                        )
                                    }
                                }
                            }
                        }
                    } else showGooglePlayError()
                }
            })
        }
    }

    /**
     * On OK with a list, each purchase is acknowledged (the result is not checked) and then
     * validated with the server; any other response code leads to no action.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (p in list) {
                    if (billingClient != null) {
                        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(p.purchaseToken).build()
                        billingClient?.acknowledgePurchase(params, object : AcknowledgePurchaseResponseListener {
                            override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {}
                        })
                    }
                    // Validation runs for every purchase in the list, whether or not the billing
                    // client existed to acknowledge it.
                    verifyPurchase(p, "gp")
                }
            } else {
                result.responseCode
            }
        }

    /**
     * Passed to the billing client builder as a callback that does nothing with the data it gets.
     */
    private val ucbResponseListener: (UCBData, String?) -> Unit = { _, _ -> }

    /**
     * Clears the pending payment info with an empty id and -1, then reports the purchase token as
     * "success" for the stored order id. The !! requires startPurchase to have set that id first.
     */
    private fun verifyPurchase(purchase: Purchase, preferredPg: String) {
        CommonLib.setPendingPaymentInfo("", -1)
        genericViewModel.validateTransaction(
            checkoutViewModel.obfuscatedProfileId!!,
            "success",
            purchase.purchaseToken,
            preferredPg
        ).observe(viewLifecycleOwner) { response -> onOrderSuccess(response) }
    }

    /**
     * Does not inspect the order response. It logs the source event, sets the premium and
     * subscribed flags, clears the app-wide pending flag and opens the welcome fragment with the
     * selected plan's currency; selectedPlan must still be set.
     */
    private fun onOrderSuccess(response: OrderStatusResponse?) {
        genericViewModel.logSourceEvent("vip_fragment", "google_play", 0.0, null)
        CommonLib.setIsPremiumUser(true)
        CommonLib.setIsSubscribedUser(true)
        RadioLyApplication.instance.vipPurchasePending = false

        val fm = activity?.supportFragmentManager
        fm?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            ?.replace(
                R.id.container,
                PremiumWelcomeFragment.newInstance(selectedPlan!!.currencyCode, false)
            )
            ?.addToBackStack(null)
            ?.commit()
    }

    // == PLAN SELECTION ==
    override fun onPlanSelected(plansModel: PaymentPlansModel) {
        // Called by PlanAdapter; it stores the plan and updates only the main CTA label.
        selectedPlan = plansModel
        if (plansModel.isSubscription) {
            getBinding().continueToPaymentBtn.setButtonText("SUBSCRIBE")
        } else {
            getBinding().continueToPaymentBtn.setButtonText("Continue to Payment")
        }
    }

    // == HELPERS ==
    private fun findMostPopularPlan(planModelList: List<PaymentPlansModel>): PaymentPlansModel? {
        // Keeps overwriting on each flagged plan, so the last one wins: for [A popular, B, C
        // popular] the result is C; with none flagged it returns null.
        var mostPopularPlan: PaymentPlansModel? = null
        for (item in planModelList) {
            if (item.isMostPopular) mostPopularPlan = item
        }
        return mostPopularPlan
    }

    private fun hasPlanDescriptions(planModelList: List<PaymentPlansModel>): Boolean {
        // True if at least one plan has a non-empty planDesc; an empty list gives false.
        var hasDescription = false
        for (item in planModelList) {
            if (!TextUtils.isEmpty(item.planDesc)) hasDescription = true
        }
        return hasDescription
    }

    private fun addImages(imageUrls: List<String>?) {
        // Adds views only when the container holds fewer children than there are URLs, so binding
        // again with the same two URLs after a view reuse adds nothing. imageUrls must be
        // non-null, or the !! throws.
        if (getBinding().planImageContainer.childCount < imageUrls!!.size) {
            for (url in imageUrls) {
                val imageView = ImageView(activity)
                imageView.adjustViewBounds = true
                getBinding().planImageContainer.addView(imageView)
                // The cast holds only because the container is a LinearLayout, which gives added
                // children LinearLayout.LayoutParams; each image gets a 1dp bottom margin.
                val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                layoutParams.setMargins(0, 0, 0, CommonLib.dpToPx(1f).toInt())
                imageView.layoutParams = layoutParams
                loadImage(url, imageView)
            }
        }
    }

    private fun loadImage(imgUrl: String, imageView: ImageView) {
        // the bitmap is copied off the main thread, then set on the main thread
        try {
            // submit() starts the load without a view target, so an image appears only through the
            // listener below. Any exception thrown while building the request is swallowed.
            Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.LOW)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // createScaledBitmap at the same width and height with filtering off makes
                        // the bitmap set on the view; returning true tells Glide the result was
                        // handled.
                        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                            val converted = Bitmap.createScaledBitmap(
                                resource, resource.width, resource.height, false
                            )
                            // Views may only be touched on the main thread, hence the switch
                            // before setImageBitmap.
                            withContext(Dispatchers.Main) {
                                imageView.setImageBitmap(converted)
                            }
                        }
                        return true
                    }

                    // Returning true marks the failure as handled, so the ImageView simply stays
                    // empty.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean = true
                })
                .submit()
        } catch (_: Exception) {
        }
    }

    /**
     * Uses a 100px threshold: scrolling to 150 fades the toolbar from grey300 to dove over 200ms
     * once, staying at 160 does nothing, and going back to 50 runs the reverse fade.
     */
    private fun updateToolbarOnScroll() {
        if (getBinding().mainScrollView.scrollY >= 100) {
            if (!isScrolledDown) {
                val colorAnim = ObjectAnimator.ofObject(
                    getBinding().frameLayout2,
                    "backgroundColor",
                    ArgbEvaluator(),
                    ContextCompat.getColor(requireContext(), R.color.grey300),
                    ContextCompat.getColor(requireContext(), R.color.dove)
                )
                colorAnim.duration = 200
                colorAnim.start()
                isScrolledDown = true
            }
        } else if (getBinding().mainScrollView.scrollY < 100 && isScrolledDown) {
            // Runs only when the toolbar is in its scrolled colour, so staying above or below the
            // threshold never starts a new animation.
            val colorAnim = ObjectAnimator.ofObject(
                getBinding().frameLayout2,
                "backgroundColor",
                ArgbEvaluator(),
                ContextCompat.getColor(requireContext(), R.color.dove),
                ContextCompat.getColor(requireContext(), R.color.grey300)
            )
            colorAnim.duration = 200
            colorAnim.start()
            isScrolledDown = false
        }
    }

    /**
     * Inflates a fresh support view on every call but attaches it only if buttonsLayout has no
     * support_frag_main yet, so binding again adds no second copy.
     */
    private fun addSupportView() {
        val supportView =
            LayoutInflater.from(activity).inflate(R.layout.contact_support_frag, null)

        supportView?.findViewById<View>(R.id.email_support)
            ?.setOnClickListener { openEmailSupport(it) }

        if (getBinding().buttonsLayout.findViewById<View>(R.id.support_frag_main) == null) {
            getBinding().buttonsLayout.addView(supportView)
        }
    }

    /**
     * Opens the mail link with ACTION_VIEW; if no app can handle it, startActivity throws and the
     * user sees a generic toast instead.
     */
    private fun openEmailSupport(v: View) {
        try {
            val emailIntent: Intent = Intent(Intent.ACTION_VIEW)
            emailIntent.setData(Uri.parse("mailto:?to=support@reader.example"))
            startActivity(emailIntent)
        } catch (_: Exception) {
            CommonLib.showToast("Something went wrong. Please try again later.")
        }
    }

    // == UTIL/ERROR WRAPPERS ==
    private fun showGooglePlayError() {
        // Shared by every Play failure path: setup not OK and the listed launch error codes.
        CommonLib.showToast("Unable to connect to Google Play. Please try with some other method")
    }
}
