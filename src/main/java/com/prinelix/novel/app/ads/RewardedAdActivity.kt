/*
 * Shows one rewarded or interstitial ad described by a JSON string from the launch intent, then
 * reports how it went. onCreate turns the intent extras into Args, registers on EventBus and
 * passes the props to parseProps. parseProps builds the acknowledgement request and the ad model,
 * and loadAndShowAd then either shows an application-cached ad or builds a loader through
 * BannerAdFactory. Loader callbacks are posted as RewardedAdEvents and come back to
 * onRewardedAdEvents on the main thread, which sets the flags that govern back navigation and
 * acknowledgement. onDestroy posts a RawAdsOpenEvent saying whether the ad started, was cancelled
 * or earned a reward.
 */
package com.prinelix.novel.app.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.prinelix.novel.R
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedAdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.AckResponseData
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.mobile.exceptions.EntityParseException
import com.prinelix.novel.app.mobile.notifications.ActionDispatcherBuilder
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.WatchVideoAckRequest
import app.ads.container.RewardedVideoLoader
import app.ads.container.RewardedVideoLoaderWithPlacement
import app.ads.container.RewardedAdHandler
import app.databinding.RewardedAdViewBinding
import app.events.RawAdsOpenEvent
import app.events.RewardedAdEvents
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import app.share.hide
import app.share.isNotEmpty
import app.share.isNotNull
import app.share.show
import app.ui.OrientationUtils
import app.util.orFalse
import app.viewmodel.LibraryViewModel
import ads.rewarded.AdListener2
import server.ServerListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import adfactory.BannerAdFactory

class RewardedAdActivity : AppCompatActivity() {
    companion object {
        /**
         * Missing boolean extras read as false, and missing transaction id or hash become "", so
         * those two fields are never null after parsing.
         */
        private fun parseArgs(intent: Intent?): Args {
            return Args(
                props = intent?.getStringExtra("props"),
                sourcePage = intent?.getStringExtra("source_page"),
                isFromMyStore = orFalse(intent?.getBooleanExtra("isFromMyStore", false)),
                isRvStreak = orFalse(intent?.getBooleanExtra("isFromRvStreak", false)),
                screenName = intent?.getStringExtra("screen_name"),
                placement = intent?.getStringExtra("placement"),
                pageName = intent?.getStringExtra("page_name"),
                isSpender = orFalse(intent?.getBooleanExtra("isSpender", false)),
                adTransactionId = intent?.getStringExtra("adTransactionId") ?: "",
                userAdHash = intent?.getStringExtra("userAdHash") ?: ""
            )
        }

        @JvmStatic
        fun launch(context: Context, args: Args) {
            // Nothing starts without props, because the screen has no ad to show; the user gets
            // the failed-to-load toast instead.
            if (args.props != null) {
                val intent = Intent(context, RewardedAdActivity::class.java)
                // NEW_TASK is needed because callers may pass a non-Activity context, and Android
                // rejects a startActivity from such a context without this flag.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("props", args.props)
                intent.putExtra("source_page", args.sourcePage)
                intent.putExtra("isFromMyStore", args.isFromMyStore)
                intent.putExtra("screen_name", args.screenName)
                intent.putExtra("placement", args.placement)
                intent.putExtra("isFromRvStreak", args.isRvStreak)
                intent.putExtra("page_name", args.pageName)
                intent.putExtra("adTransactionId", args.adTransactionId)
                intent.putExtra("userAdHash", args.userAdHash)
                context.startActivity(intent)
            } else {
                CommonLib.showToast(context.getString(R.string.failed_to_load_ad))
            }
        }

        /**
         * Builds Args from a notification action builder; props and source come from the caller,
         * and every other field is copied from the builder.
         */
        fun fromBuilder(props: String?, source: String, builder: ActionDispatcherBuilder): Args {
            return Args(
                props = props,
                sourcePage = source,
                isFromMyStore = builder.isFromMyStore,
                isRvStreak = builder.isFromRvStreak,
                screenName = builder.screenName,
                placement = builder.placement,
                pageName = builder.pageName,
                isSpender = builder.isSpender,
                adTransactionId = builder.adTransactionId,
                userAdHash = builder.userAdHash
            )
        }

        /**
         * Observer body for the primary acknowledgement LiveData, whose responses are discarded.
         */
        private fun ignoreResponse(response: BaseResponse<*>?) {
            // Intentionally left blank
        }

        /**
         * Stores the token from the fallback acknowledgement response. If the reward was already
         * earned before the token arrived, the acknowledgement is sent here, so whichever of token
         * or reward comes second triggers it.
         */
        private fun handleAckResponse(activity: RewardedAdActivity, response: BaseResponse<*>?) {
            val data = response?.getResult() as AckResponseData?
            activity.ackToken = data?.token
            if (activity.rewardEarned) {
                activity.genericViewModel.acknowledgeWatchVideo(
                    activity.watchVideoAckRequest,
                    activity.ackToken
                )
            }
        }

        /**
         * Matches on the enum's toString form; null or unknown text falls back to REWARDED_VIDEO,
         * so "INTERSTITIAL" gives INTERSTITIAL and "BANNER" gives REWARDED_VIDEO.
         */
        private fun parseAdType(adType: String?): AdType {
            return when (adType) {
                AdType.REWARDED_INTERSTITIAL.toString() -> AdType.REWARDED_INTERSTITIAL
                AdType.INTERSTITIAL.toString() -> AdType.INTERSTITIAL
                AdType.REWARDED_VIDEO.toString() -> AdType.REWARDED_VIDEO
                else -> AdType.REWARDED_VIDEO
            }
        }

        /**
         * Launch parameters that go into intent extras in launch and are read back by parseArgs.
         */
        data class Args(
            val props: String?,
            val sourcePage: String?,
            val isFromMyStore: Boolean,
            val isRvStreak: Boolean,
            val screenName: String?,
            val placement: String?,
            val pageName: String?,
            val isSpender: Boolean,
            val adTransactionId: String?,
            val userAdHash: String?
        )
    }

