/*
 * A bottom sheet that lets a reader unlock episodes with coins, start a rewarded-ad streak, claim
 * free coins or switch to auto-read, and sends an analytics event for each action. Args carries
 * the launch parameters: show() writes them into a fragment bundle and either reuses a matching
 * sheet or adds a new one, and onCreate reads them back with argsFromBundle. onCreate also injects
 * dependencies, creates the sheet-scoped WalletViewModel and the activity-scoped
 * RvStreakViewModel, and seeds the coin options. Content draws the view model's coin state and
 * sends user actions to the handlers below. Balance and deduction results arrive on flows and end
 * in onCoinBalanceLoaded and onUnlockResponse, which may dismiss the sheet and call the
 * DialogListener.
 */
package app.gifting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.ads.model.ContextualRv
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.FreemiumDetailsElder
import com.prinelix.novel.model.ThresholdCoin
import designsystem.components.NovelsBottomSheet
import novel.design.AppTheme
import events.EarnCoinsEvent
import app.events.ScreenOpenedEvent
import events.UnlockRequestEvent
import app.util.compare as isSame
import app.util.isTrue
import app.util.orFalse
import app.util.orZero as toIntOrZero
import app.util.orZero as toLongOrZero
import app.viewmodel.ViewModelFactory
import app.nudge.LifecycleFlowCollector
import app.share.getParcelableCompat
import app.share.orEmptyList
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import app.coin.WalletCoin
import app.payment.screens.WalletUnlockSheetScreen
import sheets.ComposeBottomSheet
import app.rewardedads.RvStreakViewModel
import app.rewardedads.WalletViewModel

class WalletUnlockSheetRevamp : ComposeBottomSheet(false) {

    companion object {

        /**
         * Launch parameters for the sheet. show() writes each one under a string key and
         * argsFromBundle reads it back with the same key, so a renamed key must change in both
         * places. isDailyUnlockAvailable and showTimer are stored as plain Booleans, so after the
         * round trip they read false, never null.
         */
        data class Args(
            val showId: String,
            val sourceScreenName: String,
            val timeStamp: String,
            val count: Int,
            val naturalSequenceNo: Int,
            val values: ArrayList<ThresholdCoin>,
            val contextualRv: ContextualRv?,
            val entityId: String?,
            val entityType: String?,
            val isForced: Boolean,
            val timeRemaining: Long,
            val shouldCloseActivity: Boolean,
            val rawAdsAdData: RewardAdDataModel?,
            val autoPlayModel: ExitRecommendationData?,
            val isDailyUnlockAvailable: Boolean?,
            val faqInfo: BaseResponse.FaqInfo?,
            val source: String?,
            val showTimer: Boolean?,
            val bookImageUrl: String?,
            val isFromContextualRv: Boolean = false,
            val paywallScreenName: String? = null,
            val paywallName: String? = null,
            val autoUnlockChapterCount: Int? = null,
            val freemiumPayWallScreen: Boolean? = null,
            val freemiumDetails: FreemiumDetailsElder? = null,
        ) {
            fun show(
                frag: FragmentManager,
                listener: DialogListener
            ): WalletUnlockSheetRevamp {
                val bundle = bundleOf(
                    "arg_show_id" to showId,
                    "arg_source_screen_name" to sourceScreenName,
                    "arg_timestamp" to timeStamp,
                    "arg_count" to count,
                    "arg_natural_sequence_no" to naturalSequenceNo,
                    "arg_threshold_values" to values,
                    "arg_entity_id" to entityId,
                    "arg_entity_type" to entityType,
                    "arg_is_forced" to isForced,
                    "arg_timeRemaining" to timeRemaining,
                    "arg_closeActivity" to shouldCloseActivity,
                    "arg_ads_data" to rawAdsAdData,
                    "arg_recommendation_model" to autoPlayModel,
                    "is_daily_unlock_available" to (isDailyUnlockAvailable.orFalse()),
                    "faq_info_model" to faqInfo,
                    "source" to source,
                    "show_timer" to showTimer.isTrue(),
                    "book_image_url" to bookImageUrl,
                    "contextualRv" to contextualRv,
                    "isFromContextualRv" to isFromContextualRv,
                    "paywallScreenName" to paywallScreenName,
                    "paywallName" to paywallName,
                    "autoUnlockChapter" to autoUnlockChapterCount,
                    "freemiumPayWallScreen" to freemiumPayWallScreen,
                    "freemiumDetails" to freemiumDetails
                )

                // A sheet already registered under the "WalletUnlockSheet" tag is reused, and only
                // its listener replaced, when isSame reports that its arguments match the new
                // bundle. In every other case a further sheet is added under the same tag.
                val existing = frag.findFragmentByTag("WalletUnlockSheet")
                if (existing is WalletUnlockSheetRevamp &&
                    frag.findFragmentByTag("WalletUnlockSheet")?.arguments.isSame(bundle)
                ) {
                    return (frag.findFragmentByTag("WalletUnlockSheet") as WalletUnlockSheetRevamp)
                        .apply { setUnlockListener(listener) }
                }

                // The listener is held in a plain field, not the bundle, so a sheet recreated by
                // the system after process death comes back with no listener and every
                // unlockListener call becomes a no-op; its close then dismisses it itself.
                return WalletUnlockSheetRevamp().apply {
                    // The arguments are assigned before the fragment is added, so they are in
                    // place when onCreate parses them.
                    arguments = bundle
                    // commit() is asynchronous, so the listener set just after it is in place
                    // before the sheet's onCreate runs on the main thread.
                    frag.beginTransaction()
                        .add(this, "WalletUnlockSheet")
                        .commit()
                    setUnlockListener(listener)
                }
            }
        }
    }

