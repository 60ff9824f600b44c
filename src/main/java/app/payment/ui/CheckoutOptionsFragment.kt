package app.payment.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kusu.loadingbutton.LoadingButton
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.payments.exception.RazorpayPaymentsFailedException
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.app.payments.models.CheckoutOptionGooglePlayModel
import com.prinelix.novel.app.payments.models.CheckoutOptionNetBankingModel
import com.prinelix.novel.app.payments.models.CheckoutOptionPaypal
import com.prinelix.novel.app.payments.models.CheckoutOptionUPIModel
import com.prinelix.novel.app.payments.models.CheckoutOptionWalletModel
import com.prinelix.novel.app.payments.models.NetBankingBankDetailModel
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenModel
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingResponseBankForm
import com.prinelix.novel.app.payments.models.PaytmSendOTPResponseBody
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras
import com.prinelix.novel.model.GoogleBillingSyncModel
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.razorpay.ValidateVpaCallback

import app.base.BaseFragment
import app.gifting.PaymentFailedSheet
import app.databinding.CheckoutOptionsFragBinding
import app.payment.PaymentMethod
import app.plans.PlanAdapter
import app.checkout.PurchaseViewModel
import app.viewmodel.LibraryViewModel
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import app.events.CommentsRefreshRequestEvent
import app.events.ShowMessageEvent
import app.share.getParcelableCompat
import androidx.core.os.BundleCompat
import app.share.isNull
import app.payment.PaymentProcessListener
import org.greenrobot.eventbus.EventBus
import app.analytics.EventParams

import java.text.DecimalFormat

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.prinelix.novel.app.mobile.exceptions.UCBPaymentException
import com.prinelix.novel.network.model.CoroutinesIOException
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionAdapter

