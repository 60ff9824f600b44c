/*
 * Shows a writer web page in a WebView and lets that page call back into the app. The companion
 * object builds the page URL from hosts, saved preferences, admin settings and user state.
 * newInstance stores that URL in the arguments, and onViewCreated loads it with an access-token
 * header when the user is logged in. The page reaches the app through the JavaScript object
 * "Android", whose methods run off the UI thread and so use uiHandler for view work. The WebView
 * follows the fragment's pause, resume, destroy and activity-result calls.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import app.databinding.WebviewTabFragmentBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import app.share.hide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.mobile.utils.AdvancedWebView
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import org.greenrobot.eventbus.EventBus
import tracking.UrlTracker
import java.net.URLEncoder

class WriterWebFragment : BaseFragment(), AdvancedWebView.Listener {

    companion object {
        fun newInstance(url: String): WriterWebFragment {
            val fragment = WriterWebFragment()
            val args = Bundle()
            // The URL is read back with getString in onViewCreated; a String is Serializable, so
            // the lookup still finds it.
            args.putSerializable("url", url)
            fragment.arguments = args
            return fragment
        }

        fun buildWriterUrl(isCTA: Boolean): String {
            // a stored writer dashboard url, then the admin-controlled write tab url,
            // take precedence over the default host
            val baseUrl = if (ApiHosts.getApiHost() == ApiHosts.apiHost) {
                "https://test-writer.example/"
            } else {
                "https://writer.example"
            }
            var writerUrl: String = if (TextUtils.isEmpty(UserPrefs.getWriterDashboardUrl())) {
                baseUrl
            } else {
                UserPrefs.getWriterDashboardUrl() ?: ""
            }
            if (!TextUtils.isEmpty(AppSettings.adminControls.writeTabUrl)) {
                writerUrl = AppSettings.adminControls.writeTabUrl!!
            }
            writerUrl = if (isCTA) {
                "$writerUrl?app_version=734&user_tag=" + CommonLib.getUserTg() + "&theme=" + if(CommonLib.isDarkModeEnabled()) "dark" else "light"
            } else {
                "$writerUrl?origin=android&app_version=734&user_tag=" + CommonLib.getUserTg() + "&theme=" + if(CommonLib.isDarkModeEnabled()) "dark" else "light"
            }
            if(CommonLib.isLoggedIn()){
                writerUrl = writerUrl + "&uid=" + CommonLib.getUserId()
            }
            // A pending redirect is URL-encoded as redirect_to and then cleared, so it is added at
            // most once. It is cleared even if encoding throws, in which case the URL has no
            // redirect.
            if (!RadioLyApplication.pendingRedirectUrl.isNullOrEmpty()) {
                try {
                    writerUrl += ("&redirect_to="
                            + URLEncoder.encode(
                        RadioLyApplication.pendingRedirectUrl,
                        "utf-8"
                    ))
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
                RadioLyApplication.pendingRedirectUrl = ""
            }
            return writerUrl
        }

        /** The signed-in user's token goes in a header of the page load, not in its URL. */
        private fun authHeaders(): Map<String, String> =
            if (CommonLib.isLoggedIn()) mapOf("access-token" to (CommonLib.getAccessToken() ?: "")) else emptyMap()
    }

    private var feedActivity: FeedActivity? = null
    private var binding: WebviewTabFragmentBinding? = null
    private lateinit var uiHandler: Handler
    fun getBinding() = binding!!
    private var webView: AdvancedWebView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FeedActivity) {
            feedActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // tabId is assigned before the base onCreate runs.
        tabId = "60"
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebviewTabFragmentBinding.inflate(inflater, container, false)
        // Posted every time the view is created, not only the first time.
        EventBus.getDefault().post(ScreenOpenedEvent())
        return getBinding().root
    }

    override fun onDestroy() {
        // The WebView is destroyed here rather than in onDestroyView, so the webView field can
        // still refer to it after the binding is gone.
        webView?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // getBinding() throws after this point, so it must not be called between onDestroyView and
        // the next onCreateView.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        feedActivity = null
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        webView = getBinding().webView
        webView?.setListener(this, this)
        // Blocks mixed content and turns on JavaScript, which the page needs to call the "Android"
        // interface methods below.
        webView?.setMixedContentAllowed(false)
        webView?.settings?.javaScriptEnabled = true
        webView?.addJavascriptInterface(this, "Android");
        // An empty or missing URL loads nothing; URLs that do load are also passed to UrlTracker.
        arguments?.getString("url")?.takeIf { it.isNotEmpty() }?.also {
            webView?.loadUrl(it, authHeaders())
            UrlTracker.track(it, activity)
        }
        // Created on the thread that runs onViewCreated, the UI thread, so posted work runs there.
        // A JavaScript call that arrives before this line would find uiHandler uninitialised.
        uiHandler = Handler()
        getBinding().container.setPadding(0, CommonLib.getStatusBarHeight(activity), 0, 0)

    }

    /**
     * The listener callbacks are required by AdvancedWebView.Listener and do nothing here.
     */
    override fun onPageStarted(url: String, favicon: Bitmap?) {
    }

    override fun onPageFinished(url: String) {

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

    override fun onMiniPlayerStateChanged(event: MiniPlayerCrossedEvent?) {
    }

    /**
     * Called by page script; both close callbacks only mark AnalyticsConfig as initialized.
     */
    @JavascriptInterface
    fun closeContinueWriting(){
        AnalyticsConfig.setInitialized(true)
    }

    @JavascriptInterface
    fun closePage(){
        AnalyticsConfig.setInitialized(true)
    }

    @JavascriptInterface
    fun handleBingerBackFlow() {
        // This does nothing unless the fragment is hosted by a FolioActivity. The overlay change
        // is posted because WebView calls interface methods on a background thread.
        val act = activity as? FolioActivity ?: return
        uiHandler.post {
            hideNovelOverlay(act)
        }
    }

    private fun hideNovelOverlay(act: FolioActivity) {
        val folioBinding = act.getBinding()
        val novelOverlay = folioBinding.novelOverlay
        novelOverlay.hide()
        // Hides the overlay before popping the back stack.
        act.supportFragmentManager.popBackStack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Passes results on so the WebView can handle the activities it started.
        webView?.onActivityResult(requestCode, resultCode, intent)
    }

    fun getWebView():AdvancedWebView? {
        return webView
    }

    fun loadUrl(url:String?){
        // Sends the same auth header as the first load, so pages loaded later stay signed in.
        webView?.loadUrl(url.toString(), authHeaders())
    }
}
