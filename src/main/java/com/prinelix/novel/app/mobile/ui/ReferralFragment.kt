/*
 * Shows the user's referral page in a WebView and offers four buttons that share a referral invite
 * to other apps. The page URL is picked once in onViewCreated from whether the refer promo is
 * valid, and it carries the user id. Two of the buttons may share a remote-config banner image;
 * they show the progress bar first and pass the fragment as the PaymentCallback whose onSuccess or
 * onFailure hides it again. The player is hidden through EventBus while the view exists and shown
 * again in onDestroyView.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProviders
import callbacks.PaymentCallback
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import app.databinding.ReferralHistoryBinding
import app.events.AuthRequiredEvent
import app.events.CommentsRefreshRequestEvent
import app.events.MiniPlayerCrossedEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import app.share.ShareHelper
import app.viewmodel.ExploreViewModel

class ReferralFragment : BaseFragment(), PaymentCallback {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ReferralHistoryBinding? = null

    companion object {
        fun create() : ReferralFragment {
            val fragment = ReferralFragment()
            return fragment
        }
    }

    /**
     * Reading this after onDestroyView throws, which is why the callbacks below read _binding with
     * a null check instead.
     */
    val binding: ReferralHistoryBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields are assigned before super.onCreate, so they are already set when the base
        // class's onCreate runs; the view model comes from the activity's store and is shared with
        // that activity's other fragments.
        sourceName = "50"
        exploreViewModel = ViewModelProviders.of(activity, viewModelFactory).get(ExploreViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Create the View using ViewBinding
        _binding = ReferralHistoryBinding.inflate(inflater, container, false)

        //Notify UI since now we are on ReferralHistoryBinding page
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        // Paired with PlayerVisibilityEvent(true) in onDestroyView, so the player stays hidden
        // only while this view exists.
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        // return binding.root instead of inflater
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object: WebViewClient() {
            // Runs for every page that finishes loading, including pages reached by navigating
            // inside the WebView, so ScreenOpenedEvent can be posted more than once.
            override fun onPageFinished(view: WebView?, url: String?) {
                EventBus.getDefault().post(ScreenOpenedEvent())
            }

            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                // report the renderer crash as handled so the app process is not killed
                return true
            }
        }
        // Set before loadUrl, so each load fetches the page from the network rather than the
        // cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Only the mode path segment differs between the prime and non_prime pages; the user id is
        // the last segment in both.
        if (CommonLib.isReferPromoValid()) {
            binding.webView.loadUrl("https://www.storyapp.example/get_referrals/mode/prime/uid/"+CommonLib.getUserId())
        }
        else {
            binding.webView.loadUrl("https://www.storyapp.example/get_referrals/mode/non_prime/uid/"+CommonLib.getUserId())
        }
        binding.apply {
            container.setOnClickListener { handleBackClick(this@ReferralFragment, it) }

            webView.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    // Only the key-up of Back is consumed, and only while the WebView has history;
                    // returning false lets normal Back handling run, so Back on the first page
                    // leaves the screen.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
                        webView.goBack()
                        return true
                    }
                    return false
                }
            })

            imageOne.setOnClickListener { shareToAnyApp(this, this@ReferralFragment, it) }
            imageFour.setOnClickListener { shareToWhatsApp(this, this@ReferralFragment, it) }
            imageThree.setOnClickListener { shareToInstagram(this@ReferralFragment, it) }
            imageTwo.setOnClickListener { shareToFacebook(this@ReferralFragment, it) }

        }
    }

    /**
     * Hides the progress bar shown by a banner share; sharePrimeReferral never shows it, so hiding
     * it is harmless there. The banner can arrive after the view is gone, with nothing to hide.
     */
    override fun onSuccess() {
        _binding?.progressBar?.visibility = View.GONE
    }

    override fun onFailure() {
        _binding?.progressBar?.visibility = View.GONE
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {}
}

private fun handleBackClick(fragment: ReferralFragment, it: View) {
    fragment.activity?.onBackPressed()
}

/**
 * Without a login it only posts AuthRequiredEvent. A non-empty referral_prime_share_image value
 * selects the banner share, with the progress bar visible until a callback fires; an empty value
 * selects the plain referral share with no progress bar.
 */
private fun shareToAnyApp(binding: ReferralHistoryBinding, fragment: ReferralFragment, it: View) {
    if (CommonLib.isLoggedIn()) {
        val shareImageUrl = RadioLyApplication.instance.remoteConfig.getString("referral_prime_share_image")
        if (!TextUtils.isEmpty(shareImageUrl)) {
            binding.progressBar.visibility = View.VISIBLE
            ShareHelper.shareWithBanner(fragment.activity, CommonLib.getUserId(), null, shareImageUrl, fragment)
        }
        else {
            ShareHelper.sharePrimeReferral(fragment.activity, CommonLib.getUserId(), null)
        }
        // Tracked as soon as either share is started, not after it completes.
        fragment.sessionUseCase.trackReferred("anywhere", "")
    }
    else {
        EventBus.getDefault().post(AuthRequiredEvent())
    }
}

/**
 * Same flow as shareToAnyApp, but with com.whatsapp as the target package and whatsapp as the
 * tracking label.
 */
private fun shareToWhatsApp(binding: ReferralHistoryBinding, fragment: ReferralFragment, it: View) {
    if (CommonLib.isLoggedIn()) {
        val shareImageUrl = RadioLyApplication.instance.remoteConfig.getString("referral_prime_share_image")
        if (!TextUtils.isEmpty(shareImageUrl)) {
            binding.progressBar.visibility = View.VISIBLE
            ShareHelper.shareWithBanner(
                fragment.activity,
                CommonLib.getUserId(),
                "com.whatsapp",
                shareImageUrl, fragment
            )
        } else {
            ShareHelper.sharePrimeReferral(fragment.activity, CommonLib.getUserId(), "com.whatsapp")
        }
        fragment.sessionUseCase.trackReferred("whatsapp", "")
    } else {
        EventBus.getDefault().post(AuthRequiredEvent())
    }
}

/**
 * Unlike the two functions above, this always uses sharePrimeOffer and never the banner or the
 * progress bar.
 */
private fun shareToInstagram(fragment: ReferralFragment, it: View) {
    if (CommonLib.isLoggedIn()) {
        ShareHelper.sharePrimeOffer(fragment.activity, CommonLib.getUserId(), "com.instagram.android")
        fragment.sessionUseCase.trackReferred("instagram", "")
    } else {
        EventBus.getDefault().post(AuthRequiredEvent())
    }
}

private fun shareToFacebook(fragment: ReferralFragment, it: View) {
    if (CommonLib.isLoggedIn()) {
        ShareHelper.sharePrimeOffer(fragment.activity, CommonLib.getUserId(), "com.facebook.katana")
        fragment.sessionUseCase.trackReferred("facebook", "")
    } else {
        EventBus.getDefault().post(AuthRequiredEvent())
    }
}
