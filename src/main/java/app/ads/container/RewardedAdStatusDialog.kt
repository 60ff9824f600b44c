/*
 * Shows a non-cancelable bottom sheet for one of several rewarded-video status popups, fills its
 * texts from the RewardAdDataModel it is given, and routes its button clicks to an ActionListener,
 * EventBus posts and analytics. Factory.create packs the inputs into the fragment arguments and
 * shows the sheet. onPostCreate reads them back into fields, which must be filled before
 * onPreViewCreated calls renderPopup. renderPopup picks a branch by popupType, and most branches
 * log a screen_load event whose earned figure is watchCounter times the per-video coin value.
 * Clicks dismiss the sheet, call the listener set through setListener if there is one, and log a
 * view_click event.
 */
package app.ads.container

import android.content.DialogInterface
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import app.databinding.RewardedStatusPopupBinding
import app.events.OpenWalletUnlockSheetEvent
import app.rewardedads.WalletViewModel
import app.share.hide
import app.share.show
import app.nudge.parseColorSafely
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class RewardedAdStatusDialog :
    BaseBottomSheetFragment<RewardedStatusPopupBinding, WalletViewModel>() {

    /**
     * Supplies every popup text and the coin values; when it is null, all texts become null and
     * the coin factor falls back to 1.
     */
    private var rewardAdData: RewardAdDataModel? = null
    /**
     * Selects the renderPopup branch; a null value reaches the else branch and dismisses the sheet
     * at once.
     */
    private var popupType: PopupType? = null
    private var failedCounter = 0
    private var listener: ActionListener? = null
    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker
    /**
     * Multiplied by the per-video coin value for earned_till_now; the 1 is replaced by the
     * argument in onPostCreate.
     */
    private var watchCounter = 1
    private val retryLimit = 2

    /**
     * Gates the click and screen-load tracking of the WARNING and CONFIRMATION popups; their
     * listener calls run either way.
     */
    private var isFromRewardedFlow = true


    /**
     * Each id is sent as both view_id and screen_name by trackViewClick; the reader-prefixed ids
     * below are used instead when RadioLyApplication.isReaderFlow is set.
     */
    private var resumeCtaViewId = "resume_rewarded_video_cta"
    private var quitCtaViewId = "quit_rewarded_video_cta"
    private var watchNextCtaViewId = "watch_next_video_cta"

    private var readerResumeCtaViewId = "reader_resume_rewarded_video_cta"
    private var readerQuitCtaViewId = "reader_quit_rewarded_video_cta"
    private var readerWatchNextCtaViewId = "reader_watch_next_video_cta"
    private var readerPlayNowCtaViewId = "reader_play_now_rewarded_video_cta"

    companion object Factory {
        /**
         * Builds the dialog, stores the inputs under the same keys onPostCreate reads, and shows
         * it. The instance is returned so the caller can call setListener on it, because the
         * listener is not part of the arguments.
         */
        fun create(
            failedCounter: Int?,
            popupType: PopupType,
            model: RewardAdDataModel?,
            watchCounter: Int,
            fm: FragmentManager,
            isFromRewardedFlow: Boolean
        ): RewardedAdStatusDialog {
            val fragment = RewardedAdStatusDialog()
            val bundle = android.os.Bundle().apply {
                // A null counter is stored as 0, so onPostCreate always finds an int there.
                putSerializable("failed_counter", failedCounter ?: 0)
                putSerializable("popup_type", popupType)
                putParcelable(
                    "raw_ds_model",
                    model
                )
                putInt("watch_counter", watchCounter)
                putBoolean("is_from_rewarded_flow",isFromRewardedFlow)
            }
            fragment.arguments = bundle
            // Shows the sheet through the given FragmentManager under the tag
            // "RewardedAdStatusPopup".
            fragment.show(fm, "RewardedAdStatusPopup")
            return fragment
        }
    }


    /**
     * The sheet opens fully expanded rather than peeking.
     */
    override val defaultState = BottomSheetBehavior.STATE_EXPANDED

    override fun getViewModelClass(): Class<WalletViewModel> = WalletViewModel::class.java

    override fun onPreCreate() {
        super.onPreCreate()
        // Fills firebaseEventUseCase; without this injection, the tracking calls in renderPopup
        // would hit an uninitialized lateinit property.
        RadioLyApplication.Companion.getInstance().getAppComponent().inject(this)
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // These keys must match the ones written in Factory.create; a missing int key reads as 0.
        failedCounter = requireArguments().getInt("failed_counter")
        popupType =
            requireArguments().getSerializable("popup_type") as? PopupType
        // The safe cast turns a missing parcelable, or one of another type, into null instead of
        // throwing.
        rewardAdData = requireArguments().getParcelable<Parcelable>(
            "raw_ds_model"
        ) as? RewardAdDataModel
        watchCounter = requireArguments().getInt("watch_counter")

        // Falls back to true when the key is absent, the same as the field default.
        isFromRewardedFlow = requireArguments().getBoolean("is_from_rewarded_flow",true)
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()
        // Blocks outside-touch dismissal; the back key is handled separately by the key listener
        // below.
        this.setCancelable(false)

        // Installs the default back handler before renderPopup runs, so the RETRY and CONFIRMATION
        // branches can replace it with their own.
        this.dialog?.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog, keyCode, event)
        }
        renderPopup()
    }

    // Consumes the back key so the popup stays open
    private fun handleBackKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Returns true for the back key, so the event is consumed and the popup stays open; every
        // other key is passed on.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun createBinding(): RewardedStatusPopupBinding =
        RewardedStatusPopupBinding.inflate(layoutInflater)

    /**
     * RULES:
     * - Success → 1 primary CTA
     * - Warning → 2 actions
     * - Limit → 1 CTA
     */
    private fun renderPopup() {
        // The enum has six values and all are handled here, so the else branch is reached only
        // when popupType is null.
        when (popupType) {
            PopupType.SUCCESS -> {
                getBinding().primaryButton.text = rewardAdData?.adData?.successModal?.primaryCtaText
                getBinding().secondaryButton.hide()
                getBinding().messageText.text = rewardAdData?.adData?.successModal?.title
                getBinding().titleText.text = rewardAdData?.adData?.successModal?.subTitle
                getBinding().popupImage.setImageResource(R.drawable.ic_tick_bordered)

                // Dismisses first and then notifies the listener; tracking happens last.
                getBinding().primaryButton.setOnClickListener { // preview next ad
                    dismiss()
                    listener?.onSuccessAction()
                    if(RadioLyApplication.isReaderFlow){
                        trackViewClick(readerWatchNextCtaViewId)
                    }else{
                        trackViewClick(watchNextCtaViewId)
                    }
                }

                // Example: watchCounter 3 and coinValuePerAddVideo 10 give earned_till_now "30"; a
                // missing coin value gives a factor of 1, so the result is "3".
                val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                // A success popup always reports 0 as the third value.
                trackScreenLoad("success_message_screen_rewarded_video",watchCounter * coinFactor,0)
            }

            // Uses readerSuccessModal texts; the click id and screen name are still chosen by
            // isReaderFlow, not by this popup type.
            PopupType.READERSUCCESS -> {
                getBinding().primaryButton.text =
                    rewardAdData?.adData?.readerSuccessModal?.primaryCtaText
                getBinding().secondaryButton.hide()
                getBinding().messageText.text = rewardAdData?.adData?.readerSuccessModal?.title
                getBinding().titleText.text = rewardAdData?.adData?.readerSuccessModal?.subTitle

                getBinding().popupImage.setImageResource(R.drawable.ic_tick_bordered)

                getBinding().primaryButton.setOnClickListener { // preview next ad
                    dismiss()
                    listener?.onSuccessAction()
                    if(RadioLyApplication.isReaderFlow){
                        trackViewClick(readerWatchNextCtaViewId)
                    }else{
                        trackViewClick(watchNextCtaViewId)
                    }
                }

                // Both branches compute the same coin factor; only the screen name differs between
                // them.
                if (RadioLyApplication.isReaderFlow) {
                    val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                    trackScreenLoad("reader_success_message_screen_rewarded_video",watchCounter * coinFactor,0)
                } else {
                    val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                    trackScreenLoad("success_message_screen_rewarded_video",watchCounter * coinFactor,0)
                }
            }


            // Shows two actions: the primary one calls onPrimaryAction and the secondary one calls
            // onSecondaryAction. Both buttons are recolored here.
            PopupType.WARNING -> {
                getBinding().primaryButton.text = rewardAdData?.adData?.warningModal?.primaryCtaText
                getBinding().secondaryButton.text =
                    rewardAdData?.adData?.warningModal?.secondaryCtaText

                getBinding().secondaryButton.show()

                getBinding().messageText.text = rewardAdData?.adData?.warningModal?.title
                getBinding().titleText.text = rewardAdData?.adData?.warningModal?.subTitle
                getBinding().popupImage.setImageResource(R.drawable.ic_video_warning_icon)

                // If the fragment has no context, the tint list is set to null.
                getBinding().primaryButton.backgroundTintList = context?.let {
                    ContextCompat.getColorStateList(
                        it,
                        R.color.text_dark900
                    )
                }
                getBinding().primaryButton.setTextColor(parseColorSafely("#fd0d1536"))
                getBinding().secondaryButton.backgroundTintList = context?.let {
                    ContextCompat.getColorStateList(
                        it,
                        R.color.crimson500
                    )
                };
                getBinding().secondaryButton.setTextColor(parseColorSafely("#ffffff"))
                getBinding().primaryButton.setOnClickListener { // play ad again
                    dismiss()
                    listener?.onPrimaryAction()

                    // The resume id is logged only for the rewarded flow, but the listener above
                    // is notified in every case.
                    if (isFromRewardedFlow) {
                        if (RadioLyApplication.isReaderFlow) {
                            trackViewClick(readerResumeCtaViewId)
                        } else {
                            trackViewClick(resumeCtaViewId)
                        }
                    }
                }

                getBinding().secondaryButton.setOnClickListener {
                    dismiss()
                    listener?.onSecondaryAction()

                    if (isFromRewardedFlow) {
                        if (RadioLyApplication.isReaderFlow) {
                            trackViewClick(readerQuitCtaViewId)

                        } else {
                            trackViewClick(quitCtaViewId)
                        }
                    }

                }

                // The third value passes coinsToUnlock, or 0 when the model or the field is null,
                // as remaining_videos.
                if (isFromRewardedFlow) {

                    if (RadioLyApplication.isReaderFlow) {
                        val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                        trackScreenLoad("reader_quit_message_screen_rewarded_video",watchCounter * coinFactor,rewardAdData?.coinsToUnlock?:0)
                    } else {
                        val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                        trackScreenLoad("quit_message_screen_rewarded_video",watchCounter * coinFactor,rewardAdData?.coinsToUnlock?:0)
                    }
                }

            }

            // show when rewardedDailyLimit is exhausted
            PopupType.LIMIT -> {
                // Shown when the daily rewarded limit is exhausted. The button never calls the
                // listener; it can only post the wallet-unlock event.
                getBinding().primaryButton.text = rewardAdData?.adData?.limitModal?.ctaText
                getBinding().messageText.text = rewardAdData?.adData?.limitModal?.title
                getBinding().titleText.text = rewardAdData?.adData?.limitModal?.subTitle
                getBinding().popupImage.setImageResource(R.drawable.ic_video_warning_icon)
                getBinding().primaryButton.setOnClickListener {
                    dismiss()

                    // The event is posted only when walletUnlockSheetEnabled is set; otherwise the
                    // click just dismisses the sheet and tracks.
                    if (RadioLyApplication.walletUnlockSheetEnabled) {
                        val event = OpenWalletUnlockSheetEvent(true)
                        EventBus.getDefault().post(event)
                    }

                    // This click id is the same in the reader flow and the non-reader flow.
                    trackViewClick("video_exhausted_cta")
                }

                if (RadioLyApplication.isReaderFlow) {
                    val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                    trackScreenLoad("reader_video_exhausted_screen",watchCounter * coinFactor,rewardAdData?.coinsToUnlock?:0)
                } else {
                    val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                    trackScreenLoad("video_exhausted_screen",watchCounter * coinFactor,rewardAdData?.coinsToUnlock?:0)
                }
            }


            PopupType.RETRY -> {
                // Replaces the default back handler, so back acts like a tap on the primary
                // button.
                this.dialog?.setOnKeyListener { dialog, keyCode, event ->
                    handleRetryBackKey(dialog, keyCode, event)
                }
                getBinding().messageText.text = rewardAdData?.adData?.retryModal?.title
                getBinding().titleText.text =
                    rewardAdData?.adData?.retryModal?.subTitle
                // This icon comes from the resources module's R, not the app R used by the other
                // branches.
                getBinding().popupImage.setImageResource(com.prinelix.novel.resources.R.drawable.ic_rewarded_retry_video_icon)
                getBinding().secondaryButton.hide()
                getBinding().primaryButton.text = rewardAdData?.adData?.retryModal?.primaryCtaText
                getBinding().primaryButton.setOnClickListener {
                    dismiss()

                    if (RadioLyApplication.isReaderFlow) {
                        trackViewClick(readerPlayNowCtaViewId)
                    } else {
                        // Outside the reader flow, this click is logged under the quit id.
                        trackViewClick(quitCtaViewId)
                    }

                    // When the wallet sheet is enabled, the reader flow hands control to the
                    // listener's secondary action, and the other flow posts the unlock event. When
                    // it is disabled, the click only dismisses the sheet and tracks.
                    if (RadioLyApplication.walletUnlockSheetEnabled) {
                        if(RadioLyApplication.isReaderFlow){
                            listener?.onSecondaryAction()
                        } else {
                            val event = OpenWalletUnlockSheetEvent(true)
                            EventBus.getDefault().post(event)
                        }
                    }

                }

                if (RadioLyApplication.isReaderFlow) {
                    val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                    trackScreenLoad("reader_video_not_available",watchCounter * coinFactor,rewardAdData?.coinsToUnlock?:0)
                } else {
                    val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                    trackScreenLoad("video_not_available",watchCounter * coinFactor,rewardAdData?.coinsToUnlock?:0)
                }
            }


            PopupType.CONFIRMATION -> {
                // Replaces the default back handler, so back acts like a tap on the secondary
                // (quit) button.
                this.dialog?.setOnKeyListener { dialog, keyCode, event ->
                    handleConfirmationBackKey(dialog, keyCode, event)
                }
                getBinding().primaryButton.text =
                    rewardAdData?.adData?.confirmationModal?.primaryCtaText
                getBinding().secondaryButton.text =
                    rewardAdData?.adData?.confirmationModal?.secondaryCtaText
                getBinding().secondaryButton.show()
                getBinding().messageText.text = rewardAdData?.adData?.confirmationModal?.title
                getBinding().titleText.text =
                    rewardAdData?.adData?.confirmationModal?.subTitle
                // The subtitle is assigned and then hidden, so this popup shows only the title.
                getBinding().titleText.visibility = View.GONE
                getBinding().popupImage.setImageResource(R.drawable.ic_video_warning_icon)
                getBinding().primaryButton.backgroundTintList = context?.let {
                    ContextCompat.getColorStateList(
                        it,
                        R.color.text_dark900
                    )
                }
                getBinding().primaryButton.setTextColor(parseColorSafely("#fd0d1536"))
                getBinding().secondaryButton.backgroundTintList = context?.let {
                    ContextCompat.getColorStateList(
                        it,
                        R.color.crimson500
                    )
                };
                getBinding().secondaryButton.setTextColor(parseColorSafely("#ffffff"))

                // The click handling and tracking here are the same as in the WARNING popup; only
                // the texts come from confirmationModal.
                getBinding().primaryButton.setOnClickListener { // resume rewarded video
                    dismiss()
                    listener?.onPrimaryAction()

                    if (isFromRewardedFlow) {
                        if (RadioLyApplication.isReaderFlow) {
                            trackViewClick(readerResumeCtaViewId)

                        } else {
                            trackViewClick(resumeCtaViewId)
                        }
                    }
                }
                getBinding().secondaryButton.setOnClickListener {
                    dismiss()
                    listener?.onSecondaryAction()

                    if (isFromRewardedFlow) {
                        if (RadioLyApplication.isReaderFlow) {

                            trackViewClick(readerQuitCtaViewId)
                        } else {
                            trackViewClick(quitCtaViewId)
                        }
                    }

                }

                if (isFromRewardedFlow) {

                    if (RadioLyApplication.isReaderFlow) {
                        val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                        trackScreenLoad("reader_quit_message_screen_rewarded_video",watchCounter * coinFactor,rewardAdData?.coinsToUnlock?:0)
                    } else {
                        val coinFactor = rewardAdData?.adData?.coinValuePerAddVideo?.toInt() ?: 1
                        trackScreenLoad("quit_message_screen_rewarded_video",watchCounter * coinFactor,rewardAdData?.coinsToUnlock?:0)
                    }
                }


            }

            else -> dismiss()
        }
    }

    /**
     * onSuccessAction is called by SUCCESS and READERSUCCESS. onPrimaryAction is called by the
     * primary buttons of WARNING and CONFIRMATION. onSecondaryAction is called by their secondary
     * buttons and by the reader-flow RETRY button.
     */
    interface ActionListener {
        fun onSuccessAction()
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    /**
     * Stored in the arguments with putSerializable and read back with a safe cast in onPostCreate.
     */
    enum class PopupType {
        SUCCESS, WARNING, RETRY, LIMIT, READERSUCCESS, CONFIRMATION
    }

    /**
     * Back runs the secondary button's click listener, which dismisses the sheet, calls
     * onSecondaryAction and tracks the quit id. Returning true consumes the key, and any other key
     * is passed on.
     */
    private fun handleConfirmationBackKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                getBinding().secondaryButton.performClick()
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Back runs the primary button's click listener, so it follows the same dismiss, track and
     * wallet-unlock path as tapping that button.
     */
    private fun handleRetryBackKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                getBinding().primaryButton.performClick()
                true
            }

            else -> false
        }
    }


    /**
     * The listener is held only in memory, so a re-created instance notifies no one until
     * setListener is called again.
     */
    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * Sends the id as both view_id and screen_name under the "view_click" event.
     */
    private fun trackViewClick(viewId: String){
        val params = LinkedHashMap<String, String>()
        params["view_id"] = viewId
        params["screen_name"] = viewId
        firebaseEventUseCase.trackMapEvent("view_click",params)
    }

    /**
     * Values are sent as strings, and LinkedHashMap keeps the keys in insertion order.
     * remainingVideo receives coinsToUnlock in the warning, limit, retry and confirmation popups,
     * and 0 in the success popups.
     */
    private fun trackScreenLoad(screenName: String,earnTillNow:Int,remainingVideo:Int){
        val params = LinkedHashMap<String, String>()
        params["screen_name"] = screenName
        params["earned_till_now"] = earnTillNow.toString()
        params["remaining_videos"] = remainingVideo.toString()
        firebaseEventUseCase.trackMapEvent("screen_load",params)
    }
}
