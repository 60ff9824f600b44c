/*
 * Shows a bottom sheet that stays expanded and cannot be cancelled, asks the user to update the
 * app, and passes the user's response to a BlockedContentListener. Dependencies are injected in
 * onPreCreate, before onPreViewCreated sets the texts, the back-key handler and the button
 * handler. Callers get the instance from show and then call setListener. Until a listener is set,
 * the button does nothing and the back key only dismisses the sheet.
 */
package app.explore.billboard

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import app.databinding.SheetBlockedContentBinding
import app.rewardedads.WalletViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import javax.inject.Inject

class BlockedContentDialog :
    BaseBottomSheetFragment<SheetBlockedContentBinding, WalletViewModel>() {

    /**
     * Filled by the injection call in onPreCreate, so it cannot be read before that step has run.
     */
    @Inject
    lateinit var useCase: AnalyticsTracker

    private var listener: BlockedContentListener? = null

    override fun onPreCreate() {
        super.onPreCreate()
        RadioLyApplication
            .getAppContext()
            .userComponent
            .injectBlockedContentDialog(this)
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()
        // Blocks the default cancel on an outside touch or back press; the back key is handled by
        // the key listener below instead.
        isCancelable = false

        getBinding().actionButton.setText("Update Now")
        getBinding().messageText.setText("Please update the App now")
        getBinding().titleText.setText("We've released some critical fixes in new version. \nIn order to use the App, please update to new version.")
        // onBack is called before dismiss, and returning false leaves the key event unconsumed.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                listener?.onBack()
                dismiss()
            }
            false
        })

        bindUpdateButton()
    }

    private fun bindUpdateButton() {
        getBinding().actionButton.setOnClickListener(::onUpdateClicked)
    }

    /**
     * Only notifies the listener; the sheet stays open until something else dismisses it.
     */
    private fun onUpdateClicked(v: View) {
        listener?.onUpdate()
    }

    interface BlockedContentListener {
        fun onUpdate()
        fun onBack()
    }

    fun setListener(listener: BlockedContentListener) {
        this.listener = listener
    }

    override fun getViewModelClass(): Class<WalletViewModel> {
        return WalletViewModel::class.java
    }

    override fun createBinding(): SheetBlockedContentBinding {
        return SheetBlockedContentBinding.inflate(layoutInflater)
    }

    override val defaultState: Int get() {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        @JvmStatic
        fun show(fm: FragmentManager): BlockedContentDialog {
            val fragment = BlockedContentDialog()
            fragment.show(fm, "BlockedContentSheet")
            return fragment
        }
    }

}
