/*
 * Shows a bottom sheet that asks the user to log in, to complete their profile, or to log in for
 * VIP content, depending on the mode passed in its arguments. The mode is read in onCreate, and
 * onCreateDialog and onCreateView both branch on it, so that order matters. Login mode renders the
 * Compose LoginSheet inside a ComposeView with a transparent sheet frame. The other modes inflate
 * AgeVerifyPopupBinding, change its texts to suit the mode, and route the button through
 * onConfirmClicked. Each outcome either posts an EventBus event or calls
 * FeedActivity.openLoginWalkthrough, and the sheet dismisses itself.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.FeedActivity
import app.ads3.LoginSheet
import app.databinding.AgeVerifyPopupBinding
import app.events.OpenVerifyAgeFlow
import app.events.UserProfileHolder
import com.prinelix.novel.app.models.UserModelWrapper
import com.prinelix.novel.app.shared.CommonLib
import app.util.orFalse
import app.viewmodel.SearchViewModel
import novel.design.AppTheme
import novel.design.NovelsTheme
import designsystem.components.NovelsBottomSheet
import org.greenrobot.eventbus.EventBus

class AccountPromptFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and only in non-login modes;
     * getBinding throws IllegalStateException outside that window.
     */
    private var binding: AgeVerifyPopupBinding? = null
    lateinit var userViewModel: SearchViewModel
    private var mode: String? = null
    private var inLibrary: Boolean = false
    private var redirectTo: String? = ""

    /**
     * An unknown or empty mode is not login mode, so it takes the binding path, keeps the layout's
     * default texts and gets a button that does nothing.
     */
    private val isLoginMode: Boolean get() = mode == MODE_LOGIN
    fun getBinding(): AgeVerifyPopupBinding = checkNotNull(binding)

    private fun dismissSheet() = dismiss()
    /**
     * Has the same effect as the login branch of onConfirmClicked; the safe cast means that under
     * any other activity the sheet only dismisses.
     */
    private fun dismissAndCloseFeed() { dismiss(); (activity as? FeedActivity)?.openLoginWalkthrough() }

    /**
     * Runs from the show listener because the design_bottom_sheet frame is found only once the
     * dialog is shown; clearing its background lets NovelsBottomSheet's own sheetBackground colour
     * show.
     */
    private fun makeSheetBackgroundTransparent(dialog: Dialog, di: DialogInterface) {
        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            .setBackgroundResource(android.R.color.transparent)
    }

    @Composable
    private fun composeRootContent() {
        NovelsTheme {
            composeBodyContent()
        }
    }

    @Composable
    private fun composeBodyContent() {
        NovelsBottomSheet(
            onDismiss = { dismissSheet() },
            backgroundColor = AppTheme.colors.sheetBackground
        ) {
            composeActionContent()
        }
    }

    @Composable
    private fun composeActionContent() { LoginSheet(onLoginClick = { dismissAndCloseFeed() }) }

    /**
     * Complete mode does not dismiss here, so the sheet stays open until the profile arrives;
     * observing with viewLifecycleOwner drops the callback if the view is destroyed first.
     */
    private fun onConfirmClicked(view: View) {
        when (mode) {
            MODE_COMPLETE -> userViewModel.fetchUserProfile(CommonLib.getUserId(), true, "max")
                .observe(viewLifecycleOwner) { onUserLoaded(it as UserModelWrapper) }
            MODE_LOGIN -> { dismiss(); (activity as? FeedActivity)?.openLoginWalkthrough() }
            // The event carries redirectTo and is posted before dismissing.
            MODE_VIP_REQ -> { EventBus.getDefault().post(OpenVerifyAgeFlow(redirectTo)); dismiss() }
        }
    }

    /**
     * Uses only the first result and clears its dob before posting it; an empty result list posts
     * nothing but still dismisses.
     */
    private fun onUserLoaded(wrapper: UserModelWrapper) {
        if (wrapper.getResult().isNotEmpty()) {
            val model = wrapper.getResult()[0]
            model.dob = ""
            EventBus.getDefault().post(UserProfileHolder(model))
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same SearchViewModel instance is shared with the
        // activity's other fragments.
        userViewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
        // Without arguments, mode stays null and every mode branch is skipped.
        arguments?.let {
            mode = it.getString(EXTRA_MODE, "")
            inLibrary = it.getBoolean(EXTRA_IN_LIBRARY).orFalse()
            redirectTo = it.getString(EXTRA_REDIRECT_TO)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isLoginMode) {
            dialog.setOnShowListener { di -> makeSheetBackgroundTransparent(dialog, di) }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Login mode leaves binding null, which is why onViewCreated returns early for it.
        return if (isLoginMode) {
            ComposeView(requireContext()).also { it.setContent { composeRootContent() } }
        } else {
            binding = AgeVerifyPopupBinding.inflate(inflater, container, false)
            getBinding().root
        }
    }

    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isLoginMode) return
        val views = getBinding()
        when (mode) {
            MODE_COMPLETE -> views.loginText.text = "complete your profile"
            MODE_VIP_REQ -> {
                views.textView6.setText("Get Lumen VIP to Play Now")
                views.textView7.setText("Enjoy VIP content with uninterrupted experience")
                views.loginText.text = "Login to Get Lumen VIP"
            }
            // inLibrary changes the texts and sizes only in login mode.
            MODE_LOGIN -> if (inLibrary) {
                views.textView6.textSize = 20f
                views.textView7.textSize = 14f
                views.textView6.setText("Don’t Lose your Library")
                views.textView7.setText("Save and Recover your Novels on any device\nat any time.")
                views.loginText.setText("Login to Save your Library")
            } else {
                views.loginText.setText("Login with phone number")
            }
        }
        views.loginWithPhone.setOnClickListener { onConfirmClicked(it) }
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_IN_LIBRARY = "in_library"
        private const val EXTRA_REDIRECT_TO = "redirect_to"
        private const val MODE_COMPLETE = "mode_complete"
        private const val MODE_LOGIN = "mode_login"
        private const val MODE_VIP_REQ = "mode_vip_req"

        /**
         * redirectTo is read only in VIP mode, where it is forwarded in OpenVerifyAgeFlow.
         */
        fun newInstance(mode: String, inLibrary: Boolean, redirectTo: String? = ""): AccountPromptFragment {
            return AccountPromptFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_MODE, mode)
                    putBoolean(EXTRA_IN_LIBRARY, inLibrary)
                    putString(EXTRA_REDIRECT_TO, redirectTo!!)
                }
            }
        }
    }
}
