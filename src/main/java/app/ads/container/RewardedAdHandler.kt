/*
 * Loads and shows a rewarded ad through one of several ad loaders, chosen by the model's ad
 * server, and passes the loader's events on to the caller's AdListener2. show() must run first: it
 * stores the acknowledgement request and server listener, records a start time, and builds the
 * forwarding listener and then the loader. It can also post a loader message on the EventBus.
 * loadAd() and release() then call the loader's loadAd and show, and do nothing while no loader
 * exists. When the user earns a reward, the time elapsed since show() is reported to analytics
 * with the ad unit id and app version.
 */
package app.ads.container

import ads.rewarded.AdListener2
import android.content.Context
import ads.InterstitialAdHandler
import ads.gam.GamInterstitialAd
import app.ads.IronSourceInterstitialAd
import app.ads2.AdController
import app.events.ShowMessageEvent
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.AppInfo
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.WatchVideoAckRequest
import org.greenrobot.eventbus.EventBus
import server.ServerListener

class RewardedAdHandler(
        private val context: Context,
        private val fireBaseEventUseCase: AnalyticsTracker,
        private var callback: AdListener2?,
) : BannerAdLoadable {


    private var startTime = 0L
    private var adListener: AdListener2? = null
    /**
     * Because this is lateinit, show() must assign it before createAdLoader passes it to the
     * IronSource loader.
     */
    private lateinit var watchVideoAckRequest: WatchVideoAckRequest

    private var adEventCallback: ServerListener? = null


    /**
     * Stays null until show() is called with a model that has an ad unit id; until then both
     * loadAd and release return null without effect.
     */
    private var adLoader: AdController? = null

    /**
     * A null adUnitId skips the whole block and leaves any earlier loader in place. The chosen
     * loader captures adListener and adEventCallback when it is built, so both must already be
     * set.
     */
    private fun createAdLoader(model: RewardedVideoAdModel, screen: String?) {
        model.adUnitId?.let {
            adLoader =
                    when (model.adServer) {


                        "IRON_SOURCE" -> IronSourceInterstitialAd(
                                context,
                                adEventCallback,
                                model,
                                adListener,
                                watchVideoAckRequest
                        )

                        "ADMOB" -> InterstitialAdHandler(
                                context,
                                adEventCallback,
                                model,
                                adListener,
                                screen,
                                fireBaseEventUseCase
                        )

                        "GAM" -> GamInterstitialAd(
                                context,
                                adEventCallback,
                                model,
                                adListener,
                                screen,
                                fireBaseEventUseCase
                        )
                        // Unknown or missing ad servers use the AdMob loader
                        else -> InterstitialAdHandler(
                                context,
                                adEventCallback,
                                model,
                                adListener,
                                screen,
                                fireBaseEventUseCase
                        )
                    }
        }
    }

    private fun createAdListener(model: RewardedVideoAdModel) {
        // Each override calls the base implementation and then forwards the event to callback;
        // when callback is null, only the base runs.
        adListener = object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                callback?.onAdLoaded()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                callback?.onAdClosed()
            }

            override fun onAdFailed(rewardedVideoAdModel: RewardedVideoAdModel) {
                super.onAdFailed(rewardedVideoAdModel)
                callback?.onAdFailed(rewardedVideoAdModel)
            }

            override fun onAdShown() {
                super.onAdShown()
                callback?.onAdShown()
            }

            override fun onUserEarnedReward() {
                super.onUserEarnedReward()
                callback?.onUserEarnedReward()
                // Latency is reported only once the ad is watched, measured from the startTime set in
                // show().
                trackAdWatched(model)
            }

            override fun onAdFailed() {

                super.onAdFailed()
                callback?.onAdFailed()
            }

        }
    }

    private fun trackAdWatched(model: RewardedVideoAdModel) {
        // The version string joins name and code with an "x", so name 2.4 and code 57 give
        // "2.4x57". Latency is the milliseconds since show(), so a startTime of 10000 and a
        // current time of 13500 give "3500".
        fireBaseEventUseCase.trackExternalAdLatency(
                adUnitId = model.adUnitId,
                appVersionName = AppInfo.versionName.toString() + "x" + AppInfo.versionCode.toString(),
                adLatencyInMillis = (System.currentTimeMillis() - startTime).toString()
        )
    }

    fun loadAd(): Unit? = adLoader?.loadAd()

    fun show(
            rewardedVideoAdModel: RewardedVideoAdModel,
            watchVideoAckRequest: WatchVideoAckRequest,
            adEventCallback: ServerListener,
            screen: String?,
    ) {
        this.watchVideoAckRequest = watchVideoAckRequest
        // Only an explicit true shows the loader. A non-empty loaderMessage is passed through,
        // while a null or empty one sends null.
        if (rewardedVideoAdModel.showLoader != null && rewardedVideoAdModel.showLoader == true) {
            EventBus.getDefault().post(
                    ShowMessageEvent(
                            if (rewardedVideoAdModel.loaderMessage.isNullOrEmpty().not())
                                rewardedVideoAdModel.loaderMessage
                            else null
                    )
            )
        }
        this.adEventCallback = adEventCallback
        startTime = System.currentTimeMillis()
        // The listener is built before the loader because createAdLoader hands the current
        // adListener to the new loader; in the reverse order the loader would get null or the
        // listener from a previous show.
        createAdListener(rewardedVideoAdModel)
        createAdLoader(rewardedVideoAdModel, screen)

    }

    /**
     * Calls show on the current loader, which is the step that displays the ad; it returns null
     * when no loader exists.
     */
    fun release(): Unit? = adLoader?.show()

}
