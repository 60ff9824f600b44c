/*
 * Password step of email sign-up. It reads the email from its arguments and keeps the continue
 * button enabled only while the password field holds at least MIN_PASSWORD_LENGTH characters. On
 * continue it hands the email and the whole binding to WalkthroughActivity.signUpWithEmail.
 * Validation runs on every text change and once after setup, so the button starts in a state that
 * matches any text already in the field. The button also follows the keyboard through
 * BundleComparison.observeKeyboardHeight: it moves by the reported translation and returns to zero
 * on reset.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.SignUpPasswordBinding
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.util.BundleComparison
import app.viewmodel.SearchViewModel

class CreatePasswordFragment : Fragment() {

    private var _binding: SignUpPasswordBinding? = null
    val binding get() = _binding!!
    private var viewModel: SearchViewModel? = null
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    private var isPasswordValid = false
    private var emailExtra: String? = null

    companion object {
        private const val MIN_PASSWORD_LENGTH = 8

        /**
         * Stores the email under the EmailExtra key, the same key that onViewCreated reads back.
         */
        fun newInstance(emailExtra: String): CreatePasswordFragment {
            val args = Bundle()
            args.putString("EmailExtra", emailExtra)
            val fragment = CreatePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.loginButton.setOnClickListener { onContinueClicked(it) }

        // Add text change listener for real-time validation
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validatePassword()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Does nothing when no email was passed or when the host is not a WalkthroughActivity; the
     * password is not passed here, because the callee receives the binding that holds the field.
     */
    private fun onContinueClicked(view: View) {
        emailExtra?.let { email ->
            if (requireActivity() is WalkthroughActivity) {
                (requireActivity() as WalkthroughActivity).signUpWithEmail(email, binding)
            }
        }
    }

    private fun validatePassword() {
        val password = binding.passwordInput.text
        // A null text counts as length 0; for example, 7 characters leave the button disabled and
        // the 8th enables it.
        isPasswordValid = (password?.length ?: 0) >= MIN_PASSWORD_LENGTH
        if(isPasswordValid){
            enableContinueButton()
        } else disableContinueButton()
    }

    private fun enableContinueButton() {
        binding.loginButton.isEnabled = true
        binding.loginButton.setTextColor(
            resources.getColor(R.color.text_dark700)
        )
    }

    private fun disableContinueButton() {
        binding.loginButton.isEnabled = false
        binding.loginButton.setTextColor(
            resources.getColor(R.color.text_dark100)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SignUpPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BundleComparison.observeKeyboardHeight(view,
            { translation: Float ->
                translateButton(translation)
            },
            { resetButtonTranslation() }
        )
        // Injection has to happen before trackScreenView below, because fireBaseEventUseCase is
        // lateinit and reading it before it is set throws.
        RadioLyApplication.component().mainComponent().inject(this)

        // Retrieve email from arguments
        emailExtra = arguments?.getString("EmailExtra")

        // create is called straight on the application factory, so each new view gets a fresh
        // SearchViewModel instance rather than one kept by a ViewModelStore.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
            SearchViewModel::class.java)

        setupListeners()
        fireBaseEventUseCase.trackScreenView( "create_password")

        // Initial validation
        validatePassword()
    }

    private fun translateButton(translation: Float) {
        binding.loginButton.translationY = translation
    }

    private fun resetButtonTranslation() {
        binding.loginButton.translationY = 0f
    }
}