class CheckoutOptionsFragment : BaseFragment<CheckoutOptionsFragBinding, ViewModel>(),
    PaymentProcessListener {

    /**
     * Parsed from the arguments in onCreate and read by nearly every callback, so nothing here may
     * run before onCreate has set it.
     */
    private lateinit var extras: CheckoutOptionsFragmentExtras
    /**
     * Both view models are fetched from the activity's ViewModelProvider in onCreate, so their
     * state is shared with any other fragment of the same activity that asks for the same classes.
     */
    lateinit var genericViewModel: LibraryViewModel
    lateinit var checkoutViewModel: PurchaseViewModel
    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker
    /**
     * Kept so toggleForceCancelDialog can tell whether the force-cancel popup is already showing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Only the options whose loaders later callbacks show or hide are kept; the cash on delivery,
     * net-banking and UPI views are added and not referenced again.
     */
    private var walletView: PaymentMethodsLayout? = null
    private var googlePlayView: GooglePlayOptionsLayout? = null
    private var paypalView: PaymentOptionView? = null
    /**
     * Set from the server's Google Play option in showCheckoutOptions; readable from outside,
     * writable only here.
     */
    var googlePlayProductId: String? = null
        private set
    /**
     * Option list handed in through newInstance; when it already holds options, loadPaymentOptions
     * shows it without a network call.
     */
    private var widgetModel: PaymentWidgetsWrapperModel? = null
    /**
     * Created for each view in onViewCreated and bound to the razorPayWb web view; every Razorpay
     * submit and VPA check in this class goes through it.
     */
    private var razorpay: Razorpay? = null
    /**
     * The host activity when it implements BillingClientProvider, cleared in onDetach; while it is
     * null the Google Play flow gets no client and ends in handleGooglePlayFailure.
     */
    private var billingListener: BillingClientProvider? = null
    /**
     * Empty handler installed on the Google Play lookup coroutine, so an exception thrown there
     * ends that coroutine without crashing the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Built on first use; with isDecimalSeparatorAlwaysShown false, in a locale that uses a dot,
     * 99.0 prints as 99 and 99.5 as 99.5.
     */
    private val decimalFormat = lazy {
        DecimalFormat().apply {
            isDecimalSeparatorAlwaysShown = false
        }
    }
    private val amountFormat: DecimalFormat
        get() = decimalFormat.value

    /**
     * No fragment-scoped view model is created; the two shared ones are fetched by hand in
     * onCreate.
     */
    override fun getViewModelClass(): Class<ViewModel>? = null

    /**
     * Implemented by the host activity to lend its BillingClient; onAttach picks the activity up
     * when it implements this.
     */
    interface BillingClientProvider {
        fun getBillingClient(): BillingClient?
    }

    override fun createBinding(): CheckoutOptionsFragBinding =
        CheckoutOptionsFragBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BillingClientProvider) {
            billingListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hidden here on every open, but shown again in onDestroyView only for coin payments.
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        EventBus.getDefault().post(ShowMessageEvent())
        // The window resizes when the soft keyboard opens instead of panning.
        setAdjustResizeMode()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (extras.isCoinPayment) EventBus.getDefault().post(PlayerVisibilityEvent(true))
    }

    override fun onDetach() {
        super.onDetach()
        billingListener = null
    }

    /** Hides every payment option's loader. */
    fun hideProgress() {
        walletView?.hideLoader()
        googlePlayView?.hideLoader()
        paypalView?.hideLoader()
    }

    /**
     * Clears FLAG_NOT_TOUCHABLE, so leaving in the middle of a request never leaves the activity
     * window ignoring touches, and stops the wallet spinner.
     */
    override fun onPause() {
        super.onPause()
        clearKeepScreenOn()
        walletView?.hideLoader()
    }

    override fun onResume() {
        super.onResume()
        // isRenewal is set just before handing off to an external UPI app, the bank redirect page
        // or CheckoutOptionsFragment2, so coming back here adds the payment status screen instead
        // of showing the option list again.
        if (checkoutViewModel.isRenewal) {
            showPaymentStatus()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands every activity result to the Razorpay instance, if onViewCreated has created one.
        razorpay?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Razorpay is built with the host activity and given the binding's web view, which the
        // payment flows show before a submit and hide when a result comes back.
        razorpay = Razorpay(activity)
        razorpay?.setWebView(getBindingOrNull()?.razorPayWb)
        // Coin payments show the plan name as is; otherwise isTrial and currencyCode must be
        // non-null, as both are force-unwrapped. A paid plan reads as the currency symbol, the
        // amount through amountFormat and the plan name, so 99.0 with plan name Monthly gives the
        // symbol followed by 99/Monthly.
        if (extras.isCoinPayment) {
            getBindingOrNull()?.selectedPlanTv?.text = extras.planName
        } else if (extras.isTrial!!)
            getBindingOrNull()?.selectedPlanTv?.text = "Your Plan - Free Trial"
        else getBindingOrNull()?.selectedPlanTv?.text = "Your Plan - ${
            PlanAdapter.getCurrencySymbol(
                extras.currencyCode!!
            )
        }${amountFormat.format(extras.amount)}/${extras.planName}"
        getBindingOrNull()?.backButton?.setOnClickListener {
            onBackClicked()
        }
        // Builds the option views; the two observers below feed the same entry points that taps on
        // those views use.
        loadPaymentOptions()
        // Each value is cast to a Pair whose two members must be Strings, used as bank channel
        // code and gateway; any other shape throws ClassCastException.
        checkoutViewModel.purchaseStateFlow.observe(viewLifecycleOwner) {
            onNetBankingSelected(
                (it as Pair<*, *>).first as String,
                it.second as String
            )
        }
        // Each value must be a String package name; it starts the UPI intent flow with isDirect
        // false and an empty gateway.
        checkoutViewModel.purchaseEvents.observe(viewLifecycleOwner) {
            onUpiAppSelected(it as String, false, "")
        }
        // Runs on each view creation, so returning to this screen from the back stack logs the
        // selection again.
        genericViewModel.logPlanSelected(
            extras.sourceScreenName,
            extras.amount,
            extras.planId,
            extras.bookId
        )
    }

    /**
     * Goes through the activity's back handling rather than popping directly, so whatever the
     * activity does on back applies here too.
     */
    private fun onBackClicked() {
        val activity: Activity? = activity as ComponentActivity?
        activity?.onBackPressed()
    }

    /**
     * Pops the top entry of the parent fragment manager, which is the most recent transaction
     * there, not necessarily this fragment.
     */
    fun popScreen() {
        parentFragmentManager.popBackStack()
    }

    /**
     * True while the Razorpay web view is VISIBLE, and also when there is no binding, because a
     * null visibility matches neither GONE nor INVISIBLE.
     */
    val isLoadingVisible: Boolean
        get() {
            val webView = getBindingOrNull()?.razorPayWb
            return !(webView?.visibility == View.GONE || webView?.visibility == View.INVISIBLE)
        }

    /**
     * Does nothing without a plan id, or when the amount fails the isNull check.
     */
    private fun loadPaymentOptions() {
        if (extras.planId.isEmpty()) return

        if (!extras.amount.isNull())
            // A widget model with options from the arguments is shown at once; otherwise
            // purchasePlan is asked and its result shown when it arrives.
            if (widgetModel?.checkoutOptions?.isNullOrEmpty() == false) {
                showCheckoutOptions(widgetModel)
            } else {
                genericViewModel
                    .purchasePlan(
                        extras.planId,
                        extras.amount,
                        checkoutViewModel.chapterUnlockParams?.bookId,
                        false,
                        if (checkoutViewModel.isFree) null else extras.orderId
                    )
                    .observe(viewLifecycleOwner) { p0 ->
                        showCheckoutOptions(p0)
                    }
                if (checkoutViewModel.isFree) {
                    checkoutViewModel.obfuscatedProfileId = null
                    checkoutViewModel.isFree = false
                }
            }
    }

    /**
     * The container is revealed first, even when widgetModel is null, so a null result still shows
     * the empty options area.
     */
    private fun showCheckoutOptions(widgetModel: PaymentWidgetsWrapperModel?) {
        revealContent()

        // Filling Checkout options when widgets are received from API
        if (widgetModel != null) {
            // Passes the new order id with a null token to bindUser before any option can be
            // tapped.
            checkoutViewModel.bindUser(widgetModel.orderId, null)
            if (widgetModel.checkoutOptions.isNotEmpty())
                // Views are appended in the order the server lists the options; a type not named
                // below adds nothing, and each data object is cast to the model its type implies,
                // so a mismatched payload throws ClassCastException.
                widgetModel.checkoutOptions.forEach {
                    when (it.type) {
                        "paypal" -> addPaypalView((it.data as CheckoutOptionPaypal).productId)
                        "wallet" ->
                            if ((it.data as CheckoutOptionWalletModel).preferredGateway == "paytm") {
                                if (CommonLib.getUserPhone() != null)
                                    addWalletView((it.data as CheckoutOptionWalletModel).preferredGateway)
                            } else addWalletView((it.data as CheckoutOptionWalletModel).preferredGateway)

                        "gp" -> {
                            googlePlayProductId =
                                (it.data as CheckoutOptionGooglePlayModel).googlePlayProductId
                            addGooglePlayView((it.data as CheckoutOptionGooglePlayModel).googlePlayProductId)
                        }

                        "nb" -> addNetBankingView(
                            (it.data as CheckoutOptionNetBankingModel).listOfTopBanks,
                            (it.data as CheckoutOptionNetBankingModel).preferredGateway
                        )

                        "cod" -> addCodView()

                        "upi" -> addUpiAppsView(
                            (it.data as CheckoutOptionUPIModel).listOfApps,
                            (it.data as CheckoutOptionUPIModel).isDirect,
                            (it.data as CheckoutOptionUPIModel).preferredGateway
                        )
                    }
                }
            // The server's bottom text is shown only for plan purchases, not coin packs; the link
            // text view is added last in both cases.
            if (!extras.isCoinPayment)
                addFooterView(widgetModel.paymentBottomText)
            addPaymentButton()
        }
    }

    /**
     * Starts a delayed one-second fade on the container's parent before making the container
     * visible, so the visibility change is what gets animated.
     */
    private fun revealContent() {
        EventBus.getDefault().post(ScreenOpenedEvent())
        Fade().apply {
            duration = 1000
            getBindingOrNull()?.checkoutOptionsParentView?.let {
                addTarget(it)
            }
            TransitionManager.beginDelayedTransition(
                getBindingOrNull()?.checkoutOptionsParentView?.parent as ViewGroup,
                this
            )
        }
        getBindingOrNull()?.checkoutOptionsParentView?.visibility = View.VISIBLE
    }

    /**
     * Each add helper builds its view, wires this fragment as the listener, appends it to the
     * container and only then sets margins, because applyMarginLayout needs the LinearLayout
     * params the container assigns on addView.
     */
    private fun addWalletView(preferredGateway: String?) {
        walletView = PaymentMethodsLayout(requireActivity()).apply {
            showOptions(this@CheckoutOptionsFragment, preferredGateway.orEmpty())
            getBindingOrNull()?.checkoutOptionsParentView?.addView(this)
            applyMarginLayout(this)
        }
    }

    private fun addCodView() {
        CashOnDeliveryView(requireActivity()).apply {
            showOptions(this@CheckoutOptionsFragment)
            getBindingOrNull()?.checkoutOptionsParentView?.addView(this)
            applyMarginLayout(this)
        }

    }

    private fun addGooglePlayView(googlePlayProductId: String?) {
        googlePlayView = GooglePlayOptionsLayout(requireActivity()).apply {
            showOptions(this@CheckoutOptionsFragment, googlePlayProductId.orEmpty())
            getBindingOrNull()?.checkoutOptionsParentView?.addView(this)
            applyMarginLayout(this)
        }
    }

    private fun addPaypalView(paypalProductId: String?) {
        paypalView = PaymentOptionView(requireActivity(), this).apply {
            setOption(paypalProductId.orEmpty())
            getBindingOrNull()?.checkoutOptionsParentView?.addView(this)
            applyMarginLayout(this)
        }
    }

    /**
     * The net-banking view also receives the Razorpay instance, which may still be null if the
     * view was never created.
     */
    private fun addNetBankingView(banksList: List<NetBankingBankDetailModel>, preferredGateway: String) {
        NetBankingView(requireActivity()).apply {
            showBankOptions(banksList, this@CheckoutOptionsFragment, preferredGateway, razorpay)
            getBindingOrNull()?.checkoutOptionsParentView?.addView(this)
            applyMarginLayout(this)
        }
    }

    private fun addUpiAppsView(appList: List<String>, isDirect: Boolean, preferredGateway: String) {
        UpiAppsView(requireActivity()).apply {
            addOption(appList, this@CheckoutOptionsFragment, isDirect, preferredGateway)
            getBindingOrNull()?.checkoutOptionsParentView?.addView(this)
            applyMarginLayout(this)
        }
    }

    /**
     * Adds the LinkTextView with the policy links, laid out full width with side margins and no
     * top gap.
     */
    private fun addPaymentButton() {
        LinkTextView(requireActivity()).apply {
            addLinkText()
            getBindingOrNull()?.checkoutOptionsParentView?.addView(this)
            applyWideLayout(this)
        }
    }

    private fun addFooterView(footerText: String?) {
        requireActivity().let {
            val messageView = SimpleMessageView(it)
            messageView.addMessage(footerText)
            getBindingOrNull()?.checkoutOptionsParentView?.addView(messageView)
            applyWideLayout(messageView)
        }
    }

    /**
     * Posts ShowMessageEvent and blocks touches before the token request; the callback posts
     * ScreenOpenedEvent and lifts the block before anything else, so a failed token still frees
     * the screen.
     */
    override fun onWalletSelected(preferredGateway: String) {
        EventBus.getDefault().post(ShowMessageEvent())
        setKeepScreenOn()

        requestPaymentToken(
            existingOrderId = checkoutViewModel.obfuscatedProfileId,
            planId = extras.planId,
            amount = extras.amount,
            preferredGateway = preferredGateway,
            currencyCode = extras.currencyCode!!,
            postalCode = "",
            locale = extras.locale
        ) {
            EventBus.getDefault().post(ScreenOpenedEvent())
            clearKeepScreenOn()
            if (it == null) return@requestPaymentToken
            checkoutViewModel.bindUser(it.orderId, it.txnToken)
            if (checkoutViewModel.obfuscatedProfileId == null || checkoutViewModel.userName == null) return@requestPaymentToken
            // The bank sheet opens only when both fields read back after bindUser are set.
            BanksBottomSheet.newInstance(0, null, preferredGateway)
                .show(requireActivity().supportFragmentManager, "all_banks")
        }
    }

    /**
     * Cash on delivery skips the token request and replaces the container with CheckoutFragment,
     * keeping this screen on the back stack.
     */
    override fun onCodSelected() {
        (activity as FragmentActivity?)?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, CheckoutFragment.newInstance())
            ?.addToBackStack(null)
            ?.commit()
    }

    override fun onPaytmSelected() {
        genericViewModel.logPaymentMethodSelected(
            extras.sourceScreenName,
            extras.planId,
            PaymentMethod.PaytmWallet.code,
            extras.bookId
        )
        walletView?.showLoader()
        // Paytm needs the stored phone number; without one the flow stops here.
        val phoneNumber = CommonLib.getUserPhone() ?: return
        // Strips the country code: +911234567890 becomes 1234567890 because every +91 is removed,
        // and 911234567890, longer than ten characters, loses its first 91. Any other number,
        // including a plain ten-digit one, is sent as an empty string.
        val phone = if (phoneNumber.contains("+91")) {
            phoneNumber.replace("+91", "")
        } else if (phoneNumber.contains("91") && phoneNumber.length > 10) {
            phoneNumber.replaceFirst("91", "")
        } else
            ""

        requestPaymentToken(
            existingOrderId = checkoutViewModel.obfuscatedProfileId,
            planId = extras.planId,
            amount = extras.amount,
            preferredGateway = "paytm",
            currencyCode = extras.currencyCode!!,
            postalCode = "",
            locale = extras.locale,
            showId = checkoutViewModel.chapterUnlockParams?.bookId
        ) {
            if (it == null) return@requestPaymentToken
            checkoutViewModel.bindUser(it.orderId, it.txnToken)
            if (checkoutViewModel.obfuscatedProfileId == null || checkoutViewModel.userName == null) return@requestPaymentToken
            // validateUpi is called with the phone rather than a VPA here and its result is read
            // as a PaytmSendOTPResponseBody; this observer is tied to the fragment's lifecycle,
            // not the view's.
            genericViewModel.validateUpi(
                checkoutViewModel.obfuscatedProfileId!!,
                checkoutViewModel.userName!!,
                phone
            ).observe(this@CheckoutOptionsFragment) { body ->
                onPaytmOtpSent(phone, body as PaytmSendOTPResponseBody?)
            }
        }
    }

    /**
     * A null body only hides the loader; SUCCESS opens PaytmOtpFragment with the same phone and
     * extras, and any other status shows two toasts. The wallet loader is hidden in every case.
     */
    private fun onPaytmOtpSent(phone: String, body: PaytmSendOTPResponseBody?) {
        if (body != null) {
            if (body.resultInfo.resultStatus == "SUCCESS") {
                (activity as FragmentActivity?)?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.animator.slide_fade_in_with_zoom,
                        R.animator.slide_fade_out_with_zoom,
                        R.animator.slide_fade_in_pop_with_zoom,
                        R.animator.slide_fade_out_pop_with_zoom
                    )
                    ?.replace(R.id.container, PaytmOtpFragment.newInstance(phone, extras))
                    ?.addToBackStack(null)
                    ?.commit()
            } else {
                CommonLib.showToast("Paytm : " + body.resultInfo.resultMessage)
                CommonLib.showToast("Invalid. Please use any other method!")
            }
        }
        walletView?.hideLoader()
    }

    /**
     * Paytm validates the VPA through the view model and continues in onVpaValidated; Razorpay
     * checks it with its own SDK and submits a collect payment in the web view.
     */
    override fun onUpiCollectSelected(vpaId: String, preferredGateway: String) {
        genericViewModel.logPaymentMethodSelected(
            extras.sourceScreenName,
            extras.planId,
            PaymentMethod.UpiCollect.code,
            extras.bookId
        )
        // The Pay now button is looked up by id in this fragment's view, so it must belong to the
        // UPI view added to the container.
        view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn)?.showLoading()
        setKeepScreenOn()
        requestPaymentToken(
            existingOrderId = checkoutViewModel.obfuscatedProfileId,
            planId = extras.planId,
            amount = extras.amount,
            preferredGateway = preferredGateway,
            currencyCode = extras.currencyCode!!,
            postalCode = "",
            locale = extras.locale,
            showId = checkoutViewModel.chapterUnlockParams?.bookId
        ) {
            if (it == null) return@requestPaymentToken
            checkoutViewModel.bindUser(it.orderId, it.txnToken)
            if (checkoutViewModel.obfuscatedProfileId == null || checkoutViewModel.userName == null) return@requestPaymentToken
            if (preferredGateway == "paytm") {
                genericViewModel.validateUpi(
                    checkoutViewModel.obfuscatedProfileId!!,
                    checkoutViewModel.userName!!,
                    vpaId
                ).observe(viewLifecycleOwner) { isValid ->
                    onVpaValidated(vpaId, isValid as Boolean?)
                }
            } else if (preferredGateway == "razorpay") {
                // Razorpay's check counts as passed only when the JSON has success true; a null
                // response, any other value or onFailure marks the VPA invalid.
                razorpay?.isValidVpa(vpaId, object : ValidateVpaCallback {
                    override fun onResponse(response: JSONObject?) {
                        if (response?.optBoolean("success") == true) {
                            val payload = JSONObject()
                            // The amount goes in the smallest currency unit, so 149.0 becomes
                            // 14900, and toInt drops any fraction left over. order_id is userName,
                            // the second field read back after bindUser.
                            payload.put("amount", (extras.amount * 100).toInt())
                            payload.put("currency", "INR")
                            payload.put("order_id", checkoutViewModel.userName)
                            // Without a stored phone number, the contact and the email's local
                            // part both fall back to a fixed number.
                            payload.put(
                                "contact",
                                if (TextUtils.isEmpty(CommonLib.getUserPhone())) "9876543210" else CommonLib.getUserPhone()
                            )
                            payload.put(
                                "email",
                                (if (!TextUtils.isEmpty(CommonLib.getUserPhone())) CommonLib.getUserPhone() else "9876543210") + "@payments.example"
                            )
                            payload.put("method", "upi")
                            payload.put("vpa", vpaId)
                            // The web view is shown before submit so Razorpay's page has somewhere
                            // to appear; createRazorpayResultListener hides it again.
                            getBindingOrNull()?.razorPayWb?.visibility = View.VISIBLE
                            razorpay?.submit(payload, createRazorpayResultListener())
                        } else {
                            showInvalidVpa()
                        }
                    }

                    override fun onFailure() {
                        showInvalidVpa()
                    }
                })
            }
        }
    }

    /**
     * Only an explicit true starts the collect request through payWithUpi; null or false shows the
     * invalid-VPA error.
     */
    private fun onVpaValidated(vpaId: String, isValid: Boolean?) {
        if (isValid == true) {
            genericViewModel.payWithUpi(
                checkoutViewModel.obfuscatedProfileId!!,
                checkoutViewModel.userName!!,
                "UPI",
                vpaId
            ).observe(viewLifecycleOwner) { success ->
                onUpiCollectRequested(success as Boolean?)
            }
            return
        }
        showInvalidVpa()
    }

    /**
     * Shared by both gateways' VPA checks: marks the input field, stops the button spinner and
     * lifts the touch block.
     */
    private fun showInvalidVpa() {
        view?.findViewById<TextInputEditText>(R.id.vpa_id_edt)?.error = "Invalid VPA"
        view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn)?.hideLoading()
        clearKeepScreenOn()
    }

    /**
     * On success isRenewal is set before CheckoutOptionsFragment2 opens, so returning here shows
     * the payment status; the spinner and touch block are cleared whatever the result.
     */
    private fun onUpiCollectRequested(success: Boolean?) {
        if (success == true) {
            checkoutViewModel.isRenewal = true
            (activity as FragmentActivity?)?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    R.animator.slide_fade_in_with_zoom,
                    R.animator.slide_fade_out_with_zoom,
                    R.animator.slide_fade_in_pop_with_zoom,
                    R.animator.slide_fade_out_pop_with_zoom
                )
                ?.replace(R.id.container, CheckoutOptionsFragment2.newInstance(extras))
                ?.addToBackStack(null)
                ?.commit()
        }
        view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn)?.hideLoading()
        clearKeepScreenOn()
    }

    /**
     * Posts ShowMessageEvent and blocks touches first. Paytm gets a URL from
     * startPaymentVerification and opens it in the chosen app; Razorpay submits an intent-flow UPI
     * payment for that package.
     */
    override fun onUpiAppSelected(packageName: String, isDirect: Boolean, preferredGateway: String) {
        genericViewModel.logPaymentMethodSelected(
            extras.sourceScreenName,
            extras.planId,
            PaymentMethod.UpiIntent.code,
            extras.bookId
        )
        EventBus.getDefault().post(ShowMessageEvent())
        setKeepScreenOn()
        requestPaymentToken(
            existingOrderId = checkoutViewModel.obfuscatedProfileId,
            planId = extras.planId,
            amount = extras.amount,
            preferredGateway = preferredGateway,
            currencyCode = extras.currencyCode!!,
            postalCode = "",
            locale = extras.locale,
            showId = checkoutViewModel.chapterUnlockParams?.bookId
        ) {
            if (it == null) return@requestPaymentToken
            checkoutViewModel.bindUser(it.orderId, it.txnToken)
            if (checkoutViewModel.obfuscatedProfileId == null || checkoutViewModel.userName == null) {
                FirebaseCrashlytics.getInstance().recordException(
                    PaytmPaymentsFailedException(
                        "payment/get_pg_txn_token " +
                            (if (checkoutViewModel.obfuscatedProfileId == null) "orderId"
                            else if (checkoutViewModel.userName == null) "txnToken" else "both") +
                            " for " + CommonLib.getUid()
                    )
                )
                return@requestPaymentToken
            }
            if (preferredGateway == "paytm") {
                genericViewModel.startPaymentVerification(
                    checkoutViewModel.obfuscatedProfileId!!,
                    checkoutViewModel.userName!!,
                    "UPI_INTENT"
                ).observe(viewLifecycleOwner) { p0 ->
                    launchUpiIntent(packageName, p0 as String?)
                }
            } else if (preferredGateway == "razorpay") {
                EventBus.getDefault().post(ScreenOpenedEvent())
                if (razorpay != null) {
                    val payload = JSONObject()
                    payload.put("amount", (extras.amount * 100).toInt())
                    payload.put("order_id", checkoutViewModel.userName)
                    payload.put(
                        "contact",
                        if (TextUtils.isEmpty(CommonLib.getUserPhone())) "9876543210" else CommonLib.getUserPhone()
                    )
                    payload.put(
                        "email",
                        (if (!TextUtils.isEmpty(CommonLib.getUserPhone())) CommonLib.getUserPhone() else "9876543210") + "@payments.example"
                    )
                    payload.put("currency", "INR")
                    payload.put("method", "upi")
                    // Marks the payment as the intent flow and names the app package the user
                    // picked.
                    payload.put("_[flow]", "intent")
                    payload.put("upi_app_package_name", packageName)
                    // Touches are unblocked before submit, and the web view is shown only when
                    // isDirect is false.
                    clearKeepScreenOn()
                    if (!isDirect) {
                        getBindingOrNull()?.razorPayWb?.visibility = View.VISIBLE
                    }
                    razorpay?.submit(payload, createRazorpayResultListener())
                } else {
                    // Without a Razorpay instance the touch block is lifted and the case is only
                    // recorded to Crashlytics.
                    clearKeepScreenOn()
                    FirebaseCrashlytics.getInstance().recordException(
                        RazorpayPaymentsFailedException("razorpay instance null for " + CommonLib.getUid())
                    )
                }
            }
        }
    }

    /**
     * Unblocks touches first. A null URL does nothing more; otherwise isRenewal is set before the
     * app opens, so coming back to this screen shows the payment status.
     */
    private fun launchUpiIntent(packageName: String, url: String?) {
        clearKeepScreenOn()
        EventBus.getDefault().post(ScreenOpenedEvent())
        if (url != null) {
            checkoutViewModel.isRenewal = true
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.setPackage(packageName)
            // Only the no-activity error shows a toast, recognised by its message text; any other
            // exception is ignored.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                val message = e.message
                if (message != null && message.contains("No Activity found to handle Intent")) {
                    CommonLib.showToast("The selected payment method is not enabled, Please enable or try other method")
                }
            }
        }
    }

    /**
     * A fresh listener per submit. Success opens the status screen, and an error hides the web
     * view, unblocks touches and lets the UPI id's Pay now be tapped again.
     */
    private fun createRazorpayResultListener() = object : PaymentResultListener {
        override fun onPaymentSuccess(razorpayPaymentId: String?) {
            getBindingOrNull()?.razorPayWb?.visibility = View.GONE
            showPaymentStatus()
        }

        override fun onPaymentError(code: Int, response: String?) {
            getBindingOrNull()?.razorPayWb?.visibility = View.GONE
            view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn)?.hideLoading()
            clearKeepScreenOn()
        }
    }

    /**
     * The choice is logged before the null check, so a null product id is still logged but goes no
     * further.
     */
    override fun onGooglePlaySelected(productId: String?) {
        genericViewModel.logPaymentMethodSelected(
            extras.sourceScreenName,
            extras.planId,
            PaymentMethod.GooglePlay.code,
            extras.bookId
        )

        if (productId == null) return

        requestPaymentToken(
            existingOrderId = checkoutViewModel.obfuscatedProfileId,
            planId = extras.planId, amount = extras.amount,
            preferredGateway = "gp", currencyCode = extras.currencyCode!!,
            postalCode = "", locale = extras.locale,
            showId = checkoutViewModel.chapterUnlockParams?.bookId,
            isSubscription = extras.isSubscription
        ) {
            if (it == null) return@requestPaymentToken
            if (checkoutViewModel.obfuscatedProfileId == null) return@requestPaymentToken
            googlePlayView?.showLoader()
            val productIds = ArrayList<String>()
            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(productId)
            productIds.add(productId)
            val queryParamsBuilder = QueryProductDetailsParams.newBuilder()

            // Coin packs query as a subscription or a one-time product by isSubscription, which
            // must then be non-null; the product list is set only on this branch, while plan
            // purchases only mark the product builder as SUBS.
            if (extras.isCoinPayment) {
                if (extras.isSubscription!!) productBuilder.setProductType(
                    BillingClient.ProductType.SUBS
                )
                else productBuilder.setProductType(BillingClient.ProductType.INAPP)
                queryParamsBuilder.setProductList(listOf(productBuilder.build()))
            } else productBuilder.setProductType(BillingClient.ProductType.SUBS)

            // Looks up the product on Google Play and opens the billing flow for it
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // The query runs on the IO dispatcher; everything that touches views or launches
                // billing happens after switching back to Main.
                val billingClient = billingListener?.getBillingClient()
                val productDetails = billingClient?.queryProductDetails(queryParamsBuilder.build())
                    ?.productDetailsList
                    ?.firstOrNull { details -> details.productId == productId }
                withContext(Dispatchers.Main) {
                    if (billingClient == null || productDetails == null) {
                        handleGooglePlayFailure()
                        return@withContext
                    }
                    val detailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                    // The first subscription offer's token is attached when there is one; in-app
                    // products carry no subscription offers and go without.
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
                        detailsParamsBuilder.setOfferToken(offer.offerToken)
                    }
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(detailsParamsBuilder.build()))
                        .build()
                    // The order id and extras are stored before the billing UI opens; the result
                    // of launchBillingFlow is not read here.
                    syncGoogleBilling()
                    billingClient.launchBillingFlow(requireActivity(), flowParams)
                }
            }
        }
    }

    private fun syncGoogleBilling() {
        RadioLyApplication.instance.googleBillingOrderId = checkoutViewModel.obfuscatedProfileId!!
        CommonLib.saveGoogleBillingSyncModel(
            GoogleBillingSyncModel(checkoutViewModel.obfuscatedProfileId!!, "", 0, extras)
        )
    }

    /**
     * Hides the keyboard, then adds the status screen on top instead of replacing this one, under
     * the back-stack name PaymentStatusFragmentTag, so this fragment stays beneath it.
     */
    fun showPaymentStatus(
        paymentExtras: PaymentStatusFragmentExtras? = null, googlePendingPayment: Boolean = false
    ) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(
                view?.rootView?.windowToken,
                0
            )
        var statusFragmentExtras = paymentExtras
        // Without explicit extras they are built from this checkout; coinCost, copied from
        // extras.paymentType in onCreate, must be non-null.
        if (statusFragmentExtras == null) {
            val builder = PaymentStatusFragmentExtras.Builder(checkoutViewModel.coinCost!!)
            builder.currencyCode(extras.currencyCode)
            builder.isCoinPayment(extras.isCoinPayment)
            builder.isRechargedFromUnlock(extras.isRechargedFromUnlock)
            builder.coinAmount(extras.amountOfCoins)
            builder.moduleName(extras.moduleName.orEmpty())
            builder.coupon(extras.coupon)
            builder.rewardsUsed(extras.rewardsUsed)
            builder.googlePendingPayment(googlePendingPayment)
            builder.planAmount(extras.amount)
            builder.chapterUnlockParams(extras.chapterUnlockParams)
            builder.setSourceScreenName(extras.sourceScreenName)
            builder.setOrderId(extras.orderId)
            statusFragmentExtras = builder.build()
        }
        val statusFragment = PaymentStatusFragment.newInstance(statusFragmentExtras)
        (activity as FragmentActivity?)?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            ?.add(R.id.container, statusFragment)
            ?.addToBackStack("PaymentStatusFragmentTag")
            ?.commit()
    }

    /**
     * Shows the PayPal loader and hides it on either early return; once an order id is present it
     * replaces the container with CheckoutWebFragment for the product id.
     */
    override fun onPaypalSelected(productId: String?) {
        genericViewModel.logPaymentMethodSelected(
            extras.sourceScreenName,
            extras.planId,
            PaymentMethod.Paypal.code,
            extras.bookId
        )
        paypalView?.showLoader()
        requestPaymentToken(
            existingOrderId = checkoutViewModel.obfuscatedProfileId,
            planId = extras.planId, amount = extras.amount,
            preferredGateway = "paypal", currencyCode = extras.currencyCode!!,
            postalCode = "", locale = extras.locale,
            showId = checkoutViewModel.chapterUnlockParams?.bookId,
            isSubscription = extras.isSubscription
        ) {
            if (it == null) {
                paypalView?.hideLoader()
                return@requestPaymentToken
            }
            checkoutViewModel.bindUser(it.orderId, it.txnToken)
            if (checkoutViewModel.obfuscatedProfileId == null) {
                paypalView?.hideLoader()
                return@requestPaymentToken
            }

            (activity as FragmentActivity?)?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    R.animator.slide_fade_in_with_zoom,
                    R.animator.slide_fade_out_with_zoom,
                    R.animator.slide_fade_in_pop_with_zoom,
                    R.animator.slide_fade_out_pop_with_zoom
                )
                ?.replace(
                    R.id.container,
                    CheckoutWebFragment.newInstance(productId, extras)
                )
                ?.addToBackStack(null)
                ?.commit()
        }
    }

    /**
     * Reached from a bank tap or from purchaseStateFlow. Paytm fetches a bank form and passes it
     * to showPaytmBankForm; Razorpay submits a netbanking payment for the channel code in the web
     * view. Early returns post ScreenOpenedEvent.
     */
    override fun onNetBankingSelected(channelCode: String, preferredGateway: String) {
        genericViewModel.logPaymentMethodSelected(
            extras.sourceScreenName,
            extras.planId,
            PaymentMethod.NetBanking.code,
            extras.bookId
        )
        setKeepScreenOn()
        requestPaymentToken(
            existingOrderId = checkoutViewModel.obfuscatedProfileId,
            planId = extras.planId, amount = extras.amount,
            preferredGateway = preferredGateway, currencyCode = extras.currencyCode!!,
            postalCode = "", locale = extras.locale,
            showId = checkoutViewModel.chapterUnlockParams?.bookId
        ) {
            if (it == null) {
                EventBus.getDefault().post(ScreenOpenedEvent())
                return@requestPaymentToken
            }
            checkoutViewModel.bindUser(it.orderId, it.txnToken)
            if (checkoutViewModel.obfuscatedProfileId == null || checkoutViewModel.userName == null) {
                EventBus.getDefault().post(ScreenOpenedEvent())
                return@requestPaymentToken
            }
            if (preferredGateway == "paytm") {
                genericViewModel.payWithNetBanking(
                    checkoutViewModel.obfuscatedProfileId!!,
                    checkoutViewModel.userName!!,
                    "NET_BANKING",
                    channelCode
                ).observe(viewLifecycleOwner) { p0 ->
                    showPaytmBankForm(p0 as PaytmProcessTransactionNetBankingResponseBankForm?)
                }
            } else if (preferredGateway == "razorpay") {
                EventBus.getDefault().post(ScreenOpenedEvent())
                if (razorpay != null) {
                    val payload = JSONObject()
                    payload.put("amount", (extras.amount * 100).toInt())
                    payload.put("currency", "INR")
                    payload.put("order_id", checkoutViewModel.userName)
                    payload.put(
                        "contact",
                        if (TextUtils.isEmpty(CommonLib.getUserPhone())) "9876543210" else CommonLib.getUserPhone()
                    )
                    payload.put(
                        "email",
                        (if (!TextUtils.isEmpty(CommonLib.getUserPhone())) CommonLib.getUserPhone() else "9876543210") + "@payments.example"
                    )
                    // The channel code is sent as Razorpay's bank field.
                    payload.put("method", "netbanking")
                    payload.put("bank", channelCode)
                    clearKeepScreenOn()
                    getBindingOrNull()?.razorPayWb?.visibility = View.VISIBLE
                    razorpay?.submit(payload, createRazorpayResultListener())
                } else {
                    clearKeepScreenOn()
                    FirebaseCrashlytics.getInstance().recordException(
                        RazorpayPaymentsFailedException("razorpay instance null for " + CommonLib.getUid())
                    )
                }
            }
        }
    }

    /**
     * Any non-null form sets isRenewal and opens PaymentRedirectFragment; touches are unblocked
     * either way.
     */
    private fun showPaytmBankForm(
        data: PaytmProcessTransactionNetBankingResponseBankForm?
    ) {
        EventBus.getDefault().post(ScreenOpenedEvent())
        if (data != null) {
            checkoutViewModel.isRenewal = true
            (activity as FragmentActivity?)?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    R.animator.slide_fade_in_with_zoom,
                    R.animator.slide_fade_out_with_zoom,
                    R.animator.slide_fade_in_pop_with_zoom,
                    R.animator.slide_fade_out_pop_with_zoom
                )
                ?.replace(R.id.container, PaymentRedirectFragment.newInstance(data, extras))
                ?.addToBackStack(null)
                ?.commit()
        }
        clearKeepScreenOn()
    }

    /**
     * Wraps createPayment: the plan id, gateway and postal code become empty strings when null,
     * extras.ucbData is always added, and onTokenReceived runs on each emission while the view
     * lives. Callers in this fragment never pass the billing address, nonce or payment method id.
     */
    private fun requestPaymentToken(
        existingOrderId: String?, planId: String?,
        amount: Double, preferredGateway: String?, currencyCode: String,
        postalCode: String?, locale: String?, showId: String? = "",
        billingAddressModel: BillingAddressModel? = null,
        paypalNonce: String? = null,
        paymentMethodId: String? = null,
        isSubscription: Boolean? = false,
        onTokenReceived: (PaymentGatewayTokenModel?) -> Unit
    ) {

        genericViewModel.createPayment(
            existingOrderId,
            planId.orEmpty(),
            amount,
            preferredGateway.orEmpty(),
            currencyCode,
            postalCode.orEmpty(),
            locale,
            showId,
            billingAddressModel,
            paypalNonce,
            paymentMethodId,
            isSubscription,
            extras.ucbData
        ).observe(viewLifecycleOwner) { onTokenReceived(it) }
    }

    /**
     * Hides the Google Play loader and re-enables that option so it can be tapped again.
     */
    fun onPaymentCancelled() {
        resetGooglePlayView()
        googlePlayView?.enableSelection()
    }

    fun resetGooglePlayView() {
        googlePlayView?.hideLoader()
    }

    /**
     * The dialog background is made transparent, so only the inflated layout's own drawing shows.
     * Stay closes the popup; Leave also hides the Razorpay web view and triggers the activity's
     * back handling.
     */
    private fun showForceCancelDialog(context: Context) {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.force_cancel_transaction_popup, null)

        val builder =
            AlertDialog.Builder(context)
                .setCancelable(true)
        builder.setView(dialogView)
        val stay = dialogView.findViewById<View>(R.id.stay)
        val leave = dialogView.findViewById<View>(R.id.leave)
        dialog = builder.create()
        if (dialog!!.window != null) dialog!!.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        stay.setOnClickListener { dialog!!.dismiss() }
        leave.setOnClickListener {
            dialog?.dismiss()
            getBindingOrNull()?.razorPayWb?.visibility = View.GONE
            (activity as ComponentActivity?)?.onBackPressed()
        }
        dialog!!.show()
    }

    /**
     * Each call alternates: it dismisses a showing popup, otherwise builds and shows a new one.
     */
    fun toggleForceCancelDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        } else {
            showForceCancelDialog(requireActivity())
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the activity window ignore every touch while a token request or
     * submit runs; clearKeepScreenOn lifts it, and onPause always calls that.
     */
    private fun setKeepScreenOn() {
        this.activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun clearKeepScreenOn() {
        this.activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun setAdjustResizeMode() {
        this.activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * v must already sit in a LinearLayout, since its params are cast to
     * LinearLayout.LayoutParams; sets full width, wrap height and 14 dp side margins.
     */
    private fun applyWideLayout(v: View?) {
        if (v == null) return
        val params = v.layoutParams as LinearLayout.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.setMargins(CommonLib.dpToPx(14f).toInt(), 0, CommonLib.dpToPx(14f).toInt(), 0)
        v.layoutParams = params
    }

    /**
     * Same precondition as applyWideLayout; keeps the view's size and sets 14 dp sides plus a 22
     * dp gap above each option.
     */
    private fun applyMarginLayout(v: View?) {
        if (v == null) return
        val params = v.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
            CommonLib.dpToPx(14f).toInt(), CommonLib.dpToPx(22f)
                .toInt(), CommonLib.dpToPx(14f).toInt(), 0
        )
        v.layoutParams = params
    }

    /**
     * Coin payments show PaymentFailedSheet and return at once; plan purchases hide the Google
     * Play loader and show a toast.
     */
    private fun handleGooglePlayFailure() {
        if (extras.isCoinPayment) {
            PaymentFailedSheet.newInstance(childFragmentManager)
            return
        }
        googlePlayView?.hideLoader()
        CommonLib.showToast("Unable to connect to Google Play. Please try with some other method")
    }

    /**
     * Any exception from building or sending the event is dropped, so analytics cannot stop
     * onCreate.
     */
    private fun logInitiateCheckout(extras: CheckoutOptionsFragmentExtras) {
        try {
            val params = EventParams()
                .put("module_name", extras.moduleName)
                .put("module_id", extras.moduleId)
                .put("screen_name", extras.screenName)
                .put("entity_id", extras.chapterUnlockParams?.entityId)
                .put("entity_type", extras.chapterUnlockParams?.entityType)
                .put("currency", extras.currencyCode)
                .put("amount", extras.amount)
                .put("coins", extras.chapterUnlockParams?.coinsRequired)
                .put("transaction_id", extras.ucbData?.transactionId)
            firebaseEventUseCase.sendEvent("initiate_checkout", params)
        } catch (e: Exception) {
        }
    }

    /**
     * Extras go in as a Parcelable and the optional widget model as a Serializable; onCreate reads
     * both back under these keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            extras: CheckoutOptionsFragmentExtras,
            widgetModel: PaymentWidgetsWrapperModel?
        ): CheckoutOptionsFragment {
            val fragment = CheckoutOptionsFragment()
            val args = Bundle().apply {
                putParcelable(ARG_EXTRAS, extras)
                putSerializable(ARG_WIDGET_MODEL, widgetModel)
            }
            fragment.arguments = args
            return fragment
        }

        private const val ARG_EXTRAS = "arg_extras"
        private const val ARG_WIDGET_MODEL = "arg_widget_model"
    }

    /**
     * Injection and the activity-scoped view models come first, since everything after reads them.
     * Missing extras trigger a back press and an early return. The view model then takes the
     * premium flag, paymentType as coinCost and the unlock params; price is set only for coin
     * payments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance.appComponent.inject(this)
        checkoutViewModel = ViewModelProvider(requireActivity())[PurchaseViewModel::class.java]
        genericViewModel = ViewModelProvider(requireActivity())[LibraryViewModel::class.java]
        checkoutViewModel = ViewModelProvider(requireActivity())[PurchaseViewModel::class.java]
        extras = requireArguments().getParcelableCompat(ARG_EXTRAS, CheckoutOptionsFragmentExtras::class.java) ?: run {
            requireActivity().onBackPressed()
            return
        }
        widgetModel =
            BundleCompat.getSerializable(
                requireArguments(),
                ARG_WIDGET_MODEL,
                PaymentWidgetsWrapperModel::class.java
            )
        // isPremium is force-unwrapped, so the extras must carry it.
        checkoutViewModel.isPurchaseEnabled = extras.isPremium!!
        checkoutViewModel.coinCost = extras.paymentType
        checkoutViewModel.chapterUnlockParams = extras.chapterUnlockParams
        checkoutViewModel.isPremium = extras.isCoinPayment
        genericViewModel.logChapterClosed(
            extras.sourceScreenName,
            extras.amount,
            extras.bookId
        )
        logInitiateCheckout(extras)
        genericViewModel.logCheckoutOption(
            extras.sourceScreenName,
            extras.amount,
            extras.bookId
        )
        genericViewModel.logModuleEvent(
            extras.sourceScreenName,
            extras.amount,
            extras.moduleName.orEmpty(),
            extras.moduleId,
            extras.screenName,
            extras.chapterUnlockParams?.entityId,
            extras.chapterUnlockParams?.entityType,
            extras.bookId
        )
        if (extras.isCoinPayment) {
            checkoutViewModel.price = extras.amount
        }
    }


    /**
     * Reports any coroutine exception to Crashlytics, wrapped in CoroutinesIOException labelled
     * with this fragment's name; the caller supplies the key.
     */
    class CheckoutExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance()
                .recordException(CoroutinesIOException("CheckoutOptionsFragment", exception))
        }
    }

    /**
     * Razorpay result listener that hides the web view and lifts the touch block on success or
     * error; an error that arrives after the binding is gone does nothing.
     */
    inner class CheckoutPaymentListener : PaymentResultWithDataListener {
        override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
            getBindingOrNull()?.razorPayWb?.visibility = View.GONE
            clearKeepScreenOn()
        }

        override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
            if (getBindingOrNull().isNull()) return

            getBindingOrNull()?.razorPayWb?.visibility = View.GONE
            clearKeepScreenOn()
        }
    }

    /**
     * Same handling as CheckoutPaymentListener.
     */
    inner class WalletPaymentListener : PaymentResultWithDataListener {
        override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
            getBindingOrNull()?.razorPayWb?.visibility = View.GONE
            clearKeepScreenOn()
        }

        override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
            if (getBindingOrNull().isNull()) return

            getBindingOrNull()?.razorPayWb?.visibility = View.GONE
            clearKeepScreenOn()
        }
    }

    private fun startPurchaseFlow(
        productId: String,
        params: QueryProductDetailsParams.Builder
    ) {
        val billingClient = billingListener?.getBillingClient()
        billingClient?.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                val productDetails = productDetailsList[0]
                val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken

                val productDetailsParamsBuilder = ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                if (offerToken != null) {
                    productDetailsParamsBuilder.setOfferToken(offerToken)
                }

                val purchaseParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParamsBuilder.build()))
                    .setObfuscatedAccountId(checkoutViewModel.obfuscatedProfileId!!)
                    .setObfuscatedProfileId(CommonLib.getUserId())
                    .build()

                this.syncGoogleBilling()
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    // The client is fetched again from billingListener, so a detach in between
                    // yields a null result, which matches none of the branches below.
                    val result = billingListener?.getBillingClient()?.launchBillingFlow(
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
                        handleGooglePlayFailure()
                    } else if (result == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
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

        /**
         * Same handling as the fragment's other result listeners, declared inside the callback.
         */
        inner class UpiPaymentResultListener : PaymentResultWithDataListener {
            override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
                getBindingOrNull()?.razorPayWb?.visibility = View.GONE
                clearKeepScreenOn()
            }

            override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
                if (getBindingOrNull().isNull()) return

                getBindingOrNull()?.razorPayWb?.visibility = View.GONE
                clearKeepScreenOn()
            }
        }

        override fun onFailure() {
            (view?.findViewById<TextInputEditText>(R.id.vpa_id_edt))?.setError("Invalid VPA")
            (view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn))?.hideLoading()
            clearKeepScreenOn()
        }

        override fun onResponse(isVPAValid: Boolean) {
            if (isVPAValid) {
                if (!activity.isNull() && !getBindingOrNull().isNull()) {
                    val options = JSONObject()
                    options.put("amount", (extras.amount * 100).toInt())
                    options.put("order_id", checkoutViewModel.obfuscatedProfileId)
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
                    clearKeepScreenOn()
                    getBindingOrNull()?.razorPayWb?.visibility = View.VISIBLE
                    razorpay?.submit(
                        options,
                        UpiPaymentResultListener()
                    )
                    view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn)?.hideLoading()
                }
                return
            }
            (view?.findViewById<TextInputEditText>(R.id.vpa_id_edt))?.setError("Invalid VPA")
            (view?.findViewById<LoadingButton>(R.id.upi_collect_pay_now_btn))?.hideLoading()
            clearKeepScreenOn()
        }
    }

    /**
     * Adapts a plain function to a LiveData Observer. equals and hashCode go by the wrapped
     * function, so two wrappers of the same function compare equal, which lets removeObserver find
     * one registered through another.
     */
    private class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(t: Any?) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
