/*
 * Collects an e-mail address on a sign-up screen, checks it against a regular expression on every
 * keystroke to restyle the login button, and on continue asks SearchViewModel whether an account
 * already exists. When the result arrives, an existing account gets a bottom sheet for its login
 * type and a new address moves on to CreatePasswordFragment. onViewCreated has to inject the
 * tracker and build the view model before it wires the listeners. A keyboard-height observer
 * shifts the login button up and down, and all view access goes through a binding that exists only
 * after onCreateView.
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
import app.databinding.ActivityRowSignUpBinding
import app.share.hide
import app.share.isNotNull
import app.share.show
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.util.BundleComparison
import app.viewmodel.SearchViewModel
import com.prinelix.novel.model.UserExistsModel
import java.util.regex.Pattern
import javax.inject.Inject

class EmailFragment : Fragment() {
    private var _binding: ActivityRowSignUpBinding? = null
    /**
     * `_binding` is set in onCreateView, so reading this earlier throws through `!!`.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    private lateinit var userViewModel: SearchViewModel
    /**
     * Holds the last result of isValidEmail for the field, refreshed on each text change and once
     * in onViewCreated; it only drives the button style, since onContinueClicked checks the text
     * again.
     */
    var emailValid = false

    private fun applyInvalidStyle() {
        binding.loginButton?.background = resources.getDrawable(R.drawable.dark_grey_rounded_bg)
        binding.loginButton?.setTextColor(resources.getColor(R.color.text_dark100))
    }

    private fun applyValidStyle() {
        binding.loginButton?.background = resources.getDrawable(R.drawable.crimson_bordered_bg)
        binding.loginButton?.setTextColor(resources.getColor(R.color.text_dark700))
    }

    /**
     * The button's vertical offset follows the value passed by the keyboard-height callback
     * registered in onViewCreated; resetTranslation puts it back at zero.
     */
    private fun moveWithKeyboard(height: Float) {
        binding.loginButton.translationY = height
    }

    private fun resetTranslation() {
        binding.loginButton.translationY = 0f
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.loginButton.setOnClickListener { onContinueClicked(it) }
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke puts the hint back to its neutral colour and text, which clears the
            // invalid-address message that onContinueClicked may have set.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.hintView?.setTextColor(resources.getColor(R.color.text_dark300))
                binding.hintView?.text = "You’ll need to confirm this email later"

                emailValid = isValidEmail(s.toString())
                updateButtonStyle()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * The button can be pressed whatever its style, so validity is decided here from the current
     * text rather than from emailValid.
     */
    private fun onContinueClicked(itemView: View) {
        val email = binding.emailEditText.text.toString()
        if (isValidEmail(email)) {
            binding.progressOverlay.show()
            // The observer is tied to the view lifecycle, and each valid press starts a fresh
            // check with its own observer.
            userViewModel.checkUserExists(email).observe(viewLifecycleOwner) {
                onEmailChecked(email, it as UserExistsModel)
            }
        } else {
            binding.hintView.setTextColor(resources.getColor(R.color.punch500))
            binding.hintView.text = "This email is invalid. Make sure it's written like example@email.com"
        }
    }

    private fun onEmailChecked(
        email: String,
        model: UserExistsModel,
    ) {
        // The overlay is hidden before branching, so every result clears it, including a
        // login_type that matches no case.
        binding.progressOverlay.hide()
        if (model.isNotNull() && model.user_exists.isNotNull() && model.user_exists) {
            // A login_type outside email, google and apple matches no branch, so the overlay is
            // hidden and the screen stays where it is. An apple account has no sign-in of its own
            // here, so its sheet offers the e-mail login.
            when (model.user_details.login_type) {
                "email" -> showExistingAccountSheet(LoginType.EMAIL)
                "google" -> showExistingAccountSheet(LoginType.GOOGLE)
                "apple" -> showExistingAccountSheet(LoginType.EMAIL)
            }
        } else {
            // Unknown addresses go to password creation; adding to the back stack lets Back return
            // to this screen.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.container, CreatePasswordFragment.newInstance(email)).addToBackStack(null).commit()
        }
    }

    private fun showExistingAccountSheet(type: LoginType) {
        // The sheet is built from the field's current text, not from the email that was checked.
        val sheet = LoginTypeBottomSheet(type, binding.emailEditText.text.toString())
        sheet.show(requireActivity().supportFragmentManager, "AlreadyExistingAccountSheet")
    }

    private fun updateButtonStyle() {
        if (emailValid) {
            applyValidStyle()
        } else {
            applyInvalidStyle()
        }
    }

    fun isValidEmail(email: String): Boolean {
        val EMAIL_PATTERN = Pattern.compile(
            "^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$"
        )
        return EMAIL_PATTERN.matcher(email).matches()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityRowSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BundleComparison.observeKeyboardHeight(
            view,
            { moveWithKeyboard(it.toFloat()) },
            { resetTranslation() }
        )
        RadioLyApplication.component.getFragmentComponent().inject(this)
        val application = requireActivity().application
        // create() builds a new instance outside any ViewModelStore, so each view creation gets
        // its own SearchViewModel.
        userViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(SearchViewModel::class.java)
        setupListeners()
        fireBaseEventUseCase.logScreenView("create_email")

        // The TextWatcher fires only on changes, so text already present in the field needs this
        // initial style pass.
        emailValid = isValidEmail(binding.emailEditText.text.toString())
        updateButtonStyle()
    }
}
