/*
 * Shows a non-dimmed bottom sheet with a fixed error message and a single action, registered under
 * a fixed fragment tag. The companion's show either reuses a sheet already under that tag,
 * updating its callback, or adds a new one. The back press, the sheet's own dismiss and the error
 * content's action all route to onDismiss, which runs the stored callback and then closes the
 * sheet.
 */
package app.common.popup

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.util.BundleComparison
import android.os.Bundle
import feedback.ErrorMessageContent
import sheets.ComposeBottomSheet
import novel.design.AppTheme
import designsystem.components.NovelsBottomSheet

class TryAgainPopup : ComposeBottomSheet(dimBehindEnabled = false) {

    /**
     * Kept only in memory, not in arguments, so a sheet recreated by the system has null here
     * until setOnCtaClick is called again.
     */
    private var onCtaClick: (() -> Unit)? = null

    fun setOnCtaClick(block: () -> Unit) {
        this.onCtaClick = block
    }

    // Does nothing until a CTA callback has been set.
    private fun onDismiss() {
        val callback = onCtaClick ?: return
        // Runs before dismiss(), while the sheet is still attached.
        callback.invoke()
        dismiss()
    }

    override fun onBackPressed() {
        onDismiss()
    }

    @Composable
    override fun Content() {
        NovelsBottomSheet(
            onDismiss = ::onDismiss,
            backgroundColor = AppTheme.colors.bgScreen,
            content = {
                ErrorMessageContent(
                    "Something went wrong please try again.",
                    null,
                    ::onDismiss
                )
            }
        )
    }

    companion object {

        fun show(
            fm: FragmentManager,
            onCtaClick: () -> Unit
        ): TryAgainPopup {
            val tag = "TryAgainPopupTag"

            val newArgs = Bundle()

            val existing = fm.findFragmentByTag(tag) as? TryAgainPopup

            // Reuse happens only when a TryAgainPopup sits under the tag and its arguments match
            // newArgs according to BundleComparison.
            return if (
                existing != null &&
                BundleComparison.areEqual(
                    existing.arguments,
                    newArgs
                )
            ) {
                (fm.findFragmentByTag(tag) as TryAgainPopup)
                    .setOnCtaClick(onCtaClick)
                existing
            } else {
                // Arguments are set before the add; commitAllowingStateLoss lets the add proceed
                // even after the host has saved its state.
                TryAgainPopup().apply {
                    arguments = newArgs
                    fm.beginTransaction()
                        .add(this, tag)
                        .commitAllowingStateLoss()
                    setOnCtaClick(onCtaClick)
                }
            }
        }
    }
}
