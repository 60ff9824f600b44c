/*
 * Loads and shows an IronSource interstitial, with this class acting as its own LevelPlay
 * listener. Construction sets user and server parameters, starts the SDK if needed, registers the
 * listener and requests an ad, but only when the model has a unit id. show works only after loadAd
 * has set isLoaded, and a successful show sets hasShown and reports a reward through adCallback.
 * Load and show failures go to adCallback and, for most errors, to the server listener.
 */
package app.ads

import android.app.Activity
import android.content.Context

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.prinelix.novel.R
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.WatchVideoAckRequest

import java.util.HashMap

import app.ads2.AdController
import app.events.ScreenOpenedEvent

import org.greenrobot.eventbus.EventBus

import server.ServerListener

import app.ui.ToastHelper

import ads.rewarded.AdListener2

class IronSourceInterstitialAd(
    private val context: Context,
    private val eventListener: ServerListener?,
    private val rewardedVideoAdModel: RewardedVideoAdModel,
    private val adCallback: AdListener2?,
    private val watchVideoAckRequest: WatchVideoAckRequest
) : LevelPlayInterstitialListener, AdController {
    /**
     * Set by loadAd, not by onAdReady, so show depends on loadAd having been called.
     */
    private var isLoaded = false
    /**
     * Set after a successful show, which stops loadAd from requesting another interstitial.
     */
    private var hasShown = false
    private var adUnitId: String = ""

    init {
       // When the model's adUnitId is null, nothing is loaded, no listener is registered and
       // adUnitId stays empty.
       rewardedVideoAdModel.adUnitId?.let {
            adUnitId = it
            loadInterstitial(it)
        }
    }

    private fun loadInterstitial(adUnitId: String) {
        // Parameters are set before the load request so they are already in place when the SDK
        // fetches the ad.
        setUserParameters()
        if (!RadioLyApplication.isIronSourceInitialized) {
            initIronSource()
        }
        // The listener is registered before loadInterstitial so the ready or failed callback
        // reaches this object.
        IronSource.setLevelPlayInterstitialListener(this)
        eventListener?.onServerDisconnected("IRON_SOURCE")
        IronSource.loadInterstitial()
    }

    private fun initIronSource() {
        IronSource.init(
            context as Activity,
            context.getString(R.string.iron_source_app_key),
            { onIronSourceInitialized() },
            IronSource.AD_UNIT.REWARDED_VIDEO,
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.BANNER
        )
    }

    private fun onIronSourceInitialized() {
        RadioLyApplication.isIronSourceInitialized = true
    }

    private fun setUserParameters() {
        // Sends the same user id, metadata and device fields as IronSourceParams, plus the client
        // asset pair from the ack request, but none of its screen, page or hash fields.
        IronSource.setUserId(CommonLib.getUserId());
        IronSource.setMetaData("Vungle_coppa", "false")
        val serverParams: MutableMap<String, String> = HashMap()
        serverParams["ip"] = CommonLib.getIpAddress()
        serverParams["device_id"] = CommonLib.getDeviceId()
        serverParams["client_asset"] = watchVideoAckRequest.clientAsset
        serverParams["client_asset_action"] = watchVideoAckRequest.clientAssetAction
        IronSource.setRewardedVideoServerParameters(serverParams)
    }

    override fun show() {
        if (isLoaded) {
            // The event is posted before the SDK shows the ad, so subscribers run before the ad
            // covers the screen.
            EventBus.getDefault().post(ScreenOpenedEvent())
            IronSource.showInterstitial()
        }
    }

    override fun loadAd() {
        eventListener?.onServerUpdated("IRON_SOURCE")
        isLoaded = true
        // A new request is made only while the SDK reports an ad as ready and nothing has been
        // shown yet.
        if (IronSource.isInterstitialReady() && hasShown == false) {
            IronSource.loadInterstitial()
        }
    }

    override fun onAdClicked(info: AdInfo?) {
    }

    override fun onAdClosed(info: AdInfo?) {
        adCallback?.onAdClosed()
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        ToastHelper.showMessage("onAdLoadFailed:${error?.errorMessage}")
        // The plain failure callback runs for every error, including code 1022.
        adCallback?.onAdFailed()

        // For code 1022, the model-specific failure and the server message are skipped.
        if (error?.errorCode == 1022) return
        adCallback?.onAdFailed(rewardedVideoAdModel)
        eventListener?.onServerMessage(
            "${error?.errorCode} -> ${error?.errorMessage}",
            "IRON_SOURCE"
        )
    }

    override fun onAdOpened(info: AdInfo?) {
        adCallback?.onAdShown()
        eventListener?.onServerConnected("IRON_SOURCE")
        ToastHelper.showMessage("adNetwork:${info?.adNetwork}")
    }

    override fun onAdReady(info: AdInfo?) {
        // Ready goes to the callback first, then two listener calls record the load for the server
        // listener.
        adCallback?.onAdLoaded()
        eventListener?.onServerFailed("IRON_SOURCE")
        eventListener?.onServerCreated("IRON_SOURCE")
    }

    override fun onAdShowFailed(error: IronSourceError?, info: AdInfo?) {
        ToastHelper.showMessage("onAdShowFailed:${error?.errorMessage}")
        adCallback?.onAdFailed(rewardedVideoAdModel)
    }

    /**
     * The reward is reported on a successful show, not on close.
     */
    override fun onAdShowSucceeded(info: AdInfo?) {
        hasShown = true
        adCallback?.onUserEarnedReward()
    }
}
