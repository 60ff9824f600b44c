/*
 * Wraps an IronSource banner behind AdViewController: construction logs an init event, starts the
 * SDK if the shared flag says it is not yet up, then builds the banner layout and its listener.
 * loadAd asks the SDK to fill that layout, and the listener later passes results to adCallback, to
 * eventListener, or to analytics. Analytics events are logged only when eventListener is null, so
 * an instance reports either to the server listener or to analytics, never both. loadAd and
 * destroy must run only after construction, since both use the layout created in createBanner.
 */
package app.ads

import android.app.Activity

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.prinelix.novel.R
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.SizeModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

import server.AdViewController
import server.ServerListener

import app.ui.ToastHelper

import ads.rewarded.AdListener2

class IronSourceBannerAd(
    private val activity: Activity,
    private val adUnitId: String,
    private val adPlacements: AdPlacements,
    private val userAdHash: String?,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val adCallback: AdListener2?,
    private val eventListener: ServerListener?
) : AdViewController {
    /**
     * Set only by createBanner; reading it earlier throws UninitializedPropertyAccessException. A
     * second createBanner call replaces the layout and its listener.
     */
    private lateinit var mAdView: IronSourceBannerLayout

    /**
     * Order matters here: IronSource init is requested before the banner is created. mAdView is
     * only assigned in createBanner, so loadAd and destroy depend on this block having
     * run.
     */
    init {
        // The init event goes to analytics only when there is no eventListener, matching the rule
        // in the listener callbacks.
        if (eventListener==null)
        fireBaseEventUseCase.logAdEvent(
            "onAdInit",
            adPlacements.toString(),
            AdType.BANNER.toString(),
            "IRON_SOURCE",
            adUnitId,
            null,
            userAdHash = userAdHash
        )
        // The shared flag turns true only in the SDK completion callback, so an instance built
        // before that callback runs will also call initIronSource.
        if (!RadioLyApplication.isIronSourceInitialized) {
            initIronSource()
        }

        createBanner(adUnitId)
    }

    private fun initIronSource() {
        // The app key comes from string resources and is sent with all three ad units, so one init
        // covers rewarded, interstitial and banner ads.
        val appKey = activity.getString(R.string.iron_source_app_key)
        IronSource.init(
            activity,
            appKey,
            { onIronSourceInitialized() },
            IronSource.AD_UNIT.REWARDED_VIDEO,
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.BANNER
        )
    }

    private fun onIronSourceInitialized() {
        // Shared with the interstitial class, which reads the same flag before deciding to init.
        RadioLyApplication.isIronSourceInitialized = true
    }

    /**
     * No work is needed on resume or pause for this banner.
     */
    override fun resume() {
    }

    /**
     * The load result arrives later through the listener set in createBanner. The two listener
     * calls here only report that a load started.
     */
    override fun loadAd() {
        IronSource.loadBanner(mAdView, adUnitId)
        eventListener?.onServerDisconnected("IRON_SOURCE")
        eventListener?.onServerUpdated("IRON_SOURCE")
    }

    override fun destroy() {
        // Uses the layout from createBanner; calling this before construction finishes would
        // throw.
        IronSource.destroyBanner(mAdView)
    }

    override fun pause() {
    }

    /**
     * The listener reads the callback through this getter each time, so every event goes to the
     * callback passed in at construction.
     */
    fun getAdCallback(): AdListener2? {
        return adCallback
    }

    /**
     * Inside the listener, adUnitId refers to this parameter, which shadows the property, so
     * analytics events carry whatever id was passed here.
     */
    fun createBanner(adUnitId: String) {
        // create banner instance
        mAdView = IronSource.createBanner(activity, ISBannerSize.BANNER)

        // set the banner listener
        mAdView.levelPlayBannerListener = object : LevelPlayBannerListener {
            override fun onAdClicked(info: AdInfo?) {
                // A click goes to the server listener first, then to the callback.
                eventListener?.onServerRemoved("IRON_SOURCE")
                getAdCallback()?.onAdClicked()
            }

            // Leaving the app triggers no callback or log.
            override fun onAdLeftApplication(info: AdInfo?) {
            }

            override fun onAdLoadFailed(error: IronSourceError?) {
                // With a null error, the template yields the text "null", and the same text goes
                // to the toast, the server message and the analytics reason.
                ToastHelper.showMessage("${error?.errorMessage}")
                getAdCallback()?.onAdFailed()
                eventListener?.onServerMessage(
                    "${error?.errorMessage}",
                    "IRON_SOURCE"
                )
                if (eventListener == null) {
                    fireBaseEventUseCase.logAdEvent(
                        "onAdFailedToLoad",
                        adPlacements.toString(),
                        AdType.BANNER.toString(),
                        "IRON_SOURCE",
                        adUnitId,
                        "${error?.errorMessage}",
                        userAdHash = userAdHash
                    )
                }
            }

            // On success the callback gets the layout itself, so the caller is responsible for
            // adding it to a view.
            override fun onAdLoaded(info: AdInfo?) {
                ToastHelper.showMessage("${info?.adNetwork}")
                // The size is fixed at 320 by 50, not read from the layout.
                getAdCallback()?.onAdLoaded(
                    mAdView,
                    SizeModel(320, 50)
                )
                // Three listener calls mark the load as finished for the server listener.
                eventListener?.onServerFailed("IRON_SOURCE")
                eventListener?.onServerCreated("IRON_SOURCE")
                eventListener?.onServerConnected("IRON_SOURCE")
                if (eventListener == null) {
                    fireBaseEventUseCase.logAdEvent(
                        "onAdLoaded",
                        adPlacements.toString(),
                        AdType.BANNER.toString(),
                        "IRON_SOURCE",
                        adUnitId,
                        null,
                        userAdHash = userAdHash
                    )
                }
                // A load is also logged as an impression, so a single successful load produces two
                // analytics events.
                if (eventListener == null) {
                    fireBaseEventUseCase.logAdEvent(
                        "on_ad_impression",
                        adPlacements.toString(),
                        AdType.BANNER.toString(),
                        "IRON_SOURCE",
                        adUnitId,
                        null,
                        userAdHash = userAdHash
                    )
                }
            }

            // Closing and opening the full-screen view that follows a click are mapped to
            // onAdClosed and onAdShown.
            override fun onAdScreenDismissed(info: AdInfo?) {
                getAdCallback()?.onAdClosed()
            }

            override fun onAdScreenPresented(info: AdInfo?) {
                getAdCallback()?.onAdShown()
            }
        }
    }
}
