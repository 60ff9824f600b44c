/*
 * Hosts the Compose account-deletion sheet and routes its two actions. Cancel goes back, and
 * DeleteAccount asks the activity-scoped UserStateViewModel to delete the current user and
 * observes the result. On success the local session is reset and the app restarts at the splash
 * screen in a fresh task; otherwise a generic error toast shows. A screen-name event is posted on
 * create, and a Settings one when the view is torn down.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.events.ScreenNameEvent
import app.ui.ToastHelper
import app.viewmodel.UserStateViewModel
import com.prinelix.novel.SplashActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.wallet.model.UserDeleteAccountAction
import org.greenrobot.eventbus.EventBus
import novel.design.NovelsTheme
import ui.deleteaccount.DeleteMyAccountSheet

class DeleteAccountFragment : Fragment() {
    private lateinit var deleteAccountViewModel: UserStateViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            NovelsTheme {
                // Maps each sheet action to a fragment method; the when covers both Cancel and
                // DeleteAccount.
                val handlePreviewAction: (UserDeleteAccountAction) -> Unit = { action ->
                    when (action) {
                        UserDeleteAccountAction.Cancel -> navigateBack()

                        UserDeleteAccountAction.DeleteAccount -> {
                            deleteAccount()
                        }
                    }
                }
                DeleteMyAccountSheet.DeleteMyAccountSheetScreen(onAction = handlePreviewAction)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RadioLyApplication.instance.sharedDiComponent.inject(this)
        // Scoped to the activity, so the view model outlives this fragment.
        deleteAccountViewModel = ViewModelProvider(requireActivity()).get(
            UserStateViewModel::class.java
        )
        super.onCreate(savedInstanceState)
        EventBus.getDefault().post(ScreenNameEvent("Delete My Account"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the screen name to Settings as the view goes away, pairing with the event
        // posted in onCreate.
        EventBus.getDefault().post(ScreenNameEvent("Settings"))
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun deleteAccount() {
        val userId = CommonLib.getUid()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Each
        // confirm tap registers another observer on the returned LiveData. The repository posts
        // the response when the server deleted the account, and null when it did not.
        deleteAccountViewModel.getUserState(userId).observe(viewLifecycleOwner) { isDeleted ->
            if (isDeleted != null) {
                navigateToSplashAfterLogout()
            } else {
                ToastHelper.showGenericError()
            }
        }
    }

    private fun navigateToSplashAfterLogout() {
        // The session is cleared before the splash starts, and the launch is marked with
        // is_logout_flow.
        CommonLib.resetUserSession()
        RadioLyApplication.instance.isRatingEnabled = false
        val intent = Intent(activity, SplashActivity::class.java).apply {
            putExtra("is_logout_flow", true)
            // NEW_TASK combined with CLEAR_TASK wipes the existing back stack, so pressing back
            // from the splash cannot return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        activity?.finish()
    }
}
