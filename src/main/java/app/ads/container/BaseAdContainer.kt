/*
 * Defines the banner slot as a FrameLayout. Subclasses place or clear ad views, start a request
 * from an ad model and placement, reveal the container, and handle a loaded view together with its
 * size.
 */
package app.ads.container

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.ads.model.SizeModel

abstract class BaseAdContainer(context: Context) : FrameLayout(context), BannerAdLoadable {

    protected abstract fun addAdView(adView: ViewGroup)

    protected abstract fun clearAdViews()

    abstract fun requestAd(
        externalAdModel: ExternalAdModel,
        adPlacements: AdPlacements,
        stream: String?
    )

    abstract fun showAdContainer()

    protected abstract fun onAdLoaded(adView: ViewGroup, adSize: SizeModel)
}
