/*
 * Shows a status message in the same sheet layout used for blocked content, with the message line
 * and close icon hidden and a single Go Back button. show puts the status text into the arguments
 * under "status", and onPreViewCreated reads it back, using a generic message when the text is
 * null or empty. The button only dismisses the sheet, and every dismissal is reported to the
 * listener through onDismiss.
 */
package app.explore.billboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import app.databinding.SheetBlockedContentBinding
import app.rewardedads.WalletViewModel
import app.share.dimenToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import javax.inject.Inject

class ReportStatusDialog :
    BaseBottomSheetFragment<SheetBlockedContentBinding, WalletViewModel>() {

    /**
     * Set by the injection call in onPreCreate.
     */
    @Inject
    lateinit var useCase: AnalyticsTracker

    private var listener: ReportStatusListener? = null

    override fun onPreCreate() {
        super.onPreCreate()
        RadioLyApplication
            .getAppContext()
            .userComponent
            .injectReportStatusDialog(this)
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()
        // Missing arguments, a missing key or a null value all become an empty string, which
        // triggers the fallback text below.
        val status: String = arguments?.getString("status") ?: ""
        getBinding().actionButton.setText("Go Back")
        getBinding().messageText.visibility = View.GONE
        getBinding().closeImage.visibility = View.GONE
        getBinding().titleText.setText(
            (status.ifEmpty { "Something went wrong. Please try again later." }
                    )
        )
        // setPadding replaces all four sides, so only the top keeps a gap, which is 20 converted
        // by dimenToPx.
        getBinding().titleText.setPadding(0, 20.dimenToPx(), 0, 0)
        bindGoBackButton()
    }

    private fun bindGoBackButton() {
        getBinding().actionButton.setOnClickListener(::onGoBackClicked)
    }

    private fun onGoBackClicked(v: View) {
        dismiss()
    }

    interface ReportStatusListener {
        fun onDismissed()
    }

    /**
     * The listener is called after the base dismissal handling, both for the button and for any
     * other route that dismisses the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    fun setListener(listener: ReportStatusListener) {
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
        fun show(fm: FragmentManager, status: String?): ReportStatusDialog {
            val bundle = Bundle()
            bundle.putString("status", status)

            val fragment = ReportStatusDialog()
            fragment.arguments = bundle

            fragment.show(fm, "ReportStatusView")
            return fragment
        }
    }

}