    private lateinit var binding: RewardedAdViewBinding
    private lateinit var args: Args
    /**
     * Last model passed to loadAndShowAd, which is the fallback model once a fallback has been
     * tried.
     */
    private var currentAd: RewardedVideoAdModel? = null
    /**
     * Model parsed from props. It is not replaced by a fallback, so its waitTime, errorMessage and
     * adServer always describe the first ad.
     */
    private var pendingAd: RewardedVideoAdModel? = null
    lateinit var watchVideoAckRequest: WatchVideoAckRequest
    /**
     * Starts empty, so handleRewardEarned sends no acknowledgement until handleAckResponse has
     * stored a real token.
     */
    private var ackToken: String? = ""
    private var rewardEarned = false
    /**
     * True between OnAdShown and the reward; if still true at destroy, the ad was shown but not
     * rewarded and is reported as cancelled.
     */
    private var isAdDisplayed = false
    /**
     * Once true, back presses close the screen at once; before that onBackPressed waits for the
     * ad's waitTime.
     */
    private var canCloseAd = false
    /**
     * Limits fallback to a single attempt, so a failing fallback ends in OnAdFailed instead of
     * looping.
     */
    private var isFallbackShown = false
    /**
     * Set when parsing finishes; used for the back-press wait and for the load_time analytics
     * value in milliseconds.
     */
    private var adLoadStartTime: Long = 0
    private var isCachedAd = false
    private var isAdShown = false

    /**
     * Created in onCreate through ViewModelProvider before parseProps runs, since reward and
     * acknowledgement paths call it.
     */
    lateinit var genericViewModel: LibraryViewModel
    /**
     * Read by loadAndShowAd and the logging helpers, which onCreate reaches only after the inject
     * call.
     */
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    private fun showErrorToast(message: String) {
        CommonLib.showToast(message)
    }

    /**
     * For any server other than IRON_SOURCE and ADMOB, a video-watch acknowledgement is sent as
     * soon as the ad is shown.
     */
    private fun reportAdShown(rewardedAdModel: RewardedVideoAdModel) {
        if (rewardedAdModel.adServer != "IRON_SOURCE" && rewardedAdModel.adServer != "ADMOB") {
            genericViewModel.acknowledgeVideoWatch(watchVideoAckRequest)
        }
    }

