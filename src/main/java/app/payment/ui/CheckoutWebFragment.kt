/*
 * Hosts a web checkout page in a WebView and turns its JavaScript callbacks into a move to the
 * payment status screen. onCreate reads the product id and checkout extras from the arguments and
 * gets the activity-scoped PurchaseViewModel. onViewCreated then enables JavaScript, registers
 * this fragment as the "Android" bridge and loads the page with the amount, currency, product id
 * and subscription flag as query parameters. Approval callbacks switch to the UI thread and
 * replace the container with PaymentStatusFragment. Leaving through the cancel popup takes the
 * same path with empty ids.
 */
package app.payment.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import ui.viewmodel.BaseViewModel
import app.checkout.PurchaseViewModel
import app.databinding.PaypalPaymentBinding2
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import app.share.getParcelableCompat
import app.bridge.PaymentJsCallbacks
import com.prinelix.novel.R
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras
import org.greenrobot.eventbus.EventBus

class CheckoutWebFragment : BaseFragment<PaypalPaymentBinding2, BaseViewModel>(), PaymentJsCallbacks {

    /**
     * The cancel popup stays null until it is first shown. toggleForceCancelDialog reads it to
     * decide whether to dismiss or show.
     */
    private var dialog: AlertDialog? = null
    private var prodId: String? = ""
    private lateinit var extras: CheckoutOptionsFragmentExtras
    lateinit var checkoutViewModel: PurchaseViewModel

