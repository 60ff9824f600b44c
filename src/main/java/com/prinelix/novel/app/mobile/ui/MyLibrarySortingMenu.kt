/*
 * Shows the library sorting options inside a Material bottom sheet dialog that is built entirely
 * in Jetpack Compose. onCreate gets the activity-scoped LibraryViewModel first. onCreateView then
 * hosts a ComposeView that nests the theme, the sheet wrapper and the options screen. The sheet's
 * dismiss callback and the options' update callback both end by closing the dialog, and
 * onCreateDialog clears the platform sheet container's background once the dialog shows.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import designsystem.components.NovelsBottomSheet
import app.ads3.SortingOptionsScreen
import novel.design.AppTheme
import novel.design.NovelsTheme
import app.viewmodel.LibraryViewModel

class MyLibrarySortingMenu : BottomSheetDialogFragment() {
    /**
     * Set in onCreate, which runs before onCreateView, so the composables can read it; reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var viewModel: LibraryViewModel

    companion object {
        @JvmStatic
        fun newInstance(): MyLibrarySortingMenu {
            return MyLibrarySortingMenu()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val composeView = ComposeView(requireContext())
        composeView.setContent { ComposeRoot() }
        return composeView
    }

    @Composable
    private fun ComposeRoot() {
        NovelsTheme { ComposeSortingSheet() }
    }

    @Composable
    private fun ComposeSortingSheet() {
        NovelsBottomSheet(
            onDismiss = { dismissSheet() },
            content = { ComposeSortingOptions() },
            backgroundColor = AppTheme.colors.background
        )
    }

    @Composable
    private fun ComposeSortingOptions() {
        SortingOptionsScreen(
            viewModel = viewModel,
            updateSorting = { applySortAndDismiss() }
        )
    }

    private fun dismissSheet() {
        dismiss()
    }

    private fun applySortAndDismiss() {
        viewModel.loadBannerAd()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity rather than this fragment, so the sheet works on the same
        // LibraryViewModel instance that the activity gets.
        viewModel = ViewModelProvider(requireActivity())[LibraryViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The lookup waits for the show listener so that it runs after the fragment's content has
        // been placed into the dialog.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // With the container transparent, only the Compose sheet's own background, drawn in
            // AppTheme.colors.background, is visible.
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }
}
