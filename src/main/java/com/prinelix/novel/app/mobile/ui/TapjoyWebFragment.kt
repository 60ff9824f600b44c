/*
 * Hosts a web page in an AdvancedWebView and lets that page open a Tapjoy offer wall.
 * onViewCreated registers the fragment as the page listener and as the "Android" script bridge,
 * loads the argument URL with device query parameters added, and asks the view model to close the
 * banner. When the page calls otherAssetProps, query parameters from its CTA link go to
 * openOfferWall. openOfferWall sets the Tapjoy activity, shows the progress bar and connects
 * through TapjoyInitializer with this fragment as placement listener. Each TJPlacementListener
 * callback is reported through trackAdEvent, and the bar is hidden when a request fails, content
 * is ready or the page finishes.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.network.api.launchMain
import app.databinding.TapJoyWebViewBinding
import app.viewmodel.ViewModelFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.utils.AdvancedWebView
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.RequestBuilderFactory
import com.prinelix.novel.model.IncentWeb
import com.prinelix.novel.model.mystore.OpenTapjoyOfferWall
import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy
import javax.inject.Inject
import wallet.OfferWallViewModel

class TapjoyWebFragment : Fragment(), AdvancedWebView.Listener, TJPlacementListener {

    companion object {
        /**
         * The keys "web_url" and "banner_id" must match the ones read back in onViewCreated.
         */
        fun newInstance(url: String, bannerId: String) = TapjoyWebFragment().apply {
            arguments = bundleOf(
                "web_url" to url,
                "banner_id" to bannerId
            )
        }
    }

    /**
     * Set in onCreateView; getBinding() throws NullPointerException while it is still null.
     */
    private var binding: TapJoyWebViewBinding? = null
    fun getBinding() = binding!!
    private lateinit var viewModel: OfferWallViewModel

    @Inject lateinit var appViewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because the provider on the next line reads
        // appViewModelFactory.
        RadioLyApplication.instance.appComponent().inject(this)
        viewModel = ViewModelProvider(this, appViewModelFactory)[OfferWallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TapJoyWebViewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().webView.setListener(this, this)
        getBinding().webView.setMixedContentAllowed(false)
        getBinding().webView.settings?.javaScriptEnabled = true
        // Page script can call only the @JavascriptInterface methods of this fragment (closePage,
        // otherAssetProps), through the object named "Android".
        getBinding().webView.addJavascriptInterface(this, "Android")
        // Without a "web_url" argument nothing is loaded, but the banner is still closed below.
        arguments?.let {
            it.getString("web_url")?.also { url ->
                getBinding().webView.loadUrl(buildUrl(url))
            }
        }
        // A missing "banner_id" is passed on as an empty string.
        viewModel.closeBanner(arguments?.getString("banner_id") ?: "")
    }

    /**
     * Appends advertising_id, platform=android, device_create_time and app-version=734, in that
     * order, to the query of baseUrl.
     */
    private fun buildUrl(baseUrl: String): String {
        return RequestBuilderFactory.createRequestBuilder(baseUrl)
            .addQueryParameter("advertising_id", CommonLib.getGoogleAdId())
            .addQueryParameter("platform", "android")
            .addQueryParameter("device_create_time", CommonLib.getDeviceCreateTime().toString())
            .addQueryParameter("app-version", "734")
            .build().toString()
    }

    @JavascriptInterface
    fun closePage() {
        // Bridge methods run on the WebView's JavaScript thread, so back navigation goes through
        // launchMain in the fragment's lifecycle scope.
        lifecycleScope.launchMain { activity?.onBackPressed() }
    }

    @JavascriptInterface
    fun otherAssetProps(props: String?) {
        // JSON that fails to parse is recorded to Crashlytics and treated as null, so no offer
        // wall opens.
        val incentWeb: IncentWeb? = try {
            Gson().fromJson(props, IncentWeb::class.java)
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
            null
        }
        if (incentWeb?.props?.cta.isNullOrEmpty().not()) {
            try {
                val uri = Uri.parse(incentWeb?.props?.cta)
                val placementName = uri.getQueryParameter("placement_name") ?: ""
                val clientAsset = uri.getQueryParameter("client_asset") ?: ""
                val clientAssetAction = uri.getQueryParameter("client_asset_action") ?: ""
                openOfferWall(placementName, clientAsset, clientAssetAction)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (t: Throwable) {
                t.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    private fun openOfferWall(
        placementName: String,
        clientAsset: String,
        clientAssetAction: String
    ) {
        // Tapjoy's activity is set before connecting. The progress bar stays visible until a
        // failure, content-ready or page-finished callback hides it.
        viewModel.trackAdEvent("on_init", "tapjoy")
        attachTapjoyActivity()
        lifecycleScope.launchMain {
            getBinding().progressBar.visibility = View.VISIBLE
        }
        TapjoyInitializer.connectTapjoy(
            openTapjoyOfferWall = OpenTapjoyOfferWall(placementName, clientAsset, clientAssetAction),
            listener = this,
            tapjoyPublisherKey = getString(R.string.tapjoy_key)
        )
    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {

    }

    override fun onPageFinished(url: String) {
        lifecycleScope.launchMain { getBinding().progressBar.visibility = View.GONE }
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
    }

    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {
    }

    override fun onExternalPageRequest(url: String) {
    }

    override fun onRequestSuccess(placement: TJPlacement) {
        viewModel.trackAdEvent("on_request_success", "tapjoy")
    }

    /**
     * Null-aware access skips the progress bar when the binding is gone.
     */
    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        viewModel.trackAdEvent("on_request_failure", "tapjoy")
        lifecycleScope.launchMain { binding?.progressBar?.visibility = View.GONE }
    }

    /**
     * showContent runs only when the placement reports ready content and the fragment is still
     * added with an activity. For any non-null placement the bar is hidden either way. The event
     * is always tracked; a null placement sends the text "null" for both flags.
     */
    override fun onContentReady(placement: TJPlacement?) {
        placement?.apply {
            if (isContentReady && isAdded && activity != null) {
                requireActivity().runOnUiThread {
                    doNothing()
                }
                showContent()
            }
            lifecycleScope.launchMain { getBinding().progressBar.visibility = View.GONE }
        }
        viewModel.trackAdEvent(
            "on_content_ready",
            "tapjoy",
            mapOf(
                "is_content_ready" to placement?.isContentReady.toString(),
                "is_content_available" to placement?.isContentAvailable.toString()
            )
        )
    }

    private fun doNothing(){

    }
    override fun onContentShow(placement: TJPlacement) {
        viewModel.trackAdEvent("on_content_show", "tapjoy")
    }

    override fun onContentDismiss(placement: TJPlacement) {
        viewModel.trackAdEvent("on_content_dismiss", "tapjoy")
    }

    /**
     * Purchase and reward requests are only tracked here; nothing is granted in this fragment.
     */
    override fun onPurchaseRequest(
        placement: TJPlacement,
        request: TJActionRequest,
        productId: String
    ) {
        viewModel.trackAdEvent("on_purchase_request", "tapjoy")
    }

    override fun onRewardRequest(
        placement: TJPlacement, request: TJActionRequest,
        itemId: String, quantity: Int
    ) {
        viewModel.trackAdEvent("on_reward_request", "tapjoy")
    }

    override fun onClick(placement: TJPlacement) {
        viewModel.trackAdEvent("on_click", "tapjoy")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Passes the result on so the web view can handle activities it started.
        getBinding().webView.onActivityResult(requestCode, resultCode, intent)
    }

    private fun attachTapjoyActivity() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // page asks for the offer wall.
        Tapjoy.setActivity(requireActivity())
    }
}