    companion object {
        /**
         * These argument keys must match the ones read back in onCreate.
         */
        fun newInstance(productId: String?, extra: CheckoutOptionsFragmentExtras) =
            CheckoutWebFragment().apply {
                arguments = Bundle().apply {
                    putString("prod_id", productId)
                    putParcelable("arg_extras", extra)
                }
            }
    }

    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }

    override fun createBinding(): PaypalPaymentBinding2 {
        return PaypalPaymentBinding2.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is scoped to the activity, so coinCost set earlier in checkout is visible here.
        // replacePaymentStatusFragment needs coinCost to be non-null.
        checkoutViewModel = ViewModelProvider(requireActivity())[PurchaseViewModel::class.java]
        prodId = arguments?.getString("prod_id")
        // If there are no arguments or no parcelable under "arg_extras", extras is not assigned
        // and the activity is asked to go back.
        arguments?.let {
            it.getParcelableCompat("arg_extras", CheckoutOptionsFragmentExtras::class.java)
        }?.let {
            extras = it
        } ?: kotlin.run {
            getActivity()?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fires 800 ms after view creation and posts events that hide the player and request a
        // comments refresh. The Handler uses the looper of the thread that creates it, which is
        // the main thread here.
        Handler().postDelayed({
            postPaymentEvents()
        }, 800)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().logo.setOnClickListener {
            onBackClicked(it)
        }
        getBinding().paypalWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                getBinding().progressBar.progress = newProgress
            }
        }

        // The page's scripts need this to call the @JavascriptInterface methods below through the
        // "Android" object.
        getBinding().paypalWebView.settings.javaScriptEnabled = true
        getBinding().paypalWebView.addJavascriptInterface(this, "Android")
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptThirdPartyCookies(getBinding().paypalWebView)
        // The query is built from string templates. For example, amount 499, currency "INR" and
        // isSubscription false give "amount=499&currency=INR&…&is_subscription=false".
        getBinding().paypalWebView?.loadUrl("https://payments.readerapp.example/paypal_checkout?amount=${extras.amount}&currency=${extras.currencyCode}&prod_id=${prodId}&app_version=734&is_subscription=${extras.isSubscription}")
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /*
     Dismisses the cancel popup if it is showing, otherwise shows it
     */
    fun toggleForceCancelDialog() {
        // Checking isShowing means a second toggle closes an open popup instead of opening another
        // one.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        } else {
            showForceCancelDialog(requireActivity())
        }
    }

    /**
     * Each call builds a new dialog and overwrites the field, so only the latest popup is tracked.
     */
    private fun showForceCancelDialog(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.force_cancel_transaction_popup, null)
        val dialogBuilder = AlertDialog.Builder(context).setCancelable(true)
        dialogBuilder.setView(contentView)

        val stayButton = contentView.findViewById<View>(R.id.stay)
        val leaveButton = contentView.findViewById<View>(R.id.leave)
        dialog = dialogBuilder.create()
        // A transparent window background lets the custom layout's own shape show in place of the
        // default dialog frame.
        if (dialog!!.window != null)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        stayButton.setOnClickListener {
            onStayClicked(it)
        }
        leaveButton.setOnClickListener {
            onLeaveClicked(it)
        }
        dialog!!.show()
    }

    private fun onStayClicked(view: View) {
        dialog!!.dismiss()
    }

    private fun onLeaveClicked(view: View) {
        // Leaving is sent to the status screen as a payment with empty transaction, order and
        // subscription ids.
        showPaymentStatus(paypalTid = "", paypalOrderId = "", subscriptionId = "")
        dialog?.dismiss()
    }

    /**
     * runOnUiThread runs the block at once when already on the UI thread and posts it otherwise.
     * Nothing happens if the fragment has no activity.
     */
    private fun showPaymentStatus(paypalTid: String?, paypalOrderId: String?, subscriptionId: String?) {
        getActivity()?.runOnUiThread {
            replacePaymentStatusFragment(paypalTid, paypalOrderId, subscriptionId)
        }
    }

    /**
     * Replaces R.id.container and adds the change to the back stack, so Back returns to this
     * checkout page. The builder starts from coinCost, which the !! requires to be non-null.
     */
    private fun replacePaymentStatusFragment(paypalTid: String?, paypalOrderId: String?, subscriptionId: String?) {
        getActivity()?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
            ?.replace(R.id.container, PaymentStatusFragment.newInstance(
                PaymentStatusFragmentExtras.Builder(checkoutViewModel.coinCost!!).apply {
                    currencyCode(extras.currencyCode)
                    paypalTid(paypalTid)
                    paypalOrderId(paypalOrderId)
                    paypalSubscriptionId(subscriptionId)
                    rewardsUsed(extras.rewardsUsed)
                    planAmount(extras.amount)
                    chapterUnlockParams(extras.chapterUnlockParams)
                }.build()))
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun postPaymentEvents() {
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
    }

    /**
     * A one-time payment reaches the status screen with the transaction and order ids and an empty
     * subscription id.
     */
    private fun onApprovedOnUiThread(transactionId: String?, orderId: String?) {
        showPaymentStatus(transactionId, orderId, subscriptionId = "")
    }

    private fun onSubscriptionApprovedOnUiThread(subscriptionId: String?, orderId: String?) {
        // If subscriptionId is null, the approval is dropped and no status screen is shown.
        subscriptionId?.let {
            showPaymentStatus(paypalTid = "", subscriptionId = subscriptionId, paypalOrderId = orderId)
        }
    }

    /**
     * The page script calls this on a WebView background thread, so the work is moved to the UI
     * thread. Payer email, name and status are received but not passed on.
     */
    @JavascriptInterface
    override fun onPaypalPaymentApproved(transactionId: String, payerEmail: String?, payerName: String?, orderId: String?, status: String?) {
        getActivity()?.runOnUiThread {
            onApprovedOnUiThread(transactionId, orderId)
        }
    }

    @JavascriptInterface
    override fun onPaypalPaymentApprovedSubscription(orderId: String?, subscriptionId: String?) {
        getActivity()?.runOnUiThread {
            onSubscriptionApprovedOnUiThread(subscriptionId, orderId)
        }
    }

    /**
     * This and every bridge method below belong to PaymentJsCallbacks but do nothing on this
     * screen, so page calls to them have no effect.
     */
    @JavascriptInterface
    override fun onPaypalSmartButtonClicked() {
        // Do Nothing
    }

    @JavascriptInterface
    override fun onPlanSelected(planId: String?, amount: Int, planName: String?, planType: String?) {
        // Do Nothing
    }

    @JavascriptInterface
    override fun onPaymentSuccess() {
        // Do Nothing
    }

    @JavascriptInterface
    override fun onPaymentFailed() {
        // Do Nothing
    }

    @JavascriptInterface
    override fun finishPaymentFlow() {
        // Do Nothing
    }

    @JavascriptInterface
    override fun onRenewPlansClicked() {
        // Do Nothing
    }

    @JavascriptInterface
    override fun onCopyToClipBoard(text: String) {
        // Do Nothing
    }

    @JavascriptInterface
    override fun shareBannerClicked() {
        // Do Nothing
    }

    @JavascriptInterface
    override fun saveRecentlyCreatedOrderId(orderId: String?) {
        // Do Nothing
    }
}