    /**
     * Both injected fields are filled by the inject call in onCreate and must not be read before
     * it.
     */
    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    /**
     * getEpisodesOffered is public and can run before onCreate, so it checks isInitialized before
     * reading this field.
     */
    private lateinit var viewModel: WalletViewModel
    /**
     * Scoped to the activity rather than the sheet, so the streak started in onAdsUnlockConfirmed
     * outlives the sheet's dismiss().
     */
    private lateinit var adsViewModel: RvStreakViewModel

    /**
     * Null only when the fragment has no arguments bundle. Every read goes through ?. and falls
     * back to a default.
     */
    private var args: Args? = null
    /**
     * Replaced each time show() returns this sheet, so the most recent caller receives the
     * callbacks.
     */
    private var unlockListener: DialogListener? = null

    // ==================== UI ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed first, because the view model calls and the logging below read args.
        args = argsFromBundle(arguments)
        // Injection has to come before ViewModelProvider, because the factory is a lateinit field
        // that injection fills.
        RadioLyApplication.getInstance().getComponent().inject(this)
        viewModel = ViewModelProvider(this, appViewModelFactory).get(WalletViewModel::class.java)

        viewModel.loadRewardAd(args?.rawAdsAdData)
        adsViewModel =
            ViewModelProvider(requireActivity(), appViewModelFactory).get(RvStreakViewModel::class.java)

        // Both calls run on every onCreate, including a recreated sheet, so the view event is
        // logged again after recreation.
        renderSheetState()
        requestPaymentUnlock()

