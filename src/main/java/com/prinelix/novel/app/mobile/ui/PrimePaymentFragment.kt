/*
 * Hosts a web page for the premium membership screen and exposes this fragment to that page's
 * scripts as a JavaScript object named "Android". The arguments set by newInstance pick the page.
 * Mode 0 loads one page and mode 1 loads another that has the user id in its path. While the view
 * exists, the fragment posts EventBus events that hide the player controls, and it shows them
 * again when the view is destroyed. Page callbacks reach the rest of the app only by posting
 * EventBus events or writing to the clipboard.
 */
package com.prinelix.novel.app.mobile.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.databinding.PrimeV2FragmentBinding
import app.events.CommentsRefreshRequestEvent
import app.events.BannerShareEvent
import app.events.LoginEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.bridge.PaymentJsCallbacks
import org.greenrobot.eventbus.EventBus
import callbacks.PaymentCallback

class PrimePaymentFragment: Fragment(), PaymentCallback, PaymentJsCallbacks {

    /**
     * Both view models are scoped to the hosting activity and shared with other screens in it.
     */
    lateinit var referViewModel: LibraryViewModel
    lateinit var vipViewModel: ExploreViewModel
    private var shareMode: Int = 0
    private var shareType: String? = null
    private var sharedShow: StoryModel? = null
    /**
     * Filled in by the injection at the start of onCreate. It must be set before trackScreenView
     * is called there.
     */
    lateinit var fireBaseEventUsecase: AnalyticsTracker
    private var binding: PrimeV2FragmentBinding? = null
    fun getBinding(): PrimeV2FragmentBinding {
        return binding!!
    }

    private fun loadUrl(url: String) {
        getBinding().webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run first because fireBaseEventUsecase is used further down in this
        // method.
        RadioLyApplication.getInstance().getAppComponent().inject(this)

        referViewModel = ViewModelProviders.of(requireActivity()).get(LibraryViewModel::class.java)
        vipViewModel = ViewModelProviders.of(requireActivity()).get(ExploreViewModel::class.java)
        // Throws if the fragment has no arguments bundle. A missing "mode" key reads as 0, which
        // loads the first page.
        shareMode = arguments?.getInt("mode")!!
        shareType = arguments?.getString("share_type")
        // The cast gives null when the key is absent, but a value of another type throws
        // ClassCastException.
        sharedShow = arguments?.get("shared_show") as StoryModel?
        fireBaseEventUsecase.trackScreenView("pocket_vip_refer_screen")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrimeV2FragmentBinding.inflate(inflater, container, false)

        // Posted every time the view is created, including after returning from the back stack.
        EventBus.getDefault().post(CommentsRefreshRequestEvent())

        //to hide player controls
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        return getBinding().root
    }

    private fun onBackButtonClicked(fragment: PrimePaymentFragment, it: View) {
        // Asks the hosting activity to go back, and does nothing once the fragment is detached.
        fragment.activity?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //to show player controls
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        // The WebView is destroyed before the binding is dropped, so its resources are released
        // while it can still be reached. Any getBinding call after this method throws.
        getBinding().webView.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().image.setOnClickListener { v ->
            onBackButtonClicked(this@PrimePaymentFragment, v)
        }

        setupWebView()
        // Any mode other than 0 or 1 loads no page.
        if(shareMode == 0) {
            loadUrl("https://payments.example/prime_locked")
        } else if(shareMode == 1) {
            loadUrl("https://payments.example/prime_unlocked/profile/${CommonLib.getUserId()}")
        }

        // A tap on the layout posts LoginEvent(true) for subscribers to handle.
        getBinding().layout.setOnClickListener {this@PrimePaymentFragment.onInfoClicked(it)  }
    }

    private fun onInfoClicked(it: View) {
        EventBus.getDefault().post(LoginEvent(true))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        getBinding().webView.apply {
            // JavaScript must be on for the page to call the "Android" object.
            settings?.javaScriptEnabled = true
            // Every load goes to the network instead of using cached responses.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // The page can call only the methods marked @JavascriptInterface under this name, and
            // those calls arrive on the WebView's own thread, not the main thread.
            addJavascriptInterface(this@PrimePaymentFragment, "Android")
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the progress indicator once a page finishes loading, after
                    // onPageStarted showed it.
                    getBinding().progress.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    getBinding().progress.visibility = View.VISIBLE
                }

            }
        }
    }

    @JavascriptInterface
    override fun finishPaymentFlow() {
    }

    override fun onSuccess() {
        // Success and failure both post the same ScreenOpenedEvent, so subscribers cannot tell the
        // two outcomes apart.
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    override fun onFailure() {
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    @JavascriptInterface
    override fun onPlanSelected(
        planId: String?,
        amount: Int,
        planName: String?,
        planType: String?
    ) {
        //do nothing
    }

    @JavascriptInterface
    override fun shareBannerClicked() {
        // Turns the page's banner tap into a BannerShareEvent(true), leaving the actual share to
        // whatever subscribes.
        EventBus.getDefault().post(BannerShareEvent(true))
    }

    @JavascriptInterface
    override fun onPaymentSuccess() {

    }

    @JavascriptInterface
    override fun onRenewPlansClicked() {
    }

    @JavascriptInterface
    override fun onPaymentFailed() {

    }

    /**
     * Copies text supplied by the page to the clipboard under the label "coupon". It does nothing
     * when the fragment is not attached to an activity.
     */
    @JavascriptInterface
    override fun onCopyToClipBoard(text: String) {
        activity?.let {
            val clipboard = ContextCompat.getSystemService(
                requireActivity(),
                ClipboardManager::class.java
            )
            val clip = ClipData.newPlainText("coupon", text)
            clipboard?.setPrimaryClip(clip)
        }
    }

    @JavascriptInterface
    override fun onPaypalPaymentApproved(
        transactionId: String,
        payerEmail: String?,
        payerName: String?,
        payerId: String?,
        status: String?
    ) {
        //do nothing
    }

    @JavascriptInterface
    override fun onPaypalPaymentApprovedSubscription(orderId: String?, subscriptionId: String?) {
        //do nothing
    }

    @JavascriptInterface
    override fun onPaypalSmartButtonClicked() {
        //do nothing
    }

    @JavascriptInterface
    override fun saveRecentlyCreatedOrderId(orderId: String?) {
        //do nothing
    }

    companion object {

        /**
         * The argument keys must match the ones read in onCreate. sharedShow goes in through
         * putSerializable, so it may be null.
         */
        fun newInstance(mode:Int, shareType:String, sharedShow: StoryModel?): PrimePaymentFragment {
            val args = Bundle()
            args.putInt("mode", mode)
            args.putString("share_type",shareType)
            args.putSerializable("shared_show",sharedShow)
            val fragment = PrimePaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
