/*
 * Shows a bottom sheet that hosts a Compose library options screen and turns its profile, settings
 * and share taps into app actions. Each of the profile, settings and share handlers does its work
 * first and then dismisses the sheet. The profile action only posts a "my_library" event on the
 * default EventBus. Sharing posts a waiting message, hands off to ShareHelper and records the
 * share through the AnalyticsTracker given to the constructor.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.UserPreferenceActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import novel.design.NovelsTheme
import app.events.LabelledValueDetails
import app.events.ShowMessageEvent
import app.ads3.LibraryOptionsScreen
import org.greenrobot.eventbus.EventBus
import app.share.ShareHelper
import app.viewmodel.LibraryViewModel

/**
 * Dependencies come through the constructor; when the system recreates the fragment with its no-arg
 * path, the tracker is the app's own (the one the callers pass).
 */
class LibraryMenuDialog(
    private val fireBaseEventUseCase: AnalyticsTracker = RadioLyApplication.instance.analyticsTracker,
    private val genericViewModel: LibraryViewModel? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // requireContext means this only works while the fragment is attached, which holds during
        // onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                NovelsTheme {
                    // The plain dismiss callback closes the sheet without running any other
                    // action.
                    LibraryOptionsScreen(
                        onProfileClick = {
                            logMyLibraryEvent()
                            dismiss()
                        },
                        onSettingsClick = {
                            startActivity(Intent(activity, UserPreferenceActivity::class.java))
                            dismiss()
                        },
                        onShareClick = {
                            shareLibrary()
                            dismiss()
                        },
                        dismiss = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    /**
     * The sheet's Material container is made transparent so only the Compose content draws the
     * sheet's background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The lookup is deferred to show time, when the sheet's layout is in place inside the
        // dialog.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    /**
     * Posts on the default EventBus with the current user id and the "my_library" label, and does
     * nothing else here. What follows depends on whichever subscriber handles
     * LabelledValueDetails.
     */
    private fun logMyLibraryEvent() {
        EventBus.getDefault().post(
            LabelledValueDetails(
                CommonLib.getUserId(),
                null,
                "my_library"
            )
        )
    }

    private fun shareLibrary() {
        // The message is posted before the share starts, so the notice can appear while the share
        // is being prepared.
        EventBus.getDefault().post(ShowMessageEvent("Please wait while we are preparing to share your library"))
        ShareHelper.shareWithFallbackText(
            requireActivity(),
            "navigation_listening",
            RadioLyApplication.shareSource,
            CommonLib.getUserId(),
            "",
        )
        // Tracking runs after the share hand-off, with fixed labels for source, screen and
        // channel.
        fireBaseEventUseCase.trackShare(
            CommonLib.getUserId(),
            "profile",
            "my_library",
            "whatsapp",
            ""
        )
    }

    companion object {
        fun newInstance(
            fireBaseEventUseCase: AnalyticsTracker,
            genericViewModel: LibraryViewModel
        ): LibraryMenuDialog {
            // Only forwards both dependencies to the constructor.
            return LibraryMenuDialog(fireBaseEventUseCase, genericViewModel)
        }
    }
}
