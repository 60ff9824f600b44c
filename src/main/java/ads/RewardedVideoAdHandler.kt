/*
 * Loads one AdMob rewarded video when the handler is built, attaches server-side verification data
 * to it and shows it on request. Construction reads the ad unit id and starts the load. On
 * success, onAdLoaded first sets the verification options, then stores the ad, wires the
 * full-screen callbacks and serves any show() that came early. The reward arrives through the
 * callback passed to the SDK's show call and goes to the listener and the tracker. Every analytics
 * call also carries source and ackEnabled, and both load outcomes post a ScreenOpenedEvent.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import app.ads2.AdController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.WatchVideoAckRequest
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import ads.rewarded.AdListener2
import java.util.Base64
import org.json.JSONObject

/**
 * The handler reads watchVideoAckRequest and pageName only when it builds the verification
 * payload. The tracker receives source and ackEnabled with each event.
 */
class RewardedVideoAdHandler(
    private val ctx: Context,
    private val rewardedVideoAdModel: RewardedVideoAdModel,
    private val listener: AdListener2?,
    private val watchVideoAckRequest: WatchVideoAckRequest,
    private val screenName: String?,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val pageName: String?,
    private val source: String?,
    private val ackEnabled: Boolean,
) : AdController {

    /**
     * Null until onAdLoaded. By then the verification options have already been applied to this
     * ad.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Marks a show() request that came before the ad loaded. The success callback serves it, and a
     * failed load leaves it set.
     */
    private var pendingShow = false
    /**
     * Private here, and it stays empty when the model has no ad unit id.
     */
    private var adUnitId: String = ""

    /**
     * The log and the load both run only when the model's ad unit id is non-null.
     */
    init {
        rewardedVideoAdModel.adUnitId?.let {
            adUnitId = it
            fireBaseEventUseCase.logEvent(
                "onAdInit",
                screenName,
                AdType.REWARDED_VIDEO.toString(),
                "ADMOB",
                adUnitId,
                null,
                source = source,
                ackEnabled = ackEnabled
            )
            loadRewardedVideo(it)
        }
    }

    override fun loadAd() {
        // Loading starts in init.
    }

    private fun loadRewardedVideo(adUnitId: String) {
        RewardedAd.load(
            ctx,
            adUnitId,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {

                // The ScreenOpenedEvent and the listener are notified first, before any logging.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    listener?.onAdFailed(rewardedVideoAdModel)
                    try {
                        fireBaseEventUseCase.logEvent(
                            "onAdFailedToLoad",
                            screenName,
                            AdType.REWARDED_VIDEO.toString(),
                            "ADMOB",
                            adUnitId,
                            (adError.cause?.message ?: adError.message),
                            source = source,
                            ackEnabled = ackEnabled
                        )
                    }
                    catch (e: Exception) {
                        // Runs only if logging the real message threw. It logs a fixed text and
                        // also records that exception with Crashlytics.
                        fireBaseEventUseCase.logEvent(
                            "onAdFailedToLoad",
                            screenName,
                            AdType.REWARDED_VIDEO.toString(),
                            "ADMOB",
                            adUnitId,
                            "Exception in error message",
                            source = source,
                            ackEnabled = ackEnabled
                        )
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    // Verification data is set before the ad is stored or shown, so even an
                    // immediate pending show carries it.
                    applyServerSideVerification(ad)

                    EventBus.getDefault().post(ScreenOpenedEvent())
                    listener?.onAdLoaded()
                    rewardedAd = ad
                    attachFullScreenCallback()

                    // The callback is attached before the pending show runs, so that show's events
                    // reach the listener.
                    if (pendingShow) show()

                    fireBaseEventUseCase.logEvent(
                        "onAdLoaded",
                        screenName,
                        AdType.REWARDED_VIDEO.toString(),
                        "ADMOB",
                        adUnitId,
                        null,
                        source = source,
                        ackEnabled = ackEnabled
                    )
                }
            }
        )
    }

    /**
     * Builds a JSON object of the form {"data": {...}} with user, device and request fields. It
     * encodes it as URL-safe Base64 without '=' padding and sets the result as the ad's custom
     * verification data.
     */
    private fun applyServerSideVerification(ad: RewardedAd) {
        val root = JSONObject()
        try {
            val payload = JSONObject()
            payload.put("ip", CommonLib.getIpAddress())
            payload.put("uid", CommonLib.getUserId())
            payload.put("device_id", CommonLib.getDeviceId())
            payload.put("client_asset", watchVideoAckRequest.clientAsset)
            payload.put("client_asset_action", watchVideoAckRequest.clientAssetAction)

            // The screen name is "reader" while RadioLyApplication.isReaderOpen is true, and an
            // empty string otherwise.
            if (RadioLyApplication.isReaderOpen) payload.put("screen_name", "reader")
            else payload.put("screen_name", "")

            // A null pageName is sent as "home".
            payload.put("page_name", pageName ?: "home")

            Log.e("datatat", "payload fields: " + payload.length())

            // "data" is added only after every field has been put. If any put throws, root stays
            // {} and the encoded value is "e30" ("e30=" with its padding removed).
            root.put("data", payload)
        } catch (e: Exception) { }

        try {
            // API 26 and higher use java.util.Base64. Older devices use android.util.Base64 with
            // the URL_SAFE flag.
            val base64Data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getUrlEncoder().encodeToString(root.toString().toByteArray())
                    .replace("=", "")
            }
            else {
                android.util.Base64.encodeToString(
                    root.toString().toByteArray(),
                    android.util.Base64.URL_SAFE
                ).replace("=", "")
            }

            // If encoding or setting the options throws, the ad keeps no custom data and loading
            // carries on.
            val options = ServerSideVerificationOptions.Builder()
                .setCustomData(base64Data)
                .build()

            ad.setServerSideVerificationOptions(options)

        } catch (e: Exception) { }
    }

    /**
     * The listener hears dismissal, show failure and show success. Only success is logged, as
     * on_ad_impression.
     */
    private fun attachFullScreenCallback() {
        rewardedAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    listener?.onAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    listener?.onAdFailed(rewardedVideoAdModel)
                }

                override fun onAdShowedFullScreenContent() {
                    listener?.onAdShown()

                    fireBaseEventUseCase.logEvent(
                        "on_ad_impression",
                        screenName,
                        AdType.REWARDED_VIDEO.toString(),
                        "ADMOB",
                        adUnitId,
                        null,
                        source = source,
                        ackEnabled = ackEnabled
                    )
                }
            }
    }

    /**
     * Logs onAdAttempted and then shows the ad when one is loaded. Otherwise it only sets
     * pendingShow, for onAdLoaded to serve.
     */
    override fun show() {
        rewardedAd?.let {
            pendingShow = false

            fireBaseEventUseCase.logEvent(
                "onAdAttempted",
                "",
                "REWARDED_VIDEO",
                "ADMOB",
                adUnitId,
                "",
                source = source,
                ackEnabled = ackEnabled
            )

            // ctx must be an Activity, or this cast throws ClassCastException. The lambda runs
            // when the SDK grants the reward.
            it.show(ctx as Activity) { reward ->
                onUserEarnedReward(reward)
            }

        } ?: run {
            pendingShow = true
        }
    }

    /**
     * The reward item is ignored. The listener is told, and the event is logged with source and
     * ackEnabled.
     */
    private fun onUserEarnedReward(reward: RewardItem) {
        listener?.onUserEarnedReward()

        fireBaseEventUseCase.logEvent(
            "onUserEarnedReward",
            screenName,
            AdType.REWARDED_VIDEO.toString(),
            "ADMOB",
            adUnitId,
            null,
            source = source,
            ackEnabled = ackEnabled
        )
    }

    companion object
}
