/*
 * Shows a bottom sheet for unlocking episodes with coins. It reads its settings from fragment
 * arguments, lists the coin options, and watches the view model's balance and deduction flows to
 * decide whether the main button spends coins or asks for more. A deduction reply with status 1
 * closes the sheet and passes the chosen episode count to the DialogListener. The sheet can also
 * run two timers on the main thread: a Handler runnable that counts down to an offer deadline and
 * closes the sheet when it expires, and a CountDownTimer that opens an exit recommendation for
 * some auto-read variants. Both timers are stopped when the sheet is dismissed, and the
 * recommendation countdown is also stopped when the sheet stops.
 */
package app.gifting

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.R
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import app.analytics.EventParams
import app.base.BaseBottomSheetFragment
import com.prinelix.novel.app.common.BaseResponse
import app.databinding.WalletUnlockSheetBinding
import com.prinelix.novel.app.events.EarnCoinsEvent
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import app.listener.StatusListener
import app.listener.WalletUnlockModule
import com.prinelix.novel.app.models.UserReferralsModel
import app.nudge.LifecycleFlowCollector
import app.rewardedads.WalletViewModel
import app.share.ImageLoader
import app.share.hide
import app.share.show
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.ui.BaseClickCallback
import app.ui.OnClickCallback as SingleClickListener
import app.util.NumberUtils
import app.wallet.items.ThresholdCoinItem
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.ThresholdCoin
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat

