/*
 * Loads a rewarded video from a model, with an optional refer id and query parameter, and shows it
 * on demand. loadRewardedVideo stores the ack request, may post a loader message, stamps the start
 * time, builds a relaying listener and then picks a controller by ad server. The constructor's
 * skip flag goes to the ADMOB and IRON_SOURCE controllers, and only IRON_SOURCE also receives the
 * placement id and ad unit key. show forwards to whichever controller was built last.
 */
package app.ads.container

import android.content.Context
import ads.RewardedVideoAdHandler
import ads.gam.RewardedVideoAdController
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.AppInfo
import app.ads.RewardedVideoAdListener
import app.ads2.AdController
import app.events.ShowMessageEvent
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.WatchVideoAckRequest
import org.greenrobot.eventbus.EventBus
import ads.rewarded.AdListener2

class RewardedVideoLoaderWithPlacement(
    private val context: Context,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val skipAllowed: Boolean,
    private var externalListener: AdListener2?,
    private val placementId: String?,
    private val adUnitKey: String?
) : BannerAdLoadable {

    private var listener: AdListener2? = null
    /**
     * createLoader reads this in the ADMOB and IRON_SOURCE branches, so it must be set before the
     * loader is built; loadRewardedVideo assigns it first.
     */
    private lateinit var watchVideoAckRequest: WatchVideoAckRequest
    private var adLoader: AdController? = null
    private var lastLoadTime: Long = 0

    private fun createLoader(
        model: RewardedVideoAdModel,
        stream: String?,
        referId: String?,
        queryParam: String?
    ) {
        // Without an adUnitId nothing is built, and any earlier controller remains the one show
        // uses.
        if (model.adUnitId != null) {
            // GAM and unknown servers get RewardedVideoAdController, which receives neither the
            // ack request, the query parameter nor the skip flag.
            adLoader = when (model.adServer) {
                "ADMOB" -> RewardedVideoAdHandler(
                    context,
                    model,
                    listener,
                    watchVideoAckRequest,
                    stream,
                    fireBaseEventUseCase,
                    referId,
                    queryParam,
                    skipAllowed
                )

                "IRON_SOURCE" -> RewardedVideoAdListener(
                    context,
                    model,
                    listener,
                    watchVideoAckRequest,
                    stream,
                    fireBaseEventUseCase,
                    referId,
                    queryParam,
                    skipAllowed, placementId, adUnitKey
                )

                "GAM" -> RewardedVideoAdController(
                    context,
                    model,
                    listener,
                    stream,
                    fireBaseEventUseCase,
                    referId
                )

                else -> {
                    RewardedVideoAdController(
                        context,
                        model,
                        listener,
                        stream,
                        fireBaseEventUseCase,
                        referId
                    )
                }
            }
        }
    }

    /**
     * Captures the model so that showing reports latency under its adUnitId.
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
                // Latency runs from loadRewardedVideo until the ad shows, tagged with the
                // screen size.
                trackAdLoad(model)
            }

            override fun onAdFailed() {
                super.onAdFailed()
                externalListener?.onAdFailed()
            }
        }
    }

    private fun trackAdLoad(model: RewardedVideoAdModel) {
        // Reports the time from loadRewardedVideo to showing: a start at 10000 and a show at 12500
        // give 2500, tagged with the screen size.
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
     */
    fun loadRewardedVideo(
        rewardedVideoAdModel: RewardedVideoAdModel,
        watchVideoAckRequest: WatchVideoAckRequest,
        stream: String?,
        referId: String? = null,
        queryParam: String? = null
    ) {
        this.watchVideoAckRequest = watchVideoAckRequest
        // An empty loaderMessage becomes null before posting; when showLoader is false or null,
        // nothing is posted.
        if (rewardedVideoAdModel.showLoader == true)
            EventBus.getDefault().post(
                ShowMessageEvent(
                    if (!rewardedVideoAdModel.loaderMessage.isNullOrEmpty()) rewardedVideoAdModel.loaderMessage else null
                )
            )
        // Stamped before the controller is built, so the measured time includes building it.
        lastLoadTime = System.currentTimeMillis()
        // Must come before createLoader, which hands the current listener to the new controller.
        createListener(rewardedVideoAdModel)
        createLoader(rewardedVideoAdModel, stream, referId, queryParam)
    }

    fun show() {
        // Does nothing until a controller has been built.
        adLoader?.show()
    }

}
