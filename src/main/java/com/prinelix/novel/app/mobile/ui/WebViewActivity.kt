/*
 * Hosts a full-screen web page given by the url extra and exposes this activity to the page's
 * JavaScript as Android. onCreate injects analytics, wires the web view listener and bridge, and
 * adjusts writer-site URLs, then loads and tracks the page; launch is the usual way in. The page
 * drives the activity through the bridge methods: it can close the screen, return a published book
 * id, post a checkout CTA, or forward tracking events. Lifecycle calls and activity results are
 * passed on to mWebView.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.bridge.PageBridge
import app.databinding.FullscreenWebViewBinding
import app.events.CheckoutEvent
import app.events.CloseWebViewEvent
import app.events.ScreenOpenedEvent
import app.ui.OrientationUtils
import app.util.isTrue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.utils.AdvancedWebView
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.IncentWeb
import com.prinelix.novel.model.TrackingResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import tracking.UrlTracker

class WebViewActivity : AppCompatActivity(), AdvancedWebView.WebViewListener, PageBridge {
    private lateinit var mWebView: AdvancedWebView
    private lateinit var binding: FullscreenWebViewBinding

    private var reloadPending = false
    private var reloadOnResume = false
    private var standAlone: Boolean = false

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    private fun hideProgressBar() {
        binding.mainProgressbar.visibility = View.GONE
    }

    /**
     * Page-load, error and download callbacks from AdvancedWebView are accepted but take no action
     * here.
     */
    override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
    }

    override fun onPageReady(url: String?) {
    }

    /**
     * Page JavaScript calls this through the Android object; it closes the screen exactly like
     * closePage.
     */
    @JavascriptInterface
    override fun back_button_pressed() {
        closePage()
    }

    @JavascriptInterface
    override fun closePage() {
        // Posted before finish so subscribers learn that the web screen is closing.
        EventBus.getDefault().post(CloseWebViewEvent())
        finish()
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
    }

    /**
     * Returns the published book to the caller as result code 12312, with book_id and
     * IS_FROM_BOOK_PUBLISH set to true, and then closes.
     */
    @JavascriptInterface
    override fun handlePublishedClick(bookId: String?) {
        val intent = Intent()
        intent.putExtra("book_id", bookId)
        intent.putExtra("IS_FROM_BOOK_PUBLISH", true)
        setResult(12312, intent)
        finish()
    }

    override fun onDownloadRequested(
        url: String?, suggestedFilename: String?, mimeType: String?,
        contentLength: Long, contentDisposition: String?, userAgent: String?
    ) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result is also handed to mWebView, so requests the web view started itself get
        // their answers.
        mWebView.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        if (standAlone) {
            super.onBackPressed()
        }
        if (mWebView.originalUrl == "https://writer.storyhub.example/login") {
            super.onBackPressed()
        } else if (mWebView.originalUrl == "https://writer.storyhub.example/logout") {
            super.onBackPressed()
        }
        // When mWebView.onBackPressed() returns false, the activity stays open; otherwise back is
        // passed to the system.
        if (!mWebView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        binding =
            FullscreenWebViewBinding.inflateFullscreenWebView(layoutInflater)

        // Injection must happen before trackScreenView, because fireBaseEventUseCase is lateinit
        // and would throw if read first.
        RadioLyApplication.instance.sharedDiComponent.inject(this)

        EventBus.getDefault().post(ScreenOpenedEvent())
        setContentView(binding.root)
        fireBaseEventUseCase.trackScreenView("external_urls_screen")

        mWebView = binding.webView

        mWebView.setListener(this, this)

        mWebView.setMixedContentAllowed(false)
        // The bridge is registered and JavaScript is enabled before loadUrl, so the first page can
        // already call the Android object.
        mWebView.addJavascriptInterface(this, "Android")

        var settings = mWebView.settings
        settings.javaScriptEnabled = true

        standAlone = intent.getBooleanExtra(
            "STAND_ALONE",
            false
        ).isTrue()

        // A missing or empty url, or any exception while loading or tracking, shows Invalid Url
        // and closes the activity.
        try {
            if (intent.hasExtra("url") && !intent.getStringExtra("url").isNullOrEmpty()) {
                var url = intent.getStringExtra("url").toString()
                // Writer-site URLs get extra tab parameters from CommonLib.appendWriteTabParams,
                // except when the screen is opened stand-alone.
                if (url.startsWith("https://writer.storyhub.example") && !standAlone) {
                    url = CommonLib.appendWriteTabParams(url)
                }
                mWebView.loadUrl(url)
                UrlTracker.track(
                    url,
                    this
                )
            } else {
                CommonLib.showToast("Invalid Url")
                finish()
            }
        } catch (e: Exception) {
            CommonLib.showToast("Invalid Url")
            finish()
        }
    }

    override fun onDestroy() {
        mWebView.onDestroy()
        super.onDestroy()
        hideProgressBar()
    }

    override fun onPause() {
        // Pause and resume are forwarded to mWebView; when a reload is due on resume, the view is
        // reloaded instead of resumed.
        if (!reloadOnResume) mWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (reloadOnResume) {
            reloadOnResume = false
            mWebView.reload()
        } else {
            mWebView.onResume()
        }

        if (reloadPending) {
            mWebView.reload()
            reloadPending = false
        }
    }

    @JavascriptInterface
    override fun propsData(props: String?) {
        Log.d("WebViewActivity", "invitePropsData: $props")
        // Malformed JSON is recorded to Crashlytics and treated as null.
        val incentWeb: IncentWeb? = try {
            Gson().fromJson(
                props,
                IncentWeb::class.java
            )
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
            null
        }
        // If nothing was parsed or cta is null or empty, the screen closes; a non-empty cta is
        // posted as a CheckoutEvent and the page stays open.
        if (incentWeb?.props?.cta.isNullOrEmpty()) {
            finish()
        } else {
            EventBus.getDefault().post(CheckoutEvent(incentWeb?.props?.cta))
        }
    }

    @JavascriptInterface
    override fun trackEvents(trackingJson: String?) {
        // A null string does nothing. Each entry of the parsed tracking map becomes one
        // trackMapEvent call, so a map with two entries sends two events. Parse failures are
        // recorded to Crashlytics and send nothing.
        trackingJson?.let {
            val gson = Gson()
            val trackerEvent: TrackingResponse? = try {
                gson.fromJson(it, TrackingResponse::class.java)
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                null
            }
            trackerEvent?.let { event ->
                event.tracking?.forEach {
                    fireBaseEventUseCase.trackMapEvent(it.key, it.value)
                }
            }
        }
    }

    companion object WebViewCompanion {
        @JvmStatic
        fun launch(context: Context, url: String?, title: String?) {
            // A null url shows a toast instead of launching. An empty url is let through and
            // rejected later in onCreate.
            if (url != null) {
                val intent = Intent(context, WebViewActivity::class.java)
                // NEW_TASK lets callers start the activity from a context that is not an activity,
                // such as the application.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("url", url)
                intent.putExtra("arg_title", title)
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Unable to open url!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
