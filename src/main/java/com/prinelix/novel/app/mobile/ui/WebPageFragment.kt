/*
 * Displays one of four web pages in a WebView, chosen by the page number that newInstance stores.
 * onCreateView reports a screen name for pages 1 to 3. onViewCreated enables JavaScript and loads
 * the URL taken from AppSettings.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.databinding.PrivacyPolicyScreenBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenNameEvent
import com.prinelix.novel.app.shared.AppSettings
import org.greenrobot.eventbus.EventBus
import tracking.UrlTracker

class WebPageFragment : BaseFragment() {

    private var binding: PrivacyPolicyScreenBinding? = null
    val _binding get () = binding!!

    /**
     * Defaults to 1, but onCreate replaces it with the page_num argument.
     */
    private var pageType = 1

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        sourceName = "46"
        super.onCreate(savedInstanceState)
        pageType = arguments?.getInt("page_num")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrivacyPolicyScreenBinding.inflate(inflater, container, false)
        // Page 4 and any other number post no screen name.
        when (pageType) {
            1 -> {
                EventBus.getDefault().post(ScreenNameEvent("Privacy policy"))
            }
            2 -> {
                EventBus.getDefault().post(ScreenNameEvent("Copyright policy"))
            }
            3 -> {
                EventBus.getDefault().post(ScreenNameEvent("Terms & Conditions"))
            }
        }
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webSettings: WebSettings = _binding.policyWebView.settings
        webSettings.javaScriptEnabled = true

        loadPageUrl()

    }

    private fun loadPageUrl() {
        val targetUrl = when (pageType) {
            1 -> { AppSettings.privacyPolicyUrl }
            2 -> { AppSettings.copyrightUrl }
            3 -> { AppSettings.termsUrl }
            4 -> { AppSettings.improveSkillsUrl}
            else -> null
        }

        // A null or empty URL leaves the WebView blank, and nothing is tracked.
        if (!targetUrl.isNullOrEmpty()) {
            _binding.policyWebView.loadUrl(targetUrl)
            UrlTracker.track(targetUrl, activity);
        }
    }

    companion object Factory {

        /**
         * Only the values 1 to 4 lead to a loaded page.
         */
        fun newInstance(pageNum: Int): WebPageFragment {
            val args = Bundle()
            args.putInt("page_num", pageNum)
            return WebPageFragment().apply {
                arguments = args
            }
        }
    }
}
