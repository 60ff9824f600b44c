/*
 * Fragment that prefills an email field from its "EMAIL_EXTRA" argument and sends a password-reset
 * request through SearchViewModel, observing the returned LiveData to show a success layout or an
 * error message. The submit button's enabled state follows the email text and a password-empty
 * flag, both refreshed by text watchers on every keystroke. The signupButton passes this
 * fragment's binding to WalkthroughActivity's login modal, and the result is rendered through the
 * same error view. Dependency injection in onViewCreated must run before any analytics call.
 */
package com.prinelix.novel.app.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityRowLoginBinding
import app.share.hide
import app.share.isNotNull
import app.share.show
import app.util.BundleComparison
import app.viewmodel.SearchViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.UserLoginModelWrapper
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.ForgetPasswordRequestModel
import com.prinelix.novel.model.ForgetPasswordResponseModel
import javax.inject.Inject

class ForgetPasswordFragment : Fragment() {

    private lateinit var binding: ActivityRowLoginBinding
    /**
     * Public view of the binding, handed to showLoginModal; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val bindingTmp
        get() = binding

    /**
     * Starts true, so the submit button stays disabled until the password watcher reports text.
     */
    private var passwordEmpty = true
    private var emailEmpty = true

    private lateinit var userViewModel: SearchViewModel

