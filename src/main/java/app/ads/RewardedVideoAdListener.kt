package app.ads

import android.app.Activity
import android.content.Context
import ads.rewarded.AdListener2
import app.ads2.AdController
import org.greenrobot.eventbus.EventBus
import app.events.ScreenOpenedEvent
import app.ui.ToastHelper
import app.util.orFalse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import com.prinelix.novel.R
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.WatchVideoAckRequest

/**
 * Bridges IronSource's manual rewarded-video callbacks to an AdListener2 and analytics. The
 * callbacks can arrive before or after show(), so the two flags decide whether readiness
 * should trigger a show.
 */
class RewardedVideoAdListener(
    private val ctx: Context,
    private val rewardedVideoAdModel: RewardedVideoAdModel,
    private val callback: AdListener2?,
    private val watchVideoAckRequest: WatchVideoAckRequest,
    private val sourceScreen: String?,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val storyId: String?,
    private val sectionName: String?,
    private val isAutoPlay: Boolean,
    private val assetTag: String?,
    private val assetLabel: String?
) : LevelPlayRewardedVideoManualListener, AdController {

    /**
     * Set once the caller wants the ad shown, and cleared on close, so that a later onAdReady
     * shows the ad at once.
     */
    private var isShowRequested = false
    /**
     * Blocks a second show until the ad closes, so one request cannot earn two rewards.
     */
    private var isRewardEarned = false
    private var adUnitId = ""

    /**
     * With a null adUnitId the listener is never registered and stays inert. show() would
     * still call showRewardedVideo with an empty id.
     */
    init {
        // Nothing is initialised or loaded without an ad unit id
        rewardedVideoAdModel.adUnitId?.let {
            adUnitId = it

            fireBaseEventUseCase.logAdEvent(
                "onAdInit",
                sourceScreen,
                AdType.REWARDED_VIDEO.toString(),
                "IRON_SOURCE",
                adUnitId,
                null,
                storyId,
                sectionName = sectionName,
                isAutoPlay = isAutoPlay
            )

            setupAd()
        }
    }

    /**
     * Params are set before the listener and before any load, so the request that follows carries
     * this asset's context.
     */
    private fun setupAd() {
        logClientAsset()
        IronSource.setLevelPlayRewardedVideoManualListener(this)

        // The SDK is initialised only once for the process. Later instances skip loading while a
        // load is in flight (isRewardedAdLoading) or an ad is open (isRewardedAdShowing).
        if (!RadioLyApplication.isRewardedIronSourceInitialized) {
            initIronSource()
        } else if (!RadioLyApplication.isRewardedAdLoading && !RadioLyApplication.isRewardedAdShowing) {
            IronSource.loadRewardedVideo()
        }
    }

    private fun initIronSource() {
        // The cast throws ClassCastException when ctx is not an Activity. Init registers rewarded,
        // interstitial and banner units together.
        IronSource.init(
            ctx as Activity,
            ctx.getString(R.string.iron_source_app_key),
            { onIronSourceInit() },
            IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER
        )
    }

    private fun logClientAsset() {
        IronSourceParams.setRewardedVideoParams(
            watchVideoAckRequest.clientAsset,
            watchVideoAckRequest.clientAssetAction,
            rewardedVideoAdModel.isContextualRv.orFalse(),
            storyId,
            rewardedVideoAdModel.isSpender.orFalse(),
            assetTag,
            assetLabel
        )
    }

    override fun show() {
        isShowRequested = true
        // Without a ready ad, nothing is shown here. onAdReady shows it later because
        // isShowRequested is now true.
        if (IronSource.isRewardedVideoAvailable() && !isRewardEarned) {
            fireBaseEventUseCase.logAdEvent(
                "onAdAttempted", "", "REWARDED_VIDEO",
                "IRON_SOURCE", adUnitId, "", storyId,
                sectionName = sectionName, isAutoPlay = isAutoPlay
            )
            IronSource.showRewardedVideo(adUnitId)
        }
    }

    override fun loadAd() {
    }

    /**
     * Clearing isRewardedAdLoading lets the next instance start a fresh load.
     */
    override fun onAdLoadFailed(error: IronSourceError?) {
        callback?.onAdFailed(rewardedVideoAdModel)
        RadioLyApplication.isRewardedAdLoading = false
    }

    override fun onAdOpened(adInfo: AdInfo?) {
        ToastHelper.showMessage("onAdOpened: " + adInfo?.adNetwork)
        // isRewardedAdShowing stays true while the ad is on screen, which stops setupAd from
        // loading over it.
        RadioLyApplication.isRewardedAdShowing = true
        callback?.onAdShown()

        fireBaseEventUseCase.logAdEvent(
            "on_ad_impression", sourceScreen, AdType.REWARDED_VIDEO.toString(), "IRON_SOURCE", adUnitId,
            null, storyId, sectionName = sectionName, isAutoPlay = isAutoPlay
        )
    }

    override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
        ToastHelper.showMessage("onAdShowFailed: " + error?.errorMessage)
        // The no-ads-to-show code is ignored silently: the callback is not told and nothing is
        // logged.
        if (error?.errorCode == NO_ADS_TO_SHOW_ERROR_CODE)
            return
        callback?.onAdFailed(rewardedVideoAdModel)
        // Building the error text is guarded, and a failure there still logs the event with a
        // fixed message.
        try {
            fireBaseEventUseCase.logAdEvent(
                "onAdFailedToLoad", sourceScreen, AdType.REWARDED_VIDEO.toString(), "IRON_SOURCE",
                adUnitId, buildString {
                    append(error?.errorCode)
                    append(" -> ")
                    append(error?.errorMessage)
                },
                storyId,
                sectionName = sectionName,
                isAutoPlay = isAutoPlay
            )

        } catch (exception: Exception) {
            fireBaseEventUseCase.logAdEvent(
                "onAdFailedToLoad", sourceScreen, AdType.REWARDED_VIDEO.toString(), "IRON_SOURCE",
                adUnitId, "Exception in error message",
                storyId,
                sectionName = sectionName,
                isAutoPlay = isAutoPlay
            )
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Resets the state so this listener can serve another show. It then preloads the next ad and
     * marks the load as in flight.
     */
    override fun onAdClosed(adInfo: AdInfo?) {
        isRewardEarned = false
        isShowRequested = false
        RadioLyApplication.isRewardedAdShowing = false
        callback?.onAdClosed()

        IronSource.loadRewardedVideo()
        RadioLyApplication.isRewardedAdLoading = true
    }

    override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
        isRewardEarned = true
        callback?.onUserEarnedReward()
        fireBaseEventUseCase.logAdEvent(
            "onUserEarnedReward", sourceScreen, AdType.REWARDED_VIDEO.toString(), "IRON_SOURCE", adUnitId,
            null, storyId, sectionName = sectionName, isAutoPlay = isAutoPlay
        )
    }

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
        // Not used
    }

    override fun onAdReady(adInfo: AdInfo?) {
        // Shows only when a show is pending and no reward has been granted since the last close.
        if (!isRewardEarned && isShowRequested) {
            EventBus.getDefault().post(ScreenOpenedEvent())
            IronSource.showRewardedVideo(adUnitId)
        }
        fireBaseEventUseCase.logAdEvent(
            "onAdLoaded",
            sourceScreen,
            AdType.REWARDED_VIDEO.toString(),
            "IRON_SOURCE",
            adUnitId,
            null,
            storyId,
            sectionName = sectionName,
            isAutoPlay = isAutoPlay
        )
        callback?.onAdLoaded()

        // The load has finished, so isRewardedAdLoading is cleared whether or not a show was
        // triggered.
        RadioLyApplication.isRewardedAdLoading = false
    }

    companion object {
        private const val NO_ADS_TO_SHOW_ERROR_CODE = 1022
        /**
         * Runs once the SDK is ready: it marks init done (isRewardedIronSourceInitialized) and
         * starts the first load, flagged as in flight.
         */
        private fun onIronSourceInit() {
            RadioLyApplication.isRewardedIronSourceInitialized = true
            IronSource.loadRewardedVideo()
            RadioLyApplication.isRewardedAdLoading = true
        }
    }
}
