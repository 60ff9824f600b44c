/*
 * Chooses, for each ad type, the object that loads and shows that ad, and passes each one the
 * factory's context, the tracker and the listener. Any type without its own branch falls to
 * AdPresenter, which gets only the context and the listener.
 */
package adfactory

import android.content.Context
import androidx.lifecycle.Lifecycle
import ads.rewarded.AdListener2
import app.ads.container.AdContainerView
import app.ads.container.AdPresenter
import app.ads.container.BannerAdLoadable
import app.ads.container.RewardedAdHandler
import app.ads.container.RewardedVideoLoader
import app.ads.container.RewardedVideoLoaderWithPlacement
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

/**
 * Builds the ad of a type: a banner container, or the loader of a full-screen ad. A rewarded video
 * auto-played in a streak may be skipped; its transaction id and ad hash go to Iron Source.
 */
class BannerAdFactory(private val context: Context) {

    /**
     * Java gets overloads that drop parameters from the last one backwards: first userAdHash, then
     * adTransactionId, then isLiveStream, which then defaults to false.
     */
    @JvmOverloads
    fun create(
        adType: AdType,
        eventUseCase: AnalyticsTracker,
        lifecycleOwner: Lifecycle,
        isLiveStream: Boolean = false,
        listener: AdListener2?,
        adTransactionId: String? = null,
        userAdHash: String? = null,
    ): BannerAdLoadable = when (adType) {
        // Only the banner branch uses the lifecycle; its final argument is passed as null.
        AdType.BANNER -> AdContainerView(context, eventUseCase, lifecycleOwner, listener, null)
        AdType.INTERSTITIAL -> RewardedAdHandler(context, eventUseCase, listener)
        AdType.REWARDED_INTERSTITIAL -> RewardedVideoLoader(context, eventUseCase, listener)
        AdType.REWARDED_VIDEO -> RewardedVideoLoaderWithPlacement(
            context, eventUseCase, isLiveStream, listener, adTransactionId, userAdHash
        )
        else -> AdPresenter(context, listener)
    }
}
