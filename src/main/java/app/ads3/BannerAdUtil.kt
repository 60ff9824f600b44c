/*
 * Creates one banner ad and keeps the latest ad container so it can be destroyed later. loadAd
 * builds a banner through BannerAdFactory, passing an AdLoadListener that points back at this
 * instance. It stores the result if it is an AdContainerView and asks it to request an ad. The
 * listener then calls the caller's onAdLoaded on success, or destroys the stored view on failure.
 */
package app.ads3

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.ads.model.SizeModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

import android.view.ViewGroup

import app.ads.container.AdContainerView

import adfactory.BannerAdFactory

import ads.rewarded.AdListener2

class BannerAdUtil(private val fireBaseEventUseCase: AnalyticsTracker, private val context: AppCompatActivity, private val lifecycle: Lifecycle) {
    /**
     * Overwritten on each loadAd call, so destroyAd and the failure path act only on the most
     * recent container.
     */
    private var adView: AdContainerView? = null

    fun loadAd(
        externalAdModel: ExternalAdModel,
        adPlacements: AdPlacements,
        onAdLoaded: () -> Unit
    ) : AdContainerView? {
        val ad = BannerAdFactory(context).create(AdType.BANNER, fireBaseEventUseCase, lifecycle, false, listener =  AdLoadListener(onAdLoaded =   onAdLoaded, this))
        adView = ad as? AdContainerView
        adView?.requestAd(externalAdModel, adPlacements, externalAdModel.placementId)
        return adView
    }

    fun destroyAd() = adView?.onDestroy()

    class AdLoadListener(private val onAdLoaded: () -> Unit, private val bannerAdUtil: BannerAdUtil): AdListener2() {
        override fun onAdFailed() {
            super.onAdFailed()
            bannerAdUtil.adView?.onDestroy()
        }

        override fun onAdLoaded(adView: ViewGroup, adSize: SizeModel) {
            super.onAdLoaded(adView, adSize)
            onAdLoaded.invoke()
        }
    }
}