        // The impression is logged only when the ad data's status equals 1. Missing ad data skips
        // it.
        if (args?.rawAdsAdData?.status == 1) {
            logTouchpointImpression()
        }
    }

    // ==================== BottomSheet Setup ====================

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The Material container view can only be found once the dialog is shown, so expansion
            // waits for the show listener.
            setOnShowListener { expandBottomSheet(this, it) }
        }

    /**
     * Makes the Material container transparent so the Compose sheet's own background shows
     * through. It also opens the sheet fully expanded and turns off dragging, so the sheet can
     * only close through the handlers in this class.
     */
    private fun expandBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        (dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout).apply {
            setBackgroundResource(android.R.color.transparent)
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }
    }

    @Composable
    override fun Content() {
        observeViewModel()

        // Recomposes the screen each time coinStateFlow emits.
        val state by viewModel.coinStateFlow.collectAsState()
        val bgColor = AppTheme.colors.background
        NovelsBottomSheet(
            onDismiss = { onCloseClicked() },
            backgroundColor = bgColor,
        ) {
            // onEarnCoins is passed as null when there is no reward ad data. earnFreeCoins
            // dereferences that data with !!, so this check is what keeps that call from throwing.
            WalletUnlockSheetScreen(
                state = state,
                onAutoRead = ::onAutoReadClicked,
                onEarnCoins = ::onEarnCoinsClicked.takeIf { args?.rawAdsAdData != null },
                onUnlockEpisodes = viewModel::selectCoin,
                onOpenUnlockSheet = ::onOpenUnlockSheet,
                onAdsUnlock = { packageSize, shouldUseSeconds, adsCount ->
                    onAdsUnlockConfirmed(packageSize, shouldUseSeconds, adsCount)
                },
            )
        }
    }

    /**
     * Balance results go to onCoinBalanceLoaded and deduction results go to onUnlockResponse. Both
     * collectors are tied to viewLifecycleOwner.
     */
    private fun observeViewModel() {
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.referralEventFlow.onEach { onCoinBalanceLoaded(it) }
        ) { }

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.deductCoinFlow.onEach { onUnlockResponse(it) }
        ) { }
    }

    private fun setUnlockListener(listener: DialogListener) {
        unlockListener = listener
    }

    // ==================== Reactive Handlers ====================

    private fun onAutoReadClicked() {
        unlockListener?.onExitRecommendation(args?.autoPlayModel)
        sendUnlockAction("auto_read_book_cta")
    }

    private fun onEarnCoinsClicked() {
        earnFreeCoins()
        sendUnlockAction("earn_coins_for_free_cta")
    }

    /**
     * The sheet is dismissed first. The streak is then handed to the activity-scoped view model,
     * and the book is bound before startStreak so the streak applies to this show and paywall
     * screen.
     */
    private fun onAdsUnlockConfirmed(packageSize: Int, shouldUseSeconds: Boolean, adsCount: Int) {
        dismiss()
        requestEpisodeUnlock()
        adsViewModel.bindBook(args?.showId.orEmpty(), args?.paywallScreenName)
        adsViewModel.startStreak(
            packageSize,
            0,
            adsCount,
            shouldUseSeconds,
            args?.naturalSequenceNo
        )
    }

    private fun onCloseClicked() {
        // On a freemium paywall the sheet just closes; otherwise closing is delegated to the
        // listener, which does not dismiss here. A recreated sheet has no listener and closes.
        if (getWalletState().isTrue()) {
            dismiss()
        } else {
            unlockListener?.onClose() ?: dismiss()
        }
    }

    /**
     * Price of one episode. The discounted cost is used when present, otherwise the original cost.
     * Example: an entry offering 1 episode at discounted 8 and original 10 gives 8, and with no
     * discount it gives 10. With no single-episode entry, or an empty list, the result is
     * Int.MAX_VALUE, so the balance check in onCoinBalanceLoaded fails and nothing is deducted.
     */
    private fun getSingleEpisodeCost(): Int =
        args?.values.orEmptyList()
            .firstOrNull { it.episodesOffered == 1 }
            ?.let { it.discountedEpsCost ?: it.originalEpsCost }
            ?: Int.MAX_VALUE

    // ==================== Emitters ====================

    private fun logCoinSpentEvent() {
        // Any failure while building or sending the event is printed, recorded to Crashlytics and
        // swallowed, so the unlock response handling carries on. The Throwable clause also catches
        // Errors. The value logged as coin_spent is args.count.
        val crashlytics = FirebaseCrashlytics.getInstance()
        try {
            EventParams()
                .put("source", "novels")
                .put("show_id", args?.showId)
                .put("entity_id", args?.entityId)
                .put("entity_type", args?.entityType)
                .put("coin_spent", args?.count)
                .let { firebaseEventUseCase.sendEvent("coin_spent", it) }
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }
    }

    /**
     * Only logs a sheet view through trackUnlockSheetView. It starts no unlock itself.
     */
    private fun requestEpisodeUnlock() = viewModel.trackUnlockSheetView(args?.paywallName,
        args?.timeStamp,
        args?.showId,
        args?.entityId,
        "unlock_episode_screen",
        "unlock_episode_screen")

    /**
     * Logs the impression under the fixed screen name, with no show or entity fields.
     */
    private fun logTouchpointImpression() {
        val eventParams = mutableMapOf<String, Any?>(
            "screen_name" to "option_selection_screen"
        )
        firebaseEventUseCase.trackMapEvent("touchpoint_impression", eventParams)
    }

    /**
     * Logs a sheet action event. The action string identifies which button was tapped.
     */
    private fun sendUnlockAction(action: String) =
        viewModel.trackUnlockSheetAction(args?.paywallName,
            args?.timeStamp,
            args?.showId,
            args?.entityId,
            "unlock_episode_screen",
            "unlock_episode_screen",
            action)

    /**
     * Logs a click event through trackUnlockSheetClick. It is called once from onCreate and sends
     * no payment request.
     */
    private fun requestPaymentUnlock() =
        viewModel.trackUnlockSheetClick(
            args?.paywallName,
            args?.timeStamp,
            args?.showId,
            args?.entityId,
            "unlock_episode_screen",
            "unlock_episode_screen"
        )

    // ==================== Logic ====================

    fun getEpisodesOffered(): Int? {
        // Returns null before onCreate has created the view model, and also when the selected item
        // is not a WalletCoin.Coin.
        if (!::viewModel.isInitialized) {
            return null
        }

        val state = viewModel.coinStateFlow.value

        return (state.selectedCoin as? WalletCoin.Coin)
            ?.thresholdCoin?.episodesOffered
    }

    /**
     * Branches on the current balance. Example: with a balance of 50 and a threshold offering 3
     * episodes, the listener gets onAction(50, showId, 3, …). With a balance of 0, the view model
     * is asked to deduct coins for 3 episodes, and the result comes back through deductCoinFlow to
     * onUnlockResponse. A null threshold falls back to args.count.
     */
    private fun onOpenUnlockSheet(threshold: ThresholdCoin?) {
        sendUnlockAction("get_more_coins_cta")

        val hasCoins = viewModel.coinStateFlow.value.balance > 0

        if (hasCoins) {
            viewModel.trackUnlockSheetNovelView(
                args?.paywallName,
                "get_more_coins_cta",
                "unlock_episode_screen",
                args?.showId.orEmpty(),
            )
            unlockListener?.onAction(
                viewModel.coinStateFlow.value.balance,
                args?.showId.orEmpty(),
                threshold?.episodesOffered ?: args?.count.toIntOrZero(),
                args?.entityId,
                args?.entityType,
                args?.sourceScreenName,
            )
        } else {
            // UnlockRequestEvent is posted on the default EventBus before the deduction request is
            // made.
            EventBus.getDefault().post(UnlockRequestEvent())
            val numberOfEpisode = threshold?.episodesOffered ?: args?.count.toIntOrZero()
            // Null when launchConfig is absent, and passed to deductCoins as it is.
            val isBulkEligible = AnalyticsConfig.launchConfig
                ?.isEligibleBulkUnlockReduce
            viewModel.deductCoins(
                args?.showId.orEmpty(),
                numberOfEpisode, isBulkEligible)
        }
    }

    /**
     * Dismisses the sheet, clears the app-wide isAppOpenAdEnabled flag and the Branch referrer,
     * then posts EarnCoinsEvent. The !! on the ad data relies on Content offering this action only
     * when that data exists.
     */
    private fun earnFreeCoins() {
        dismiss()
        RadioLyApplication.isAppOpenAdEnabled = false
        (activity?.application as? RadioLyApplication)?.setBranchReferrer(null)
        EventBus.getDefault().post(
            EarnCoinsEvent(
                args?.rawAdsAdData!!,
                "option_selection_screen",
                "earn_free_coins_cta",
                "option_selection_screen"
            )
        )
    }

    /**
     * Stores the loaded balance first, and the check below then reads the balance back from
     * coinStateFlow. The automatic unlock runs only for a forced sheet without freemium details.
     * Example: balance 12 against a single-episode cost of 10 deducts autoUnlockChapterCount
     * episodes, or 1 when that is null, and tags the request "contextual_rv" when the sheet came
     * from a contextual RV.
     */
    private fun onCoinBalanceLoaded(coins: UserReferralsModel?) {
        viewModel.setCoinBalance(coins?.totalCoinBalance)
        if (args?.isForced.isTrue()) {
            if (args?.freemiumDetails != null) {
                return
            }
            val coins = viewModel.coinStateFlow.value.balance
            val singleEpisodePrice = getSingleEpisodeCost()
            if (coins >= singleEpisodePrice) {
                EventBus.getDefault().post(UnlockRequestEvent())

                // autoUnlockChapterCount is read with get() as? Int, so a missing key stays null
                // here and defaults to 1 instead of 0.
                val numberOfEpisode = args?.autoUnlockChapterCount ?: 1
                val isBulkEligible = AnalyticsConfig.launchConfig
                    ?.isEligibleBulkUnlockReduce
                viewModel.deductCoins(
                    args?.showId.orEmpty(),
                    numberOfEpisode, isBulkEligible,
                    if (args?.isFromContextualRv == true) "contextual_rv" else null)
            }
        }

    }

    /**
     * ScreenOpenedEvent is posted for every response, including null. Any non-null response shows
     * its message and logs coin_spent whatever its status, but only status 1 dismisses the sheet
     * and calls onSelect. The first onSelect argument falls back to 0, and the second is null when
     * there is no Coin selection.
     */
    private fun onUnlockResponse(response: BaseResponse<*>?) {
        EventBus.getDefault().post(ScreenOpenedEvent())
        if (response == null) {
            CommonLib.showToast("Some error occurred")
            return
        }
        CommonLib.showToast(response.message)
        logCoinSpentEvent()
        if (response.status == 1) {
            dismiss()
            unlockListener?.onSelect(
                (viewModel.coinStateFlow.value.selectedCoin as? WalletCoin.Coin)
                    ?.thresholdCoin?.episodesOffered.toIntOrZero(),
                getEpisodesOffered(),
                response.lastUnlockChapterSequenceNumber
            )

        }
    }

    /**
     * On a freemium paywall, back dismisses. When shouldCloseActivity is set, the listener's
     * onClose is called without dismissing, so with no listener a back press does nothing. In all
     * other cases back dismisses.
     */
    override fun onBackPressed() {
        if (getWalletState().isTrue()) {
            dismiss()
            return
        }

        if (args?.shouldCloseActivity.isTrue()) {
            unlockListener?.onClose()
            return
        }
        dismiss()
    }

    /**
     * After argsFromBundle this reads a stored Boolean, so it is null only when args itself is
     * null.
     */
    fun getWalletState() = args?.freemiumPayWallScreen

    /**
     * Passes the launch arguments into the view model's coin options. The parameter names do not
     * match the values: the ad status goes into newBalance, the auto-read variant into offerText,
     * the first recommended book's title into selectedOption and its image URL into baseAmount.
     */
    private fun renderSheetState() {
        val currentValues = args?.values.orEmptyList()
        val status = args?.rawAdsAdData?.status
        val title = args?.rawAdsAdData?.adData?.title.orEmpty()
        val subTitle = args?.rawAdsAdData?.adData?.subTitle.orEmpty()
        val launchConfigVariant =
            AnalyticsConfig.launchConfig?.autoRead?.variant
        val bookTitle = args?.autoPlayModel?.books?.firstOrNull()?.bookTitle
        val bookImageUrl = args?.autoPlayModel?.books?.firstOrNull()?.imageUrl
        val contextualRv       = args?.contextualRv
        viewModel.setCoinOptions(
            coins = currentValues,
            newBalance = status,
            rvHeaderText = title,
            rvDescriptionText = subTitle,
            offerText = launchConfigVariant,
            selectedOption = bookTitle,
            baseAmount = bookImageUrl,
            rvRewards = contextualRv,
            freemiumDetailsElder = args?.freemiumDetails
        )
    }

    /**
     * Returns null only when there is no bundle. getInt, getLong and getBoolean return 0 or false
     * for a missing key, so those fields are never null after parsing, and a missing threshold
     * list becomes an empty list.
     */
    private fun argsFromBundle(bundle: Bundle?): Args? {
        bundle ?: return null
        return Args(
            showId = bundle.getString("arg_show_id").orEmpty(),
            sourceScreenName = bundle.getString("arg_source_screen_name").orEmpty(),
            timeStamp = bundle.getString("arg_timestamp").orEmpty(),
            count = bundle.getInt("arg_count").toIntOrZero(),
            naturalSequenceNo = bundle.getInt("arg_natural_sequence_no"),
            values = bundle.getParcelableArrayList("arg_threshold_values") ?: arrayListOf(),
            contextualRv = bundle.getParcelableCompat("contextualRv", ContextualRv::class.java),
            entityId = bundle.getString("arg_entity_id"),
            entityType = bundle.getString("arg_entity_type"),
            isForced = bundle.getBoolean("arg_is_forced").orFalse(),
            timeRemaining = bundle.getLong("arg_timeRemaining").toLongOrZero(),
            shouldCloseActivity = bundle.getBoolean("arg_closeActivity").orFalse(),
            rawAdsAdData = bundle.getParcelableCompat("arg_ads_data", RewardAdDataModel::class.java),
            autoPlayModel = bundle.getParcelableCompat("arg_recommendation_model", ExitRecommendationData::class.java),
            isDailyUnlockAvailable = bundle.getBoolean("is_daily_unlock_available"),
            faqInfo = bundle.getParcelableCompat("faq_info_model", BaseResponse.FaqInfo::class.java),
            source = bundle.getString("source"),
            showTimer = bundle.getBoolean("show_timer"),
            bookImageUrl = bundle.getString("book_image_url"),
            isFromContextualRv = bundle.getBoolean("isFromContextualRv"),
            paywallScreenName = bundle.getString("paywallScreenName"),
            paywallName = bundle.getString("paywallName"),
            autoUnlockChapterCount = bundle.get("autoUnlockChapter") as? Int,
            freemiumPayWallScreen = bundle.getBoolean("freemiumPayWallScreen"),
            freemiumDetails = bundle.getParcelableCompat("freemiumDetails", FreemiumDetailsElder::class.java),
        )
    }
}
