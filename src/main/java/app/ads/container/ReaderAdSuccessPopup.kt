/*
 * Shows a non-cancelable bottom sheet that confirms a rewarded-ad reward and offers a button to
 * earn more. The companion show packs a RewardAdDataModel and a watch count into the arguments and
 * shows the sheet under a fixed tag. onPostCreate reads the model back and dismisses at once if it
 * is absent. onPreViewCreated wires the close icon, the back key and the button, then fills the
 * texts from readerSuccessModal or successModal depending on RadioLyApplication.isFromReader. The
 * tracker is injected in onPreCreate, and a listener set through setListener receives onClosed or
 * onCtaClicked.
 */
package app.ads.container

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.databinding.RewardedAdsSuccessPopupBinding
import javax.inject.Inject
import app.ui.Plurals
import app.rewardedads.WalletViewModel

class ReaderAdSuccessPopup : BaseBottomSheetFragment<RewardedAdsSuccessPopupBinding, WalletViewModel>() {
    /**
     * Filled in onPostCreate; if it stays null, every text set in onPreViewCreated falls back to
     * an empty string.
     */
    private var rewardAdData: RewardAdDataModel? = null
    private var watchCounter = 1

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    private var listener: PopupListener? = null

    /**
     * Sends a "view_click" map event that uses the same id as both view_id and screen_name.
     */
    private fun trackClick(viewId: String) {
        val params =
            mutableMapOf(
                "view_id" to viewId,
                "screen_name" to viewId,
            )
        fireBaseEventUseCase.trackMapEvent("view_click", params)
    }

    override fun createBinding(): RewardedAdsSuccessPopupBinding = RewardedAdsSuccessPopupBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<WalletViewModel> = WalletViewModel::class.java

    override fun onPreCreate() {
        super.onPreCreate()
        RadioLyApplication.instance
            .appComponent
            .inject(this)
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // The safe cast turns both a missing argument and a Parcelable of another type into null,
        // which dismisses the popup.
        val model = requireArguments().getParcelable<Parcelable>("arg_request") as? RewardAdDataModel
        watchCounter = requireArguments().getInt("watch_counter")
        if (model == null) {
            dismiss()
            return
        }
        rewardAdData = model
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()
        // With cancel disabled, taps outside the sheet and default back handling can't close it,
        // so the key listener below routes back through the close icon.
        super.setCancelable(false)
        // The back key acts like the close icon
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the key, so the dialog's own back handling doesn't run
                // as well.
                getBinding().icon.performClick()
                true
            } else {
                false
            }
        }
        getBinding().icon.setOnClickListener {
            if (RadioLyApplication.isFromReader) {
                trackClick("reader_quit_rewarded_video")
            }

            // Finds the sheet by the tag that show uses rather than through this instance;
            // dismissAllowingStateLoss still closes it if the state has already been saved.
            val fragment = fragmentManager?.findFragmentByTag("RewardedAdSuccessV2Popup")
            (fragment as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
            listener?.onClosed()
        }
        getBinding().button.setOnClickListener {
            if (RadioLyApplication.isFromReader) {
                trackClick("reader_quit_rewarded_video")
            }
            fireBaseEventUseCase.trackEmptyEvent("earn_more_coin_cta")
            // The sheet is dismissed before the listener is told, so the listener runs while the
            // sheet is already closing.
            dismiss()
            listener?.onCtaClicked()
        }
        if (RadioLyApplication.isFromReader) {
            fireBaseEventUseCase.trackScreenEvent("reader_success_message_screen_rewarded_video")
        }

        // The reader flow takes its texts from readerSuccessModal and hides the balance title;
        // INVISIBLE keeps the title's space in the layout.
        if (RadioLyApplication.isFromReader) {
            getBinding().action.text = rewardAdData?.adData?.readerSuccessModal?.title ?: ""
            getBinding().message.text = rewardAdData?.adData?.readerSuccessModal?.subTitle ?: ""
            getBinding().title.visibility = View.INVISIBLE
            getBinding().button.text = rewardAdData?.adData?.readerSuccessModal?.primaryCtaText ?: ""
        } else {
            getBinding().action.text = rewardAdData?.adData?.successModal?.title ?: ""
            getBinding().message.text = rewardAdData?.adData?.successModal?.subTitle ?: ""
            // The balance is truncated to Int and passed both as the count and as the format
            // argument, along with the singular and plural strings; a missing balance gives 0 for
            // both.
            getBinding().title.setText(
                Plurals.formatPlural(
                    rewardAdData?.adData?.currentBalance?.toInt() ?: 0,
                    getString(R.string.total_coin),
                    getString(R.string.total_coins),
                    rewardAdData?.adData?.currentBalance?.toInt() ?: 0,
                ),
            )
            getBinding().button.text = rewardAdData?.adData?.successModal?.primaryCtaText ?: ""
        }

        // Logged in both flows, in addition to the reader-only screen event above.
        fireBaseEventUseCase.trackScreenEvent("coins_added_successfully_screen_rewarded_video")
    }

    fun setListener(listener: PopupListener) {
        this.listener = listener
    }

    companion object {
        /**
         * The tag must match the lookup in the close handler. The listener isn't part of the
         * arguments, so callers set it on the returned instance.
         */
        fun show(
            rawAdsData: RewardAdDataModel,
            watchCounter: Int,
            fm: FragmentManager,
        ): ReaderAdSuccessPopup {
            val popUp = ReaderAdSuccessPopup()
            val args = Bundle()
            args.putParcelable("arg_request", rawAdsData)
            args.putInt("watch_counter", watchCounter)
            popUp.arguments = args
            popUp.show(fm, "RewardedAdSuccessV2Popup")
            return popUp
        }
    }
}