    /**
     * Clearing isAdDisplayed stops onDestroy from reporting a rewarded ad as cancelled. Without a
     * token yet, handleAckResponse sends the acknowledgement later.
     */
    private fun handleRewardEarned(rewardedAdModel: RewardedVideoAdModel) {
        rewardEarned = true
        isAdDisplayed = false
        if (rewardedAdModel.adServer != "IRON_SOURCE" && rewardedAdModel.adServer != "ADMOB" && !ackToken.isNullOrEmpty()) {
            genericViewModel.acknowledgeWatchVideo(watchVideoAckRequest, ackToken)
        }
    }

    /**
     * The same JSON is parsed twice, into the acknowledgement request and into the ad model. Each
     * failure is recorded on its own, so one can succeed while the other fails.
     */
    private fun parseProps(props: String) {
        try {
            val ackRequest = Gson().fromJson(props, WatchVideoAckRequest::class.java)
            watchVideoAckRequest = ackRequest
            // User and device ids always come from CommonLib, overwriting any values in the JSON.
            watchVideoAckRequest.uid = CommonLib.getUserId()
            watchVideoAckRequest.deviceId = CommonLib.getAndroidId()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(EntityParseException(props, e))
        }

        try {
            val adModel = Gson().fromJson(props, RewardedVideoAdModel::class.java)
            pendingAd = adModel
            // Marked so the ad loaders display their progress indicator while loading.
            pendingAd?.showLoader = true
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(EntityParseException(props, e))
        }

        adLoadStartTime = System.currentTimeMillis()
        // No ad is attempted if the ad model could not be parsed.
        pendingAd?.let { loadAndShowAd(it) }
    }