    /**
     * Set by the shared DI component in onViewCreated; every tracking call depends on that
     * injection having run.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ActivityRowLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonLib.hideKeyboardForView(requireActivity().currentFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shown-callback shifts signupButton down by the reported keyboard height, and the
        // hidden-callback moves it back to 0.
        BundleComparison.addKeyboardVisibilityListener(
            view,
            onKeyboardShown = { keyboardHeight ->
                moveSubmitButton(keyboardHeight.toFloat())
            },
            onKeyboardHidden = {
                resetSubmitButton()
            }
        )

        // Must come before trackScreenView below, or the lateinit tracker throws.
        RadioLyApplication.instance.getSharedDiComponent().inject(this@ForgetPasswordFragment)

        // Calling create on the factory directly builds a new SearchViewModel each time instead of
        // fetching one from a ViewModelStore, so it is not kept across configuration changes.
        userViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        ).create(SearchViewModel::class.java)

        // Null arguments or a missing key pass null, which leaves the field empty.
        binding.emailInput.setText(arguments?.getString("EMAIL_EXTRA"))


        setupListeners()

        fireBaseEventUseCase.trackScreenView("login_with_password")

        // Sets the initial state, which is disabled because passwordEmpty starts true.
        updateSubmitButton()
    }


    private fun submitForgotPassword() {
        fireBaseEventUseCase.trackButtonClick("forget_password", "login_with_password")
        if (binding.emailInput.text.isNullOrEmpty()) {
            CommonLib.showToast("Please enter your email first")
            return
        }
        // Acts as a progress overlay until handleForgetPasswordResponse hides it.
        binding.dialogFrame.show()

        val forgetPasswordRequestModel = ForgetPasswordRequestModel(binding.emailInput.text.toString().trim())

        // Each submit adds another observer bound to viewLifecycleOwner.
        userViewModel.requestPasswordReset(forgetPasswordRequestModel).observe(viewLifecycleOwner) { response ->
            handleForgetPasswordResponse(response as ForgetPasswordResponseModel?)
        }
    }

    /**
     * A null response only hides the overlay and leaves the rest of the UI unchanged.
     */
    private fun handleForgetPasswordResponse(response: ForgetPasswordResponseModel?) {
        binding.dialogFrame.hide()

        if (response.isNotNull()) {
            // Status 1 counts as success; any other status shows the server message through
            // showError.
            if (response?.status == 1) {
                binding.rootLayout.show()
                fireBaseEventUseCase.trackScreenView("reset_password")
                fireBaseEventUseCase.trackEmailSent("forget_password", "reset_password")
                CommonLib.hideKeyboard(requireActivity())
            }
            else{
                showError(response?.message.toString())
            }
            // Status 400 hides the loginButton that showError just revealed and turns the email
            // red; every other status, success included, restores the normal text color.
            if (response?.status == 400) {
                binding.loginButton?.hide()
                binding.emailInput.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.punch500
                    )
                )
            } else {
                binding.emailInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark700))
            }
        }
    }

    private fun disableSubmitButton() {
        binding.signupButton.isEnabled = false
        binding.signupButton.setTextColor(resources.getColor(R.color.text_dark100))
    }

    private fun enableSubmitButton() {
        binding.signupButton.isEnabled = true
        binding.signupButton.setTextColor(resources.getColor(R.color.text_dark700))
    }

    /**
     * Height arrives from the keyboard listener as a float translation in pixels.
     */
    private fun moveSubmitButton(height: Float) {
        binding.signupButton.translationY = height
    }

    private fun resetSubmitButton() {
        binding.signupButton.translationY = 0f
    }

    /**
     * logoImage goes back, googleButton opens a mail app, subtitleText and loginButton both submit
     * the reset, and signupButton opens the login modal.
     */
    private fun setupListeners() {
        binding.logoImage.setOnClickListener {
            onBackClick(it)
        }

        binding.googleButton.setOnClickListener {
            openEmailApp(it)
        }

        binding.subtitleText.setOnClickListener {
            onResetLinkClick(it)
        }

        binding.loginButton.setOnClickListener {
            onResetButtonClick(it)
        }

        binding.rootLayout.setOnClickListener {
            onMailParentClick(it)
        }

        binding.signupButton.setOnClickListener {
            onLoginOptionClick(it)
        }

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty sequence marks the field empty before the button state is
                // recomputed.
                setEmailEmpty(s == null || s.isEmpty())
                updateSubmitButton()
            }
        })

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setPasswordEmpty(s == null || s.isEmpty())
                updateSubmitButton()
            }
        })
    }

    private fun onResetLinkClick(it: View?) {
        submitForgotPassword()
    }

    private fun onResetButtonClick(it: View?) {
        submitForgotPassword()
    }

    private fun onMailParentClick(it: View?) {
    }

    /**
     * Does nothing unless the host is WalkthroughActivity.
     */
    private fun onLoginOptionClick(it: View?) {
        if(activity is WalkthroughActivity){
            (activity as WalkthroughActivity).showLoginModal(null, null, bindingTmp){
                handleLoginResult(it)
            }
        }
    }

    /**
     * Every path ends in showError: a non-null message is shown as is, and a null model or a null
     * message shows the generic string.
     */
    private fun handleLoginResult(loginModel: UserLoginModelWrapper?) {
        if (loginModel.isNotNull()) {
            if (loginModel?.message.isNotNull()) {
                showError(loginModel?.message ?: null)
            } else {
                showError(this@ForgetPasswordFragment.getString(R.string.something_went_wrong))
            }
        } else {
            showError(this@ForgetPasswordFragment.getString(R.string.something_went_wrong))
        }
        // Only status 404 turns the email red; a null model gets the normal color.
        binding.emailInput.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (loginModel?.status == 404) R.color.punch500 else R.color.text_dark700
            )
        )
        // Any status other than 403 hides loginButton, including a null model, because null !=
        // 403.
        if (loginModel?.status != 403) {
            binding.loginButton?.hide()
        }
    }

    private fun onBackClick(it: View?) {
        requireActivity().onBackPressed()
    }

    companion object Factory {
        /**
         * Stores the email under the same key that onViewCreated reads.
         */
        fun newInstance(emailExtra: String): ForgetPasswordFragment {
            val args = Bundle().apply {
                putString("EMAIL_EXTRA", emailExtra)
            }
            return ForgetPasswordFragment().apply {
                arguments = args
            }
        }
    }

    fun setEmailEmpty(empty: Boolean) {
        this.emailEmpty = empty
    }

    fun setPasswordEmpty(empty: Boolean) {
        this.passwordEmpty = empty
    }

    // Opens Gmail when installed, otherwise any app handling the email category.
    private fun openEmailApp(view: View?) {
        fireBaseEventUseCase.trackButtonClick("open_email_app", "login_with_password")
        FirebaseCrashlytics.getInstance()
        try {

            // Null when there is no activity or Gmail has no launch intent, which sends control to
            // the generic email-category intent.
            val emailAppIntent = activity?.packageManager
                ?.getLaunchIntentForPackage("com.google.android.gm")

            if (emailAppIntent != null) {
                startActivity(emailAppIntent)
            } else {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                startActivity(intent)
            }
        } catch (exception : Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance()
            try {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                startActivity(intent)
            } catch (exception : Exception) {
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(exception)
            }catch (exception : Throwable) {
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
        catch (exception : Throwable) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * A null message is ignored; otherwise the error text replaces subtitleText and loginButton is
     * shown.
     */
    private fun showError(message: String?) {
        if (message != null) {
            binding.forgotPasswordText?.text = message as String
            binding.forgotPasswordText?.show()
            binding.subtitleText?.hide()
            binding.loginButton?.show()
        }
    }

    /**
     * Clearing the error first means any keystroke hides a previous message; the button is enabled
     * only when the email is non-empty and passwordEmpty is false, so "a@b" with an empty password
     * leaves it disabled.
     */
    private fun updateSubmitButton() {
        binding.forgotPasswordText.hide()

        if (binding.emailInput.text.isNullOrEmpty() || passwordEmpty) {
            disableSubmitButton()
            return
        }
        enableSubmitButton()
    }
}
