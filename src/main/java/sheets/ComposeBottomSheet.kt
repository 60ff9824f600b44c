/*
 * Subclasses supply Content and may override onBackPressed. The dialog built here routes the
 * system back press to that method, and the view is a ComposeView hosting Content.
 */
package sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is a composable; back goes to [onBackPressed], which dismisses
 * unless a sheet decides otherwise. Without [dimBehindEnabled] the screen behind is not dimmed; without
 * [dismissOutside] a tap outside the sheet does not close it.
 */
abstract class ComposeBottomSheet(
    private val dimBehindEnabled: Boolean = true,
    private val dismissOutside: Boolean = true,
) : BottomSheetDialogFragment() {

    @Composable
    abstract fun Content()

    open fun onBackPressed() {
        dismiss()
    }

    /**
     * The anonymous dialog subclass is what lets back reach the fragment; a plain
     * BottomSheetDialog would cancel itself instead.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                this@ComposeBottomSheet.onBackPressed()
            }
        }.apply {
            // Clearing FLAG_DIM_BEHIND on the dialog's window turns the background dim off.
            if (!dimBehindEnabled) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setCanceledOnTouchOutside(dismissOutside)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView merely detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@ComposeBottomSheet.Content() }
        }
}
