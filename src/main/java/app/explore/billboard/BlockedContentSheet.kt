/*
 * Shows a bottom sheet that opens fully expanded and cannot be cancelled in the usual dialog ways.
 * onPostCreate reads optional alert texts from the arguments. onPreViewCreated then turns off
 * cancelling, hooks the back key and binds the content. Both the action button and the back key
 * call the listener's onConfirm and then dismiss, so callers set a listener through setListener to
 * learn that the sheet was closed.
 */
package app.explore.billboard

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import app.databinding.SheetBlockedContentBinding
import app.rewardedads.WalletViewModel
import app.share.hide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import javax.inject.Inject

class BlockedContentSheet : BaseBottomSheetFragment<SheetBlockedContentBinding,WalletViewModel>() {
    private var listener: DismissListener? = null
    private var alertTitle: String? = null
    private var alertMessage: String? = null
    /**
     * Becomes null, not false, when the sheet has no arguments; refreshContent only takes the
     * alert path when this is true.
     */
    private var isAlert: Boolean? = false
    private var ctaText: String? = null

    @Inject
    lateinit var unlockUseCase: AnalyticsTracker

    companion object{
        /**
         * The returned sheet lets the caller attach a listener; no arguments are set here, so
         * onPostCreate leaves isAlert null and the layout's own texts stay.
         */
        fun show(fm: FragmentManager): BlockedContentSheet {
            val sheet = BlockedContentSheet()
            sheet.show(fm, "BlockedContentSheet")
            return sheet
        }
        private fun onButtonClicked(sheet: BlockedContentSheet, view: View) {
            sheet.listener?.onConfirm()
            sheet.dismiss()
        }
        private fun onKeyDismiss(
            sheet: BlockedContentSheet,
            di: DialogInterface,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Back is treated like the button: the listener is told and the sheet dismissed; false
            // is returned, so the event is not marked as handled.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                sheet.listener?.onConfirm()
                sheet.dismiss()
            }
            return false
        }
    }

    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    override fun getViewModelClass(): Class<WalletViewModel> {
        return WalletViewModel::class.java
    }
    override fun onPreCreate() {
        super.onPreCreate()
        RadioLyApplication.instance.component.injectBlockedContentSheet(this)
    }

    override val defaultState: Int get() {
        return BottomSheetBehavior.STATE_EXPANDED
    }
    override fun onPostCreate() {
        super.onPostCreate()
        isAlert = arguments?.getBoolean("is_alert")
        alertTitle = arguments?.getString("alert_title")
        alertMessage = arguments?.getString("alert_message")
        ctaText = arguments?.getString("cta_txt")
    }
    override fun onPreViewCreated() {
        super.onPreViewCreated()
        // With cancelling off, the dialog ignores outside taps and back on its own, which is why
        // back is routed through onKeyDismiss.
        super.setCancelable(false)
        dialog?.setOnKeyListener { di, keyCode, event -> onKeyDismiss(this, di, keyCode, event) }
        refreshContent()
    }
    override fun createBinding(): SheetBlockedContentBinding {
        return SheetBlockedContentBinding.inflate(layoutInflater)
    }

    private fun refreshContent() {
        if (isAlert == true) {
            bindTexts()
        } else {
            bindButton()
        }
    }
    private fun bindTexts() {
        if (!alertTitle.isNullOrEmpty()) {
            getBinding().titleText.text = alertTitle
        }else{
            getBinding().titleText.hide()
        }
        if (!alertMessage.isNullOrEmpty()) {
            getBinding().messageText.text = alertMessage
        }else{
            getBinding().messageText.hide()
        }

        // Falls back to "Okay" when no cta_txt argument was given.
        getBinding().actionButton.text = ctaText?:"Okay"
        bindButton()
    }
    private fun bindButton() {
        getBinding().actionButton.setOnClickListener {
            onButtonClicked(this, it)
        }
    }

    interface DismissListener {
        fun onConfirm()
    }
}
