/*
 * Lets the user set a new password for a reset token, then logs them in with the returned
 * credentials. The token comes from the fragment arguments, and the two password fields feed
 * updateSubmitState, which enables the reset button only for matching entries of at least eight
 * characters. The confirm field also shows a mismatch message in the hint view as the user types.
 * Submitting posts both fields and the token through a SearchViewModel, and its LiveData result
 * either starts the login flow through WalkthroughActivity or shows the server's message in the
 * same hint view.
 */
package com.prinelix.novel.app.onboarding.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.UserLoginModelWrapper
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.ResetPasswordRequestModel
import com.prinelix.novel.model.ResetPasswordResponseModel
import app.databinding.ResetPasswordBinding
import app.share.hide
import app.share.isNotNull
import app.share.show
import javax.inject.Inject
import app.viewmodel.SearchViewModel

class ResetPasswordFragment : Fragment() {
    private var binding: ResetPasswordBinding? = null
    /**
     * Throws until onCreateView has assigned binding, so the watchers and callbacks rely on the
     * view still existing.
     */
    val getBinding get() = binding!!
    private lateinit var userViewModel: SearchViewModel
    /**
     * Always set in onViewCreated, as an empty string when no argument was given, so
     * submitNewPassword can read it.
     */
    private lateinit var token: String

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    companion object {
        /**
         * Applies to both fields separately, not to their combined length.
         */
        private const val PASSWORD_MIN_LENGTH = 8

        /**
         * The token is stored under "token" and read back in onViewCreated; a null token ends up
         * as an empty string.
         */
        fun newInstance(token: String?): ResetPasswordFragment {
            val args = Bundle().apply {
                putString("token", token)
            }
            return ResetPasswordFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResetPasswordBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard for whichever view has focus in the host activity when the fragment
        // is destroyed.
        CommonLib.hideKeyboardForView(requireActivity().currentFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than in onCreate, and it must come before the screen-view
        // call below and any click handler.
        RadioLyApplication.getInstance().getAppComponent().inject(this)
        // Creates a fresh instance straight from the factory instead of one scoped to the
        // activity, so this fragment does not share it with others.
        userViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(SearchViewModel::class.java)
        token = arguments?.getString("token").orEmpty()

        setupListeners()
        fireBaseEventUseCase.trackScreenView("set_new_password")
        // Runs once at start so the button starts disabled, since empty fields have length 0,
        // below 8.
        updateSubmitState()
    }

    private fun setupListeners() {
        getBinding.backButton.setOnClickListener { onBackClicked(it) }
        getBinding.resetButton.setOnClickListener { onSubmitClicked(it) }
        getBinding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This watcher never shows an error itself, so a mismatch message from the confirm
                // field stays visible until the pair becomes valid.
                updateSubmitState()
            }

        })


        getBinding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val newPass = s.toString()
                val oldPass = getBinding.passwordEditText.text.toString()
                // Only run the match logic if we have a new length that's >= old
                if (newPass.length >= oldPass.length) {
                    if (newPass != oldPass){
                        // Passwords differ → show error & disable button
                        showError(getString(R.string.pass_not_match))
                        disableSubmitButton()
                    } else {
                        // Passwords match → hide error & refresh submit state
                        updateSubmitState()
                    }
                } else {
                    // newPass is shorter than old
                    if (getBinding.hintView.visibility == View.GONE){
                        // Example: password "abcdefgh" and confirm "abc" show the mismatch message
                        // once, then leave the button disabled because the texts differ.
                        showError(getString(R.string.pass_not_match))
                    }
                    updateSubmitState()
                }
            }

            override fun afterTextChanged(editable: Editable?) = Unit
        })
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        fireBaseEventUseCase.trackButtonClick("set_new_password", "set_new_password")
        submitNewPassword()
    }

    private fun submitNewPassword() {
        val buttonProgress = getBinding.progressOverlay
        // The overlay stays visible until the observer below receives a result.
        buttonProgress.show()
        val password = getBinding.passwordEditText.text.toString()
        // The second argument holds the confirm field's text, not an address.
        val email = getBinding.confirmPasswordEditText.text.toString()
        val requestModel = ResetPasswordRequestModel(password, email, token)

        // Observing with viewLifecycleOwner ties delivery to the view, so results stop once the
        // view is destroyed.
        userViewModel.resetPassword(requestModel).observe(viewLifecycleOwner) { result ->
            val response = result as ResetPasswordResponseModel?
            getBinding.progressOverlay.hide()
            if (response.isNotNull()) {
                // Only status 200 counts as success; any other status shows the response message,
                // and a null response shows the generic text.
                if (response!!.status == 200) {
                    loginAfterReset(response)
                    CommonLib.showToast(response.message)
                    fireBaseEventUseCase.trackEmailSent("password_changed", "set_new_password")
                } else {
                    showError(response.message)
                }
            } else {
                showError("Something went wrong. Please try again later.")
            }
        }

    }

    private fun loginAfterReset(response: ResetPasswordResponseModel?) {
        // Replaces the container with ForgetPasswordFragment for the returned email (empty if
        // null) and puts it on the back stack before the login starts.
        showLoginScreen(response?.email)
        // Only a WalkthroughActivity host runs the automatic login; under any other host the user
        // just sees the replaced screen.
        if (activity is WalkthroughActivity) {
            (activity as WalkthroughActivity).loginWithEmail(
                response?.email,
                response?.password
            ) { result ->
                onLoginResult(result)
            }
        }
    }

    /**
     * Every path ends in showError: the result's message when there is one, otherwise the generic
     * text; this method never hides the hint.
     */
    private fun onLoginResult(result: UserLoginModelWrapper?) {
        if(result.isNotNull()){
            if(result?.message.isNotNull()){
                showError(result?.message)
            } else {
                showError("Something went wrong. Please try again later.")
            }
        } else {
            showError("Something went wrong. Please try again later.")
        }
    }

    private fun showLoginScreen(email: String?) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, ForgetPasswordFragment.newInstance(email ?: ""))
            .addToBackStack(null)
            .commit()
    }

    private fun showError(message: String?) {
        // A null message is ignored and leaves the hint view unchanged.
        if (message == null) return
        getBinding.hintView?.apply {
            text = message
            // Errors are tinted punch500 and made visible; updateSubmitState hides the hint again
            // once the fields are valid.
            setTextColor(ContextCompat.getColor(requireContext(), R.color.punch500))
            show()
        }
    }

    private fun updateSubmitState() {
        val passwordLength = getBinding.passwordEditText.text?.length ?: 0
        val emailLength = getBinding.confirmPasswordEditText.text?.length ?: 0

        // Both fields need at least 8 characters and equal content. For example, two identical
        // 9-character entries enable the button, and 8 and 9 characters do not.
        if (passwordLength >= PASSWORD_MIN_LENGTH && emailLength >= PASSWORD_MIN_LENGTH && getBinding.confirmPasswordEditText.text.toString() == getBinding.passwordEditText.text.toString())
        {
            // Valid input is the only thing that hides the hint, so mismatch or server errors stay
            // visible until then.
            getBinding.hintView?.let { it.hide() }
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    private fun enableSubmitButton() {
        getBinding.resetButton.apply {
            isEnabled = true
            // The color changes together with isEnabled, so only a submittable pair shows the
            // dark700 label color.
            setTextColor(resources.getColor(R.color.text_dark700))
        }
    }

    private fun disableSubmitButton() {
        getBinding.resetButton.apply {
            isEnabled = false
            setTextColor(resources.getColor(R.color.text_dark100))
        }
    }
}
