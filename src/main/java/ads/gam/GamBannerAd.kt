/*
 * Wraps an Ad Manager banner view behind AdViewController: construction builds and configures the
 * view, loadAd requests an ad, and pause, resume and destroy pass straight to the view. SDK
 * AdListener callbacks are relayed to the optional AdListener2 and ServerListener, each tagged
 * "GAM". When no ServerListener is supplied, init, load failure and load success are logged
 * through AnalyticsTracker instead, with placement, BANNER type, unit id and source as the session
 * id. The view is a lateinit field that init fills through setupAdView, so every other method
 * relies on construction having completed.
 */
package ads.gam

import android.content.Context
import app.ads2.getAdaptiveBannerSize
import app.share.isNull
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.SizeModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import ads.rewarded.AdListener2
import server.AdViewController
import server.ServerListener

class GamBannerAd(
    private val ctx: Context,
    private val adUnitId: String,
    private val adSizes: List<AdSize?>,
    private val adPlacements: AdPlacements,
    private val source: String?,
    private val fireBaseEventUseCase: AnalyticsTracker,
    val listener: AdListener2?,
    private val analyticsListener: ServerListener?,
) : AdViewController {

    /**
     * Assigned only in setupAdView; calling setupAdView again replaces this reference with a new
     * view and listener, and the old view is no longer reached by pause, resume or destroy.
     */
    private lateinit var mAdManagerAdView: AdManagerAdView
    /**
     * Built once and reused by every loadAd call.
     */
    private val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()

    init {
        // The tracker logs only when no ServerListener was given; the failure and loaded callbacks
        // repeat this rule, so each of those events goes to exactly one of the two sinks.
        if (analyticsListener == null) {
            fireBaseEventUseCase.logAdEvent(
                "onAdInit",
                adPlacements.toString(),
                AdType.BANNER.toString(),
                "GAM",
                adUnitId,
                null,
                playSessionId = source
            )
        }
        // Must run inside init, because the lateinit view has to exist before any override touches
        // it.
        setupAdView(adUnitId)
    }

    override fun pause() {
        mAdManagerAdView.pause()
    }

    override fun loadAd() {
        // The outcome arrives asynchronously through the AdListener attached in setupAdView.
        mAdManagerAdView.loadAd(adRequest)
        // Each load request makes these two ServerListener calls, in this order, before any result
        // is known.
        analyticsListener?.onServerDisconnected("GAM")
        analyticsListener?.onServerUpdated("GAM")
    }

    override fun destroy() {
        mAdManagerAdView.destroy()
    }

    override fun resume() {
        mAdManagerAdView.resume()
    }

    /**
     * The parameter shadows the constructor's adUnitId; init passes that same value.
     */
    fun setupAdView(adUnitId: String) {
        mAdManagerAdView = AdManagerAdView(ctx)
        // The view was created on the line above, so the id and the sizes from
        // getAdaptiveBannerSize are applied only while isNull reports that it has no unit id.
        if (mAdManagerAdView.adUnitId.isNull()) {
            mAdManagerAdView.adUnitId = adUnitId
            mAdManagerAdView.setAdSizes(getAdaptiveBannerSize(adSizes))
        }
        mAdManagerAdView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                listener?.onAdClicked()
                // A click reaches both listeners, the ServerListener through onServerRemoved.
                analyticsListener?.onServerRemoved("GAM")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdClosed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                listener?.onAdFailed()
                // The underlying cause's message is preferred; when the cause is null, the error's
                // own message is sent instead.
                analyticsListener?.onServerMessage(
                    adError.cause?.message ?: adError.message,
                    "GAM"
                )
                if (analyticsListener == null) {
                    fireBaseEventUseCase.logAdEvent(
                        "onAdFailedToLoad",
                        adPlacements.toString(),
                        AdType.BANNER.toString(),
                        "GAM",
                        adUnitId,
                        adError.cause?.message ?: adError.message,
                        playSessionId = source
                    )
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                analyticsListener?.onServerConnected("GAM")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Hands the loaded view itself to the listener, with width and height read from
                // its current adSize; both are null if the view reports no size.
                listener?.onAdLoaded(
                    this@GamBannerAd.mAdManagerAdView,
                    SizeModel(mAdManagerAdView.adSize?.width, mAdManagerAdView.adSize?.height)
                )
                // A successful load calls onServerFailed and then onServerCreated on the
                // ServerListener.
                analyticsListener?.onServerFailed("GAM")
                analyticsListener?.onServerCreated("GAM")
                // Without a ServerListener a load logs two tracker events, "on_ad_impression" and
                // then "onAdLoaded"; the real onAdImpression callback logs nothing to the tracker.
                if (analyticsListener == null) {
                    fireBaseEventUseCase.logAdEvent(
                        "on_ad_impression",
                        adPlacements.toString(),
                        AdType.BANNER.toString(),
                        "GAM",
                        adUnitId,
                        null,
                        playSessionId = source
                    )
                }
                if (analyticsListener == null) {
                    fireBaseEventUseCase.logAdEvent(
                        "onAdLoaded",
                        adPlacements.toString(),
                        AdType.BANNER.toString(),
                        "GAM",
                        adUnitId,
                        null,
                        playSessionId = source
                    )
                }
            }
        }
    }
}