class WalletUnlockSheet : BaseBottomSheetFragment<WalletUnlockSheetBinding, WalletViewModel>(),
    StatusListener {

    companion object {
        /**
         * Packs every parameter into the arguments bundle and shows the sheet at once on the given
         * FragmentManager, so the caller gets back an instance that is already showing. The bundle
         * keys must match the ones read in onPostCreate. Nullable booleans are stored as false
         * when null, so the sheet never sees a null flag.
         */
        fun newInstance(
            showId: String,
            coinCount: Int,
            naturalSequenceNo: Int,
            thresholdCoins: ArrayList<ThresholdCoin>,
            entityId: String?,
            entityType: String?,
            isForced: Boolean,
            timeRemaining: Long,
            fm: FragmentManager,
            closeActivity: Boolean,
            rewardAdDataModel: RewardAdDataModel? = null,
            exitRecommendationData: ExitRecommendationData? = null,
            isDailyUnlockAvailable: Boolean? = false,
            faqInfo: BaseResponse.FaqInfo? = null,
            source: String? = null,
            showTimer: Boolean? = false,
            bookImageUrl: String? = "",
            payWallScreenName: String? = "",
            sourceScreenName: String? = ""
        ): WalletUnlockSheet {
            val sheet = WalletUnlockSheet()
            val args = Bundle()
            args.putString("arg_show_id", showId)
            args.putInt("arg_count", coinCount)
            args.putInt("arg_natural_sequence_no", naturalSequenceNo)
            args.putParcelableArrayList("arg_threshold_values", thresholdCoins)
            args.putString("arg_entity_id", entityId)
            args.putString("arg_entity_type", entityType)
            args.putBoolean("arg_is_forced", isForced)
            args.putLong("arg_timeRemaining", timeRemaining)
            args.putBoolean("arg_closeActivity", closeActivity)
            args.putParcelable("arg_ads_data", rewardAdDataModel)
            args.putParcelable("arg_recomdendation_model", exitRecommendationData)
            args.putBoolean("is_daily_unlock_available", isDailyUnlockAvailable ?: false)
            args.putParcelable("faq_info_model", faqInfo)
            args.putString("source", source)
            // Stores true only for an explicit true. Both null and false become false here, which
            // later makes setupAutoReadVariant start a countdown.
            args.putBoolean("show_timer", showTimer == true)
            args.putString("book_image_url", bookImageUrl)
            args.putString("pay_wall_screen_name", payWallScreenName)
            args.putString("source_screen_name", sourceScreenName)
            sheet.arguments = args
            sheet.show(fm, "WalletUnlockSheet")
            return sheet
        }
    }

    /**
     * Created in setupAdapter during onPreViewCreated. Anything that reads it, such as
     * getSelectedCoin, must run after that point.
     */
    private lateinit var adapter: WalletUnlockModule
    private var listener: DialogListener? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Length of the recommendation countdown in milliseconds. It is set by startCountdown and
     * includes one extra second.
     */
    private var timerDurationMs: Long = 0
    private lateinit var showId: String
    private var coinCount: Int = 0
    /**
     * Arrives as a deadline in seconds since the epoch and is turned into milliseconds in place by
     * startTimerIfNeeded.
     */
    private var timeRemaining: Long = 0
    private var closeActivity = true
    private val thresholdCoins = ArrayList<ThresholdCoin>()
    private var userCoinBalance: Int = 0
    /**
     * Number of coins still needed for the selected option. A value of -1 means the balance covers
     * the cost, and this is also the state before any balance has arrived, so an early tap on
     * unlock takes the deduct path.
     */
    private var coinsShortfall: Int = -1
    private var entityId: String? = null
    private var entityType: String? = null
    private var isForced = false
    private var rewardAdData: RewardAdDataModel? = null
    private var showTimer: Boolean? = false
    private var exitRecommendation: ExitRecommendationData? = null
    private var handler: Handler? = null
    /**
     * Milliseconds left on the offer deadline. The tick runnable lowers it by 1000 each run.
     */
    var remainingMillis: Long = 0
    /**
     * Whole seconds left on the recommendation countdown, written on every tick.
     */
    var secondsLeft = 0
    private var source: String? = ""
    private var bookImageUrl: String? = ""
    private var payWallScreenName: String? = ""
    private var sourceScreenName: String? = ""
    private var selectedIndex = -1

    /** Episodes offered by the currently selected option. */
    private var selectedEpisodesOffered: Int? = null

    private var isDailyUnlockAvailable: Boolean = false
    private var faqInfo: BaseResponse.FaqInfo? = null

    lateinit var firebaseEventUseCase: AnalyticsTracker

    /**
     * Returns the cost of the option that offers exactly one episode, preferring the discounted
     * cost. For example, a discounted cost of null and an original cost of 30 gives 30. If no such
     * option exists, the result is Int.MAX_VALUE, so the forced-mode balance check can never pass.
     */
    private fun findSingleEpisodeCost(result: List<ThresholdCoin>): Int =
        result.find { it.episodesOffered == 1 }?.let { it.discountedEpsCost ?: it.originalEpsCost }
            ?: Int.MAX_VALUE

    /**
     * The selection is read live from the adapter, not from a stored field, so it follows the
     * flags that onStatusChanged writes. It returns null when nothing is selected.
     */
    private fun getSelectedCoin(): ThresholdCoin? {
        return adapter.getItems()
            .filterIsInstance<ThresholdCoin>()
            .firstOrNull { it.isSelected }
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // Copies the bundle written by newInstance into fields. Options are only appended when the
        // list is non-empty, so a missing or empty list leaves thresholdCoins empty and the sheet
        // shows no options.
        requireArguments().let {
            showId = it.getString("arg_show_id") ?: ""
            coinCount = it.getInt("arg_count")
            entityId = it.getString("arg_entity_id")
            entityType = it.getString("arg_entity_type")
            isForced = it.getBoolean("arg_is_forced")
            closeActivity = it.getBoolean("arg_closeActivity")
            // The reward ad model is read as a generic Parcelable and then cast safely, so a value
            // of another type becomes null.
            rewardAdData = it.getParcelable<Parcelable>("arg_ads_data") as? RewardAdDataModel
            exitRecommendation = it.getParcelable("arg_recomdendation_model")
            timeRemaining = it.getLong("arg_timeRemaining")
            isDailyUnlockAvailable = it.getBoolean("is_daily_unlock_available")
            faqInfo = it.getParcelable("faq_info_model")
            source = it.getString("source")
            showTimer = it.getBoolean("show_timer")
            bookImageUrl = it.getString("book_image_url")
            payWallScreenName = it.getString("pay_wall_screen_name")
            sourceScreenName = it.getString("source_screen_name")
            val received = it.getParcelableArrayList<ThresholdCoin>("arg_threshold_values")
            if (!received.isNullOrEmpty()) {
                thresholdCoins.addAll(received)
            }
        }
    }

    private fun setupAdapter() {
        adapter = WalletUnlockModule(ThresholdCoinItem(this))
        getBinding().optionsList.adapter = adapter
    }

    private fun logCoinSpentEvent() {
        // Any failure while logging is swallowed, so analytics cannot interrupt the unlock flow.
        try {
            val params = EventParams()
                .put("source", "novels")
                .put("show_id", showId)
                .put("entity_id", entityId)
                .put("entity_type", entityType)
                .put("coin_spent", coinCount)
            firebaseEventUseCase.sendEvent("coin_spent", params)
        } catch (_: Exception) {
        }
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()

        // Outside taps and the default back behaviour are turned off, so the key listener below is
        // the only back-button path.
        isCancelable = false
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Key down is consumed too, but back is acted on at key up only.
                if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener true
                // When the host screen should close as well, the recommendation countdown is
                // stopped first and the listener decides what to do. Otherwise only this dialog
                // goes away.
                if (closeActivity) {
                    resetAutoReadView()
                    listener?.onClose()
                } else {
                    dialog?.dismiss()
                }
                true
            } else {
                false
            }
        }
        firebaseEventUseCase.trackScreenLoad(
            screenName = "unlock_episode_screen",
            source = payWallScreenName,
            extraParams = mapOf(
                "source_screen_name" to sourceScreenName,
                "timestamp" to NumberUtils.formatTimestamp(System.currentTimeMillis()),
                "novel_id" to showId,
                "chapter_id" to entityId
            )
        )
        // Must exist before startTimerIfNeeded runs, because the tick runnable posts itself
        // through this handler.
        handler = Handler()
        // The recommendation header is set up only when the list of books exists and has at least
        // one entry.
        exitRecommendation?.books.let {
            if (it != null) {
                if (it.isNotEmpty()) {
                    showExitRecommendation()
                }
            }
        }
        setDailyUnlockVisibility(isDailyUnlockAvailable)
        updateFaqVisibility()
        // Button listeners are attached before the adapter exists. This works because they only
        // read the adapter when clicked.
        setupUnlockButtons()
        // The adapter must be set up before setupCoinList, which fills it.
        setupAdapter()
        setupCoinList()
        startTimerIfNeeded()
        getViewModel()?.loadRewardAd(getViewModel()?.getRewardAdData())
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()

        // Each balance emission updates the label and the button state. In forced mode, as soon as
        // the balance covers a single episode, one episode is unlocked automatically without a
        // tap.
        getViewModel()?.referralEventFlow?.onEach {
            showCoinBalance(it)
            if (isForced) {
                if (userCoinBalance >= findSingleEpisodeCost(thresholdCoins)) {
                    EventBus.getDefault().post(ShowMessageEvent())
                    getViewModel()?.deductCoins(showId, 1, AnalyticsConfig.launchConfig?.isEligibleBulkUnlockReduce)
                }
            }
        }?.let { LifecycleFlowCollector(viewLifecycleOwner, it) {} }

        // Deduction results from both the manual and the forced path arrive here. They are
        // collected only while the view lifecycle is active.
        getViewModel()?.deductCoinFlow?.onEach {
            handleUnlockResponse(it)
        }?.let { LifecycleFlowCollector(viewLifecycleOwner, it) {} }
    }

    private fun setupCoinList() {
        // Every option is given view type 9 before it goes into the adapter. The same tagging is
        // repeated in updateCoinUi.
        val items = ArrayList<BaseAdapterViewType>(thresholdCoins.size)
        thresholdCoins.forEach {
            it.viewType = 9
            items.add(it)
        }
        adapter.setItems(items)
        val items1 = items.filterIsInstance<ThresholdCoin>()
        val selected = items1.find { it.isSelected }
        // The starting selection comes from whatever isSelected flags the options already carry
        // when they arrive.
        selectedEpisodesOffered = selected?.episodesOffered
        getBinding().apply {
            // With more than one option the scrollable list is shown. With zero or one option the
            // single price block is shown instead.
            optionsContainer.visibility = if (items1.size > 1) View.VISIBLE else View.GONE
            priceContainer.visibility = if (items1.size <= 1) View.VISIBLE else View.GONE
            // Posting to the list queues the header and button update to run after the adapter
            // change, instead of running it now.
            optionsList.post {
                updateCoinUi()
            }
        }

    }

    private fun showCoinBalance(coins: UserReferralsModel?) {
        try {
            // A null model only sets the label to zero. It leaves userCoinBalance at its last
            // value, so the button state is recomputed against that value.
            if (coins == null) {
                getBinding().subtitleText.text = "0 Coins"
            } else {
                userCoinBalance = coins.totalCoinBalance ?: 0
                getBinding().subtitleText.text = "$userCoinBalance Coins"
            }
            updateCoinUi()
        } catch (_: Exception) {
        }
    }

    private fun handleUnlockResponse(response: BaseResponse<*>?) {
        // The event is posted even for a failed or null response, before any checks.
        EventBus.getDefault().post(ScreenOpenedEvent())
        if (response == null) {
            CommonLib.showToast("Some error occurred")
            return
        }

        // The coin-spent event is logged for every non-null response, whatever its status.
        CommonLib.showToast(response.message)
        logCoinSpentEvent()

        if (response.status == 1) {
            dismiss()
            // The first argument is read from the adapter's selection, or 0 if nothing is
            // selected. The second is the last value stored by onStatusChanged or setupCoinList.
            listener?.onSelect(getSelectedCoin()?.episodesOffered ?: 0, selectedEpisodesOffered, null)
        }
    }

    private fun setDailyUnlockVisibility(isVisible: Boolean) {
        if (isVisible) {
            getBinding().ivTimer.show()
            getBinding().tvDailyUnlockLabel.show()
            getBinding().viewHorizLeft.show()
            getBinding().viewHorizRight.show()
            getBinding().orText.show()
        } else {
            getBinding().ivTimer.hide()
            getBinding().tvDailyUnlockLabel.hide()
            getBinding().viewHorizLeft.hide()
            getBinding().viewHorizRight.hide()
            getBinding().orText.hide()
        }
    }

    fun setActionListener(listener: DialogListener) {
        this.listener = listener
    }

    private fun startTimerIfNeeded() {
        // The deadline is in seconds, so for example 1700003600 becomes 1700003600000 ms. The
        // current time is then subtracted to get the milliseconds left. A zero or past deadline
        // hides the balance layout and starts no timer.
        if (timeRemaining > 0) {
            timeRemaining *= 1000
            val currentTime = System.currentTimeMillis()
            remainingMillis = timeRemaining - currentTime

            if (remainingMillis > 0) {
                // Posting with zero delay runs the first tick on the next main-thread loop. After
                // that the runnable reposts itself every second.
                handler?.postDelayed(timerTickRunnable, 0)
                getBinding().balanceLayout.visibility = View.VISIBLE
            } else {
                getBinding().balanceLayout.visibility = View.GONE
            }
        } else {
            getBinding().balanceLayout.visibility = View.GONE
        }
    }

    private val timerTickRunnable = object : Runnable {
        override fun run() {
            // The next tick is queued before the display is updated, so the loop goes on until the
            // handler's callbacks are removed.
            handler?.postDelayed(this, 1000)

            // Calculate hours, minutes, and seconds
            val seconds = (remainingMillis / 1000) % 60
            val minutes = (remainingMillis / (1000 * 60)) % 60
            // Hours wrap at 24. For example, 3,723,000 ms shows as "01 : 02 : 03", and 90,000,000
            // ms (25 h) shows as "01 : 00 : 00".
            val hours = (remainingMillis / (1000 * 60 * 60)) % 24
            val formatter = DecimalFormat("00")
            getBinding().costText.text = "${formatter.format(hours)} : ${formatter.format(minutes)} : ${
                formatter.format(seconds)
            }"

            remainingMillis -= 1000

            try {
                // The loop ends once the count falls below zero. All handler callbacks are
                // cleared, the sheet is dismissed, and the listener is told the offer was
                // cancelled.
                if (remainingMillis < 0) {
                    getBinding().balanceLayout.visibility = View.GONE
                    handler?.removeCallbacksAndMessages(null)
                    dismiss()
                    listener?.onCancel()
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun startCountdown(totalTime: Int) {
        // One second is added so the bar starts full. For example, a delay of 5 gives 6000 ms, and
        // the progress bar max is 6000.
        timerDurationMs = ((totalTime + 1) * 1000).toLong()

        getBinding().headerLayout.progressbarTimerview.max = (totalTime + 1) * 1000
        getBinding().headerLayout.bookImg.visibility = View.INVISIBLE
        // A timer that is already running is never restarted. cancelTimer sets the field back to
        // null so that a later call can create a new one.
        if (countDownTimer == null) {
            // A 1 ms tick interval lets the progress bar move smoothly. For example, 4500 ms left
            // gives secondsLeft 4 and the text "in  00 :  04 sec.".
            countDownTimer = object : CountDownTimer(timerDurationMs, 1) {
                override fun onTick(millisUntilFinished: Long) {
                    val secondsLeft = millisUntilFinished / 1000
                    this@WalletUnlockSheet.secondsLeft = secondsLeft.toInt()
                    getBinding().headerLayout.progressbarTimerview.progress = millisUntilFinished.toInt()

                    val minutes = secondsLeft / 60
                    val seconds = secondsLeft % 60

                    getBinding().headerLayout.timerviewTime.text =
                        "in  ${String.format("%02d", minutes)} :  ${String.format("%02d", seconds)} sec."
                }

                override fun onFinish() {
                    getBinding().headerLayout.timerviewTime.text = "in 00 sec."
                    getBinding().headerLayout.timerviewTime.visibility = View.VISIBLE
                    getBinding().headerLayout.bookImg.visibility = View.VISIBLE
                    getBinding().headerLayout.progressbarTimerview.visibility = View.GONE
                    // When the countdown runs out on its own, the recommendation is opened without
                    // any user action.
                    listener?.onExitRecommendation(exitRecommendation)
                }
            }.start()
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Called by the option item when the option at the given position is tapped. Choosing a
     * different option stops any auto-read countdown first.
     */
    override fun onStatusChanged(position: Int) {
        // reset auto read view when a new coin is selected
        resetAutoReadView()

        val items = adapter.getItems().filterIsInstance<ThresholdCoin>()
        // Only the option at the tapped position is marked. For example, with three options and
        // position 1 the flags become false, true, false. A position outside the list clears every
        // selection.
        val updatedItems = items.mapIndexed { index, coin ->
            coin.isSelected = index == position
            coin
        }

        if (updatedItems.isNotEmpty()) {
            adapter.setItems(updatedItems)
            // The header and button are refreshed after the list has been updated.
            getBinding().optionsList.post { updateCoinUi() }
        }
        val selected = updatedItems.find { it.isSelected }
        selectedEpisodesOffered = selected?.episodesOffered
    }

    private fun updateFaqVisibility() {
        // A non-empty FAQ list shows the icon, and an empty or missing list hides it. If there is
        // no FAQ model at all, the icon keeps its layout default.
        if (faqInfo?.faqList != null) {
            if (faqInfo?.faqList?.size != 0) {
                getBinding().ivFaq.show()
            } else {
                getBinding().ivFaq.hide()
            }
        } else if (faqInfo != null) {
            getBinding().ivFaq.hide()
        }
    }

    private fun showExitRecommendation() {
        exitRecommendation?.books?.let { books ->
            if (books.size > 0) {
                val baseClickCallback = object : BaseClickCallback() {}
                // The remote auto-read variant picks the header. "B" shows a swipe card, "C" and
                // "D" show a countdown or CTA row, and any other value, including none, hides
                // both.
                when (AnalyticsConfig.launchConfig?.autoRead?.variant) {
                    "B" -> {
                        getBinding().headerLayout.swipeMainLayout.visibility = View.VISIBLE
                        ImageLoader.loadSized(
                            context,
                            getBinding().headerLayout.swipeStoryImage,
                            exitRecommendation?.books?.get(0)?.imageUrl,
                            0,
                            0
                        )
                        getBinding().headerLayout.swipeNovelTitleTxt.text =
                            exitRecommendation?.books?.get(0)?.bookTitle

                        // A tap or a scroll starting on the card opens the recommendation once,
                        // when the gesture ends; the touch is consumed so the click listener does
                        // not also run.
                        getBinding().headerLayout.swipeInnerDetailLayout.setOnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                listener?.onExitRecommendation(exitRecommendation)
                            }
                            true
                        }
                        // A click on the card repeats the same action as the touch listener above.
                        getBinding().headerLayout.swipeInnerDetailLayout.setOnClickListener {
                            listener?.onExitRecommendation(exitRecommendation)
                        }

                        getBinding().headerLayout.swipeBtn.setOnClickListener {
                            listener?.onExitRecommendation(exitRecommendation)
                        }

                    }

                    "C", "D" -> {
                        val variant = AnalyticsConfig.launchConfig?.autoRead?.variant
                        setupAutoReadVariant(variant ?: "")
                    }

                    else -> {
                        getBinding().headerLayout.swipeMainLayout.visibility = View.GONE
                        getBinding().headerLayout.veriantCCta.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setupAutoReadVariant(variant: String) {
        // When showTimer is true, the countdown is skipped and the CTA text is shown at once. The
        // app-wide auto-read timer flag is also cleared.
        if (showTimer == true) {
            getBinding().headerLayout.progressbarTimerview.visibility = View.GONE
            getBinding().headerLayout.progressbar1Timerview.visibility = View.GONE
            getBinding().headerLayout.timerviewTime.text = AnalyticsConfig.launchConfig?.autoRead?.cta
            getBinding().headerLayout.nextStoryButtonLayout.visibility = View.VISIBLE
            getBinding().headerLayout.timerviewTime.visibility = View.VISIBLE
            RadioLyApplication.showAutoReadTimer = false
        } else {
            // The remote delay is in seconds, and 5 is used when none is configured.
            startCountdown(AnalyticsConfig.launchConfig?.autoRead?.delay ?: 5)
            getBinding().headerLayout.progressbarTimerview.visibility = View.VISIBLE
        }
        getBinding().headerLayout.buttonTxt.text = AnalyticsConfig.launchConfig?.autoRead?.title
        getBinding().headerLayout.veriantCCta.visibility = View.VISIBLE
        // Only the first book is used, and showExitRecommendation has already checked that the
        // list is not empty.
        getBinding().headerLayout.novelTitleTxt.text = exitRecommendation?.books?.get(0)?.bookTitle

        ImageLoader.loadSized(
            context,
            getBinding().headerLayout.storyImage,
            exitRecommendation?.books?.get(0)?.imageUrl,
            0,
            0
        )
        // The cross only stops the countdown and switches to the CTA row. It does not open the
        // recommendation.
        getBinding().headerLayout.crossImg.setOnClickListener {
            resetAutoReadView()
        }

        getBinding().headerLayout.timerLayout.setOnClickListener {
            resetAutoReadView()
            listener?.onExitRecommendation(exitRecommendation)
        }

        getBinding().headerLayout.timerviewTime.setOnClickListener {
            resetAutoReadView()
            listener?.onExitRecommendation(exitRecommendation)
        }
    }

    /**
     * Stops the countdown and leaves the header in its static CTA state. This runs on stop, on
     * back, and on option changes. A later countdown can still start because cancelTimer clears
     * the field.
     */
    private fun resetAutoReadView() {
        cancelTimer()
        getBinding().headerLayout.progressbarTimerview.visibility = View.GONE
        getBinding().headerLayout.bookImg.visibility = View.GONE
        getBinding().headerLayout.progressbar1Timerview.visibility = View.GONE
        getBinding().headerLayout.timerviewTime.text =  AnalyticsConfig.launchConfig?.autoRead?.cta
        getBinding().headerLayout.nextStoryButtonLayout.visibility = View.VISIBLE
        getBinding().headerLayout.timerviewTime.visibility = View.VISIBLE
    }

    private fun updateCoinUi() {
        val selectedCoin = getSelectedCoin()

        //set header views
        val headerBinding = getBinding()
        // With no selected option the whole update is skipped, so the price, banner and button
        // keep their earlier state.
        if (selectedCoin != null) {
            try {
                // The discounted display text is shown when it is present and non-empty. Otherwise
                // the original price text is shown.
                getBinding().priceLabel.text =
                    if (!selectedCoin.discountedEpsCostDisplayInfo.isNullOrEmpty()) selectedCoin.discountedEpsCostDisplayInfo else selectedCoin.originalEpsCostDisplayInfo

                // Add reward banner
                val rewAdData = rewardAdData
                headerBinding.toolbar.apply {
                    // The banner is shown only when the ad data status is 1. If there is no ad
                    // data at all, the banner's visibility is left as it was.
                    if (rewAdData != null) {
                        if (rewAdData.status == 1) {
                            root.visibility = View.VISIBLE
                            descriptionTxt.text = rewAdData.adData?.title
                            headerTxt.text = rewAdData.adData?.subTitle
                            logTouchpointImpression()
                        } else {
                            root.visibility = View.GONE
                        }
                    }
                }

                headerBinding.toolbar.mainlayout.setOnClickListener {
                    onEarnCoinsClick()
                }

                // Update header icons/text based on item count
                val items = ArrayList<BaseAdapterViewType>(thresholdCoins.size)
                thresholdCoins.forEach {
                    it.viewType = 9
                    items.add(it)
                }
                val filterItems = items.filterIsInstance<ThresholdCoin>()
                // With several options the unlock message goes to the discount text. With one
                // option it goes to the expiry text, together with the book image.
                if (filterItems.size > 1) {
                    getBinding().discountText.text =
                        selectedCoin.unlockMessage ?: "Unlock ${selectedCoin.episodesOfferedDisplayMessage}"
                } else {
                    getBinding().expiryText.text =
                        selectedCoin.unlockMessage ?: "Unlock ${selectedCoin.episodesOfferedDisplayMessage}"
                    ImageLoader.loadSized(
                        context,
                        getBinding().priceIcon,
                        bookImageUrl,
                        0,
                        0
                    )
                }
                // The selected cost is subtracted from the balance. For example, a balance of 20
                // and a cost of 35 give -15, so coinsShortfall becomes 15 and the button reads
                // "Get More Coins". A balance of 50 gives 15, so the shortfall resets to -1.
                var remainingAfterSpend =
                    userCoinBalance - (selectedCoin.discountedEpsCost ?: selectedCoin.originalEpsCost)
                if (remainingAfterSpend >= 0) {
                    coinsShortfall = -1
                    getBinding().unlockButton.text = "Unlock and Read Now"
                    getBinding().unlockButton.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.crimson500)
                    )
                } else {
                    coinsShortfall = -remainingAfterSpend
                    getBinding().unlockButton.text = "Get More Coins"
                    getBinding().unlockButton.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.green_button)
                    )
                }
            } catch (_: Exception) {

            }
        }
    }

    private fun onEarnCoinsClick() {
        // The sheet closes first. The app-wide unlock flag is cleared so the sheet is not shown
        // again, and then the earn-coins flow is requested over the event bus.
        this@WalletUnlockSheet.dismiss()
        RadioLyApplication.showUnlockSheet = false
        EventBus.getDefault().post(
            EarnCoinsEvent(
                rewardAdData!!,
                "option_selection_screen",
                "earn_free_coins_cta",
                "option_selection_screen"
            )
        )
    }

    private fun logTouchpointImpression() {
        val map = mutableMapOf<String, Any?>()
        map["screen_name"] = "option_selection_screen"
        firebaseEventUseCase.trackMapEvent("touchpoint_impression", map)
    }

    /**
     * Whatever caused the dismissal, this stops both timers, announces the screen change, and
     * notifies the listener. Clearing the handler ends the deadline tick loop.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cancelTimer()
        EventBus.getDefault().post(ScreenOpenedEvent())
        listener?.onDismiss()
        handler?.removeCallbacksAndMessages(null)
    }

    private fun setupUnlockButtons() {
        FirebaseCrashlytics.getInstance()
        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        try {
            // The countdown is stopped on every tap. A positive shortfall hands the missing coin
            // count to the listener so more coins can be bought. Otherwise coins are deducted for
            // the selected option, or for coinCount when nothing is selected.
            getBinding().unlockButton.setOnClickListener(object : SingleClickListener() {
                override fun onDebouncedClick(v: View?) {
                    cancelTimer()
                    val selectedCoin = getSelectedCoin()
                    if (coinsShortfall > 0) {
                        firebaseEventUseCase.logCtaClick(
                            "get_more_coins_cta",
                            "unlock_episode_screen",
                            null
                        )
                        listener?.onAction(
                            coinsShortfall,
                            showId,
                            selectedCoin?.episodesOffered ?: coinCount,
                            entityId,
                            entityType,
                            ""
                        )
                    } else {
                        EventBus.getDefault().post(ShowMessageEvent())
                        getViewModel()?.deductCoins(
                            showId,
                            selectedCoin?.episodesOffered ?: coinCount,
                            AnalyticsConfig.launchConfig?.isEligibleBulkUnlockReduce
                        )
                    }
                }
            })

            getBinding().ivFaq.setOnClickListener {
                listener?.onFaq(faqInfo)
            }

            getBinding().infoIcon.setOnClickListener {
                listener?.onFaq(faqInfo)
            }
            // The content is scrolled to the bottom so the unlock button is in view when the sheet
            // opens.
            getBinding().scrollContent.fullScroll(View.FOCUS_DOWN)
        } catch (e: Exception) {
            e.printStackTrace()
            firebaseCrashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }
    }

    override fun createBinding(): WalletUnlockSheetBinding {
        return WalletUnlockSheetBinding.inflate(layoutInflater)
    }

    /**
     * The sheet opens fully expanded.
     */
    override val defaultState: Int = STATE_EXPANDED

    override fun getViewModelClass(): Class<WalletViewModel> {
        return WalletViewModel::class.java
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Dependencies must be injected before onPreViewCreated uses firebaseEventUseCase, which
        // is lateinit.
        RadioLyApplication.Companion.getInstance().appComponent().inject(this)
    }

    override fun getTheme(): Int {
        return R.style.NovelBottomSheetDialogTheme
    }

    override fun onStop() {
        super.onStop()
        // Stopping the countdown here keeps onFinish from opening the recommendation while the
        // sheet is not visible.
        resetAutoReadView()
    }

}
