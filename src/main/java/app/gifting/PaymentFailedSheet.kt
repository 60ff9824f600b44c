/*
 * Shows a bottom sheet reporting a failed payment. It has no view model, logs a screen view
 * whenever its view is set up, and dismisses itself when the confirm button is tapped. newInstance
 * creates and shows it only while the fragment manager has not saved its state.
 */
package app.gifting

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import app.databinding.SheetPaymentFailedBinding
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import javax.inject.Inject

class PaymentFailedSheet : BaseBottomSheetFragment<SheetPaymentFailedBinding, Nothing>(){

    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker

    /**
     * The Nothing type argument means there is no view model to create, so no class is given.
     */
    override fun getViewModelClass(): Class<Nothing>? = null



    override fun onPreCreate() {
        super.onPreCreate()
        // Must run before onPreViewCreated, which reads the lateinit firebaseEventUseCase.
        RadioLyApplication.instance.appComponent().inject(this)

    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()
        // Logged on each view setup, so a recreated sheet logs the screen again.
        firebaseEventUseCase.logScreenView("payment_failure_screen")
        getBinding().confirmButton.setOnClickListener {
            onCloseClicked(it)
        }
    }
    override fun createBinding() = SheetPaymentFailedBinding.inflate(layoutInflater)
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun onCloseClicked(view: View) {
            dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            fm: FragmentManager,
        ): PaymentFailedSheet? {
            // Showing a dialog after the state is saved would fail, so skip it then
            if (!fm.isStateSaved) {
                val sheet = PaymentFailedSheet()
                sheet.show(fm, "PaymentFailedSheetTag")
                return sheet
            }
            // Callers get null when the sheet was not shown and must handle that case.
            return null
        }
    }


}