    private fun loadAndShowAd(adModel: RewardedVideoAdModel) {
        currentAd = adModel

        // cached ad check
        if (!args.isRvStreak) {
            // Only non-streak launches get here. An application-wide cached loader, if present, is
            // shown at once and the factory path is skipped.
            val cachedAd = RadioLyApplication.instance.rewardedAd
            if (cachedAd.isNotNull()) {
                when (cachedAd) {
                    is RewardedVideoLoader -> cachedAd.show()
                    is RewardedVideoLoaderWithPlacement -> cachedAd.show()
                }
                // A cached ad needs no load wait, so closing is allowed immediately; the return
                // keeps the factory loader from also being built.
                canCloseAd = true
                isCachedAd = true
                return
            }
        }

        // no cached ad available - standard flow
        isCachedAd = false
        val bannerAdFactory = BannerAdFactory(this)
        // Unknown ad types become REWARDED_VIDEO, so the factory always receives a valid type.
        val safeAdType = parseAdType(adModel.adType)

        val adLoadable = bannerAdFactory.create(
            adType = safeAdType,
            eventUseCase = fireBaseEventUseCase,
            lifecycleOwner = lifecycle,
            isLiveStream = args.isRvStreak,
            listener = object : AdListener2() {
                override fun onAdFailed(rewardedVideoAdModel: RewardedVideoAdModel) {
                    super.onAdFailed(rewardedVideoAdModel)
                    // A failed ad with a fallback, not yet tried, is retried with that fallback
                    // after logging the attempt. Example: primary fails → fallback loads; fallback
                    // fails → isFallbackShown is true, so OnAdFailed is posted.
                    if (!isFallbackShown && rewardedVideoAdModel.fallbackAd != null) {
                        fireBaseEventUseCase.trackAdEvent(
                            "onFallbackAdAttempted",
                            args.sourcePage,
                            "${rewardedVideoAdModel.fallbackAd?.adType}",
                            "${rewardedVideoAdModel.fallbackAd?.adServer}",
                            "${rewardedVideoAdModel.fallbackAd?.adUnitId}",
                            null,
                            screenName = args.screenName
                        )
                        // Received by onShowLoader, which shows the progress bar again while the
                        // fallback loads.
                        EventBus.getDefault().post(ShowMessageEvent())
                        isFallbackShown = true
                        loadAndShowAd(rewardedVideoAdModel.fallbackAd!!)
                    } else {
                        EventBus.getDefault().post(
                            RewardedAdEvents(
                                RewardedAdType.OnAdFailed,
                                rewardedVideoAdModel
                            )
                        )
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Each callback posts the adModel of this call, so during a fallback the
                    // events carry the fallback model.
                    EventBus.getDefault().post(RewardedAdEvents(RewardedAdType.OnAdLoaded, adModel))
                }

                override fun onAdShown() {
                    super.onAdShown()
                    EventBus.getDefault().post(RewardedAdEvents(RewardedAdType.OnAdShown, adModel))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    EventBus.getDefault().post(RewardedAdEvents(RewardedAdType.OnAdClosed, adModel))
                }

                override fun onUserEarnedReward() {
                    super.onUserEarnedReward()
                    // Server-side ad acknowledgement is logged only when both the transaction id
                    // and the user ad hash pass isNotEmpty; isSpender is passed as
                    // isGoodConnection.
                    if (args.adTransactionId.isNotEmpty() && args.userAdHash.isNotEmpty()) {
                        genericViewModel.logAdAcknowledgement(
                            clientAssetActionId = watchVideoAckRequest.clientAssetAction,
                            clientAssetId = watchVideoAckRequest.clientAsset,
                            isGoodConnection = args.isSpender,
                            pageName = args.pageName.orEmpty(),
                            screenName = args.screenName.orEmpty(),
                            source = args.sourcePage.orEmpty(),
                            adTransactionId = args.adTransactionId.orEmpty(),
                            userAdHash = args.userAdHash.orEmpty()
                        )
                    }
                    // Posted whether or not the acknowledgement above was logged, so reward
                    // handling always runs.
                    EventBus.getDefault().post(
                        RewardedAdEvents(
                            RewardedAdType.OnUserEarnedReward,
                            adModel
                        )
                    )
                }
            },
            adTransactionId = args.adTransactionId,
            userAdHash = args.userAdHash
        )

        // Dispatches on the concrete loader type. The first two load and then show at once through
        // also, while RewardedAdHandler takes a ServerListener for its analytics and is released
        // right after show returns.
        when (adLoadable) {
            is RewardedVideoLoader ->
                adLoadable.loadRewardedVideo(adModel, watchVideoAckRequest, args.sourcePage)
                    .also { adLoadable.show() }

            is RewardedVideoLoaderWithPlacement ->
                adLoadable.loadRewardedVideo(
                    adModel,
                    watchVideoAckRequest,
                    args.sourcePage,
                    args.screenName,
                    args.placement
                ).also { adLoadable.show() }

            is RewardedAdHandler -> {
                adLoadable.show(
                    adModel,
                    watchVideoAckRequest,
                    object : ServerListener() {
                        // Logs adClickToLoadTime with the same fields as logAdShownEvent, except
                        // ad_type is fixed to INTERSTITIAL and the server name comes from the
                        // callback.
                        override fun onServerCreated(server: String) {
                            val bundle = Bundle()
                            val adType = AdType.INTERSTITIAL.toString()
                            bundle.putString("ad_type", adType)
                            bundle.putString("ad_server", server)
                            bundle.putString("ad_unit_id", adModel.adUnitId.orEmpty())
                            bundle.putString("ad_placement", args.sourcePage)
                            val loadTime = System.currentTimeMillis() - adLoadStartTime
                            bundle.putString("load_time", loadTime.toString())
                            bundle.putBoolean("is_cached_ad", isCachedAd)
                            // placement identifiers
                            args.screenName?.let {
                                bundle.putString("screen_name", it)
                                bundle.putString("placement", it)
                            }
                            args.placement?.let {
                                bundle.putString("placement", it)
                            }
                            val propsJson = JSONObject().apply {
                                put("is_from_crv", args.isRvStreak)
                            }
                            bundle.putString("props", propsJson.toString())
                            fireBaseEventUseCase.trackEventSafely("adClickToLoadTime", bundle)
                        }

                        override fun onServerUpdated(server: String) {
                            // Each ServerListener callback logs one fixed analytics event name
                            // with the server and ad unit id, as written in each override.
                            val adType = "INTERSTITIAL"
                            fireBaseEventUseCase.trackAdEvent(
                                "onAdAttempted",
                                args.sourcePage,
                                adType,
                                server,
                                adModel.adUnitId.orEmpty()
                            )
                        }

                        override fun onServerMessage(
                            errorMessage: String,
                            server: String
                        ) {
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            // If logging the error message throws an Exception, the event is
                            // logged again with a fixed message; any other Throwable is only
                            // recorded to Crashlytics.
                            try {
                                fireBaseEventUseCase.trackAdEvent(
                                    "onAdFailedToLoad",
                                    args.sourcePage,
                                    AdType.INTERSTITIAL.toString(),
                                    server,
                                    adModel.adUnitId.orEmpty(),
                                    errorMessage
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                fireBaseEventUseCase.trackAdEvent(
                                    "onAdFailedToLoad",
                                    args.sourcePage,
                                    AdType.INTERSTITIAL.toString(),
                                    server,
                                    adModel.adUnitId.orEmpty(),
                                    "Exception in error message"
                                )
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                crashlytics.recordException(t)
                            }
                        }

                        override fun onServerConnected(server: String) {
                            fireBaseEventUseCase.trackAdEvent(
                                "on_ad_impression",
                                args.sourcePage,
                                AdType.INTERSTITIAL.toString(),
                                server,
                                adModel.adUnitId.orEmpty()
                            )
                        }

                        override fun onServerDisconnected(server: String) {
                            fireBaseEventUseCase.trackAdEvent(
                                "onAdInit",
                                args.sourcePage,
                                AdType.INTERSTITIAL.toString(),
                                server,
                                adModel.adUnitId.orEmpty()
                            )
                        }

                        override fun onServerFailed(server: String) {
                            fireBaseEventUseCase.trackAdEvent(
                                "onAdLoaded",
                                args.sourcePage,
                                AdType.INTERSTITIAL.toString(),
                                server,
                                adModel.adUnitId.orEmpty()
                            )
                        }
                    },
                    args.sourcePage
                )
                // Called right after show returns, within the same step.
                adLoadable.release()
            }
        }
    }

    /**
     * Takes ad type, server and unit from the event's model, not from currentAd; load_time is
     * milliseconds since parseProps finished.
     */
    private fun logAdShownEvent(rewardedAdEvents: RewardedAdEvents) {
        val bundle = Bundle()
        bundle.putString("ad_type", "${rewardedAdEvents.cachedRewardedAdModel.adType}")
        bundle.putString("ad_server", "${rewardedAdEvents.cachedRewardedAdModel.adServer}")
        bundle.putString("ad_unit_id", "${rewardedAdEvents.cachedRewardedAdModel.adUnitId}")
        bundle.putString("ad_placement", args.sourcePage)
        val loadTime = System.currentTimeMillis() - adLoadStartTime
        bundle.putString("load_time", loadTime.toString())
        bundle.putBoolean("is_cached_ad", isCachedAd)
        args.screenName?.let {
            bundle.putString("screen_name", it)
            bundle.putString("placement", it)
        }
        args.placement?.let {
            bundle.putString("placement", it)
        }
        val propsJson = JSONObject().apply {
            put("is_from_crv", args.isRvStreak)
        }
        bundle.putString("props", propsJson.toString())
        fireBaseEventUseCase.trackEventSafely("adClickToLoadTime", bundle)
    }

    /**
     * Logs a screen_load event whose only key is screen_name.
     */
    private fun logScreenLoad(screenName: String) {
        val eventMap = mutableMapOf<String, String>()
        eventMap["screen_name"] = screenName
        fireBaseEventUseCase.trackMapEvent("screen_load", eventMap)
    }

    private fun observeViewModel() {
        // Only the fallback acknowledgement responses carry the token used later; the primary ones
        // are ignored.
        genericViewModel.getWatchVideoAckFallbackLiveData().observe(this) { response ->
            handleAckResponse(this, response)
        }

        genericViewModel.getWatchVideoAckLiveData().observe(this) { response ->
            ignoreResponse(response)
        }
    }

    /**
     * Before closing is allowed, back works only after the ad's waitTime (1000 ms if the model or
     * its value is missing) has passed since loading began. Example: waitTime 3000, press at 1200
     * ms → ignored, at 3500 ms → closes.
     */
    override fun onBackPressed() {
        if (!canCloseAd) {
            val delta = System.currentTimeMillis() - adLoadStartTime
            val waitTime = pendingAd?.waitTime ?: 1000L
            if (delta > waitTime) {
                super.onBackPressed()
            }
        }
        if (canCloseAd) {
            super.onBackPressed()
        }
    }

    /**
     * A ScreenOpenedEvent anywhere in the app hides this screen's progress bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentLoadEvent(contentLoadEvent: ScreenOpenedEvent?) {
        binding.mainProgressbar.hide()
    }

    /**
     * Order matters: binding and injection come before use, args are parsed before parseProps
     * reads them, and EventBus is registered before ShowMessageEvent is posted so this activity's
     * own onShowLoader receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        binding = RewardedAdViewBinding.inflate(layoutInflater)
        RadioLyApplication.instance.sharedDiComponent.inject(this@RewardedAdActivity)
        setContentView(binding.root)
        args = parseArgs(intent)

        EventBus.getDefault().register(this)
        EventBus.getDefault().post(ShowMessageEvent())
        genericViewModel = ViewModelProvider(this)[LibraryViewModel::class.java]
        binding.webView.onResume()

        // Observers are attached before the ad starts, so acknowledgement responses triggered by
        // the ad have a handler.
        observeViewModel()

        // parse the ad props passed in for this event
        args.props?.let { parseProps(it) }

        // The screen name logged depends on the application-wide price laddering flag.
        if (RadioLyApplication.isPriceLadderingEnabled) {
            logScreenLoad("reader_rewarded_video_screen")
        } else {
            logScreenLoad("rewarded_video_screen")
        }
    }

    /**
     * Unregistering first stops events reaching a dying activity. The posted summary treats "never
     * shown" as failed and "shown but not rewarded" as cancelled, and takes adServer from
     * pendingAd, so a played fallback still reports the first ad's server.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        IronSource.removeRewardedVideoListener()
        EventBus.getDefault().post(
            RawAdsOpenEvent(
                rewardEarned,
                isStarted = isAdShown,
                isAdCancelled = isAdDisplayed,
                source = args.sourcePage,
                adServer = pendingAd?.adServer,
                isFailed = !isAdShown,
                isFromMyStore = args.isFromMyStore,
                isRvStreak = args.isRvStreak,
                pageName = args.pageName ?: ""
            )
        )

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardedAdEvents(rewardedAdEvents: RewardedAdEvents) {
        when (rewardedAdEvents.type) {
            RewardedAdType.OnAdFailed -> {
                // The toast uses the first ad's errorMessage if it has one. Setting canCloseAd
                // before onBackPressed makes the screen close at once.
                showErrorToast(
                    pendingAd?.errorMessage ?: getString(R.string.failed_to_load_ad)
                )
                canCloseAd = true
                onBackPressed()
            }

            RewardedAdType.OnAdLoaded -> {
                // A loaded ad lifts the back-press wait even before it is shown.
                canCloseAd = true
            }

            RewardedAdType.OnAdShown -> {
                // Shown handling sets every flag onDestroy reads (started, displayed) and logs
                // load-to-show time for the event's model.
                reportAdShown(rewardedAdEvents.cachedRewardedAdModel)
                canCloseAd = true
                isAdShown = true
                isAdDisplayed = true
                logAdShownEvent(rewardedAdEvents)
            }

            RewardedAdType.OnUserEarnedReward -> {
                handleRewardEarned(rewardedAdEvents.cachedRewardedAdModel)
            }

            RewardedAdType.OnAdClosed -> {
                // canCloseAd is normally already true here from the load or show event, so this
                // closes the screen.
                onBackPressed()
            }
        }
    }

    /**
     * Shows the progress bar on every ShowMessageEvent: on create, before a fallback attempt, and
     * from other posters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowLoader(showLoaderEvent: ShowMessageEvent) {
        binding.mainProgressbar.show()
    }
}
