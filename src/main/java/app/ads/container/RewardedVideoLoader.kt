/*
 * Loads a rewarded interstitial from a model and shows it on demand. loadRewardedVideo must run
 * first: it may post a loader message, stamps the start time, builds a listener that relays each
 * event to the external listener, and then picks a controller by ad server. show only forwards to
 * that controller. The listener has to exist before createLoader runs, because each controller
 * receives it when it is built.
 */
package app.ads.container

import android.content.Context
import ads.gam.GamRewardedInterstitialAd
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import ads.RewardedInterstitialAdHandler
import com.prinelix.novel.app.AppInfo
import app.ads2.AdController
import app.events.ShowMessageEvent
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.WatchVideoAckRequest
import org.greenrobot.eventbus.EventBus
import ads.rewarded.AdListener2

class RewardedVideoLoader(
    private val context: Context,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private var externalListener: AdListener2?
) : BannerAdLoadable {

    private var listener: AdListener2? = null
    private var watchVideoAckRequest: WatchVideoAckRequest? = null
    private var adLoader: AdController? = null
    /**
     * Set in loadRewardedVideo and read when the ad shows; for example, a start at 2000 and a show
     * at 5200 report 3200.
     */
    private var lastLoadTime: Long = 0

    private fun createLoader(model: RewardedVideoAdModel, stream: String?) {
        // Without an adUnitId no controller is built, and any earlier one stays in place for show.
        if (model.adUnitId != null) {
            // ADMOB and any other server value both use RewardedInterstitialAdHandler; only GAM
            // gets a different controller.
            adLoader = when (model.adServer) {
                "GAM" -> GamRewardedInterstitialAd(context, model, listener, stream, fireBaseEventUseCase)
                "ADMOB" -> RewardedInterstitialAdHandler(
                    context,
                    model,
                    listener,
                    stream,
                    fireBaseEventUseCase
                )
                else -> {
                    RewardedInterstitialAdHandler(
                        context,
                        model,
                        listener,
                        stream,
                        fireBaseEventUseCase
                    )
                }
            }
        }
    }

    /**
     * Captures the model so that showing can report latency for that ad unit.
     */
    private fun createListener(model: RewardedVideoAdModel) {
        listener = object : AdListener2() {
            override fun onUserEarnedReward() {
                super.onUserEarnedReward()
                externalListener?.onUserEarnedReward()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                externalListener?.onAdLoaded()
            }

            override fun onAdFailed(rewardedVideoAdModel: RewardedVideoAdModel) {
                super.onAdFailed(rewardedVideoAdModel)
                externalListener?.onAdFailed(rewardedVideoAdModel)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                externalListener?.onAdClosed()
            }

            override fun onAdShown() {
                super.onAdShown()
                externalListener?.onAdShown()
                // Latency is measured up to the showing, not to load, and uses the screen size as
                // the size string.
                trackAdLoad(model)
            }

            override fun onAdFailed() {
                super.onAdFailed()
                externalListener?.onAdFailed()
            }
        }
    }

    private fun trackAdLoad(model: RewardedVideoAdModel) {
        // The size string is the screen's width by height, such as 1080x2400, not the ad's size.
        fireBaseEventUseCase.trackExternalAdLatency(
            model.adUnitId,
            "${AppInfo.screenWidth()}x${AppInfo.AppVersion.screenHeight()}",
            (System.currentTimeMillis() - lastLoadTime).toString()
        )
    }

    /**
     * Load the video for the ack request
     *
     * @param rewardedVideoAdModel The model for the video that will be loaded
     * @param watchVideoAckRequest The watch ack request for the video
     * @param stream An optional string passed on to the ad loader, can be null
     */
    fun loadRewardedVideo(
        rewardedVideoAdModel: RewardedVideoAdModel,
        watchVideoAckRequest: WatchVideoAckRequest,
        stream: String?
    ) {
        this.watchVideoAckRequest = watchVideoAckRequest
        // A null or empty loaderMessage is posted as null, so the event carries no text; when
        // showLoader is false or null, nothing is posted.
        if (rewardedVideoAdModel.showLoader == true)
            EventBus.getDefault().post(
                ShowMessageEvent(
                    if (!rewardedVideoAdModel.loaderMessage.isNullOrEmpty()) rewardedVideoAdModel.loaderMessage else null
                )
            )
        lastLoadTime = System.currentTimeMillis()
        // The listener comes first because createLoader passes the current listener into the
        // controller; in the other order the controller would get the previous listener, or null
        // on the first call.
        createListener(rewardedVideoAdModel)
        createLoader(rewardedVideoAdModel, stream)
    }

    fun show() {
        // Does nothing until a controller exists.
        adLoader?.show()
    }

}
