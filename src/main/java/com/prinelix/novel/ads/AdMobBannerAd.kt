/*
 * Wraps one AdView, created at construction and given its unit id, adaptive size and listener in
 * init. The AdViewController calls then load, pause, resume and destroy it. Load results go to the
 * optional AdListener2 and are logged through the AnalyticsTracker with the placement, banner
 * type, network name and unit id.
 */
package com.prinelix.novel.ads

import android.content.Context
import ads.rewarded.AdListener2
import app.ads2.getAdaptiveBannerSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.SizeModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import server.AdViewController

/** AdMob's banner in one AdView, reporting as GamBannerAd does for Ad Manager. */
class AdMobBannerAd(
    ctx: Context,
    private val adUnitId: String,
    adSizes: List<AdSize?>,
    private val adPlacements: AdPlacements,
    private val source: String?,
    private val fireBaseEventUseCase: AnalyticsTracker,
    val listener: AdListener2?,
) : AdViewController {

    private val adView = AdView(ctx)

    init {
        // Logged before the AdView is set up, so every instance sends an init event.
        logAdEvent("onAdInit", null)
        adView.adUnitId = adUnitId
        adView.setAdSize(getAdaptiveBannerSize(adSizes))
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                listener?.onAdClicked()
            }

            override fun onAdClosed() {
                listener?.onAdClosed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                listener?.onAdFailed()
                // The cause's message is preferred; without a cause, the error's own message is
                // logged.
                logAdEvent("onAdFailedToLoad", adError.cause?.message ?: adError.message)
            }

            override fun onAdLoaded() {
                // Width and height come from the loaded AdView's size and are null when it has
                // none.
                listener?.onAdLoaded(adView, SizeModel(adView.adSize?.width, adView.adSize?.height))
                logAdEvent("onAdLoaded", null)
            }
        }
    }

    private fun logAdEvent(eventName: String, errorMessage: String?) {
        fireBaseEventUseCase.logAdEvent(
            eventName, adPlacements.toString(), AdType.BANNER.toString(), "ADMOB", adUnitId, errorMessage,
            playSessionId = source
        )
    }

    /**
     * A fresh AdRequest with default settings is built on each call.
     */
    override fun loadAd() = adView.loadAd(AdRequest.Builder().build())

    override fun pause() = adView.pause()

    override fun resume() = adView.resume()

    override fun destroy() = adView.destroy()
}
