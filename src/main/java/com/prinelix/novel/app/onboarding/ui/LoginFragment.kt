/*
 * Shows the sign-up and login options screen inside a WalkthroughActivity. It picks which buttons
 * to reveal from a login-states model, taken from the CommonLib cache or else fetched through
 * SearchViewModel by country code. onViewCreated injects dependencies, builds the view model,
 * reads the arguments written by newInstance and then calls fetchLoginStates. Rendering flows
 * through renderLoginStates into renderOptions, which sets texts, image, visibility and click
 * listeners. Continue and Skip load onboarding states and then start OnBoardingStepsActivity or
 * open the feed, while Google and phone sign-in are handed to the host activity.
 */
package com.prinelix.novel.app.onboarding.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prinelix.novel.OnBoardingStepsActivity
import com.prinelix.novel.R
import com.prinelix.novel.UserPreferenceActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.LoginStatesModel
import app.databinding.WalkthroughBinding
import novel.design.ColorParser
import app.share.hide
import app.share.show
import app.login.EmailFragment
import app.ui.ToastHelper
import app.util.orFalse
import app.viewmodel.SearchViewModel

class LoginFragment : Fragment() {

    /**
     * Created in onViewCreated through AndroidViewModelFactory; it must exist before
     * fetchLoginStates and the Continue or Skip handlers run, because they all call into it.
     */
    lateinit var userViewModel: SearchViewModel
    /**
     * Filled by the app component's inject call in onViewCreated; being lateinit, any tracking
     * call made before that throws.
     */
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    /**
     * Read from the arguments on first access and null when the key is absent.
     */
    private val loginTriggerSourceScreen: String? by lazy { readLoginTriggerSource() }

    /**
     * Stays null until onViewCreated casts the host activity, so the loader calls made through ?.
     * do nothing before that point.
     */
    var walkthroughActivity: WalkthroughActivity? = null
        private set

    /**
     * Copied from the "show_back" argument. When true, renderOptions uses defaultStates, hides
     * skip, shows the back button and replaces the title; the value is also passed to
     * OnBoardingStepsActivity and negated into observeOnboardingStates.
     */
    var showBack: Boolean = false
        private set
    private var returningUser: Boolean = false
    /**
     * Holds the view only between onCreateView and onDestroyView; every binding access must fall
     * inside that window.
     */
    private var _binding: WalkthroughBinding? = null
    private var isFromWriterPage: Boolean = false

    companion object {
        /**
         * Writes the four values under the same keys that onViewCreated and readLoginTriggerSource
         * read back, so a renamed key here must be renamed there too.
         */
        fun newInstance(
            showBack: Boolean,
            returningUser: Boolean,
            loginTriggerSourceScreen: String,
            isFromWriterPage: Boolean
        ): LoginFragment {
            return LoginFragment().apply {
                arguments = bundleOf(
                    "show_back" to showBack,
                    "returning_user" to returningUser,
                    "isFromWriterPage" to isFromWriterPage,
                    "login_trigger_source_screen" to loginTriggerSourceScreen
                )
            }
        }
    }

    /**
     * Shows the loader, then renders a cached model directly. renderLoginStates returns Unit,
     * which is non-null, so the run branch fires only when the cache is empty; that fetch is
     * observed with viewLifecycleOwner, so its emissions stop once the view is destroyed.
     */
    private fun fetchLoginStates() {
        walkthroughActivity?.getLoaderLayout()?.show()
        CommonLib.getLoginStatesModel()?.let(::renderLoginStates) ?: run {
            userViewModel.fetchLoginStates(CommonLib.getCountryCode()).observe(viewLifecycleOwner) {
                applyLoginStates(it as LoginStatesModel?)
            }
        }
    }

    /**
     * Renders first and then caches the result, so a later fetchLoginStates skips the network; a
     * null result is also handed to saveLoginStatesModel.
     */
    private fun applyLoginStates(model: LoginStatesModel?) {
        renderLoginStates(model)
        CommonLib.saveLoginStatesModel(model)
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Hides the loader on both paths, so the loader shown by fetchLoginStates is always closed.
     */
    private fun renderLoginStates(
        loginStatesModel: LoginStatesModel?
    ) {
        walkthroughActivity?.getLoaderLayout()?.hide()
        if (loginStatesModel == null) {
            showFallbackOptions()
            return
        }
        renderOptions(loginStatesModel)
    }

    /**
     * With no model, shows Google, email, skip and phone buttons and the bundled splash image. It
     * then calls renderOptions with no model: the state loop does nothing, but titles, listeners
     * and backgrounds are still set.
     */
    private fun showFallbackOptions() = with(binding) {
        btnGoogleSignUp.show()
        btnSignUp.show()
        skip.show()
        showPhoneSignUp("black")
        imageView5.setImageDrawable(resources.getDrawable(R.drawable.splash_01))
        renderOptions()
        setupLoginLink()
    }

    /**
     * Replaces the container with ForgetPasswordFragment, turning a null email into an empty
     * string; the back stack entry lets Back return to this screen.
     */
    private fun openEmailLogin(email: String? = "") {
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.container, ForgetPasswordFragment.newInstance(email ?: "")
        ).addToBackStack(null).commit()
    }

    private fun readLoginTriggerSource(): String? {
        return arguments?.getString("login_trigger_source_screen", null)
    }

    /**
     * LinkMovementMethod is required for the clickable span to receive taps. Only the "Click here
     * to log in" part is clickable, drawn in the selected-item color at size 16 and bold; the
     * TextView is returned.
     */
    private fun setupLoginLink(): TextView = with(binding.btnLogin) {
        show()
        movementMethod = android.text.method.LinkMovementMethod.getInstance()
        text = ToastHelper.createClickableText(
            "New user? Click here to log in",
            "Click here to log in",
            ContextCompat.getColor(context, R.color.item_selected_background_color),
            16,
            Typeface.DEFAULT_BOLD,
            { onLoginLinkClicked() },
        )
        return@with this
    }

    /**
     * Logs the email_login click from onboarding_row before opening the email login screen.
     */
    private fun onLoginLinkClicked() {
        fireBaseEventUseCase.trackLoginWallLoginClick("email_login", "onboarding_row")
        openEmailLogin()
    }

    /**
     * Applies every configured continue button in order, so with two entries the second one's
     * label and color end up on the phone button.
     */
    private fun applyContinueButton() {
        AppSettings.deviceMetadata?.continueButton?.forEach { button ->
            binding.phoneNumberText.text = button.label
            binding.btnPhoneSignUp.setBackgroundColor(
                ColorParser.parseColorInt(button.bgColor)
            )
        }
    }

    /**
     * Cascading fallback on the visible order email, phone, Google, continue: hiding the email
     * button gives the phone button the bordered background, and hiding email and phone also gives
     * it to Google. This must run after all visibility changes; applyContinueButton runs later and
     * its color replaces the phone button's background.
     */
    private fun updateSignUpButtonBackgrounds() = with(binding) {
        if (btnSignUp.visibility == View.GONE)
            btnPhoneSignUp.setBackgroundResource(R.drawable.azure_bordered_bg)
        if (btnSignUp.visibility == View.GONE && btnPhoneSignUp.visibility == View.GONE)
            btnGoogleSignUp.setBackgroundResource(R.drawable.azure_bordered_bg)
        if (btnSignUp.visibility == View.GONE && btnPhoneSignUp.visibility == View.GONE && btnGoogleSignUp.visibility == View.GONE)
            btnContinue.setBackgroundResource(R.drawable.azure_bordered_bg)
    }

    /**
     * Only makes the phone button visible.
     */
    private fun showPhoneSignUp(s: String?) = with(binding.btnPhoneSignUp) {
        show()
    }

    /**
     * Reads the "ugc_signup_login" Remote Config string and parses it with Gson into Props when it
     * is not empty. A linkText gives a clickable spannable with a transparent highlight so taps
     * leave no colored box. Otherwise a tap on the whole text opens the privacy preferences.
     */
    private fun setupPrivacyLink() {
        val rcData = FirebaseRemoteConfig.getInstance().getString(
            "ugc_signup_login"
        )

        val props = if (!TextUtils.isEmpty(rcData)) {
            RadioLyApplication.getInstance().getGson().fromJson(rcData, OnboardingStatesModel.State.Props::class.java)
        } else null

        if (props?.linkText != null) {
            val spannableString = CommonLib.buildClickableLinkText(activity, props.linkText)
            binding.privacyPolicyText.apply {
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            binding.privacyPolicyText.setOnClickListener {
                openPrivacyPreferences(it)
            }

        }
    }

    /**
     * Starts UserPreferenceActivity with "preference" set to "privacy"; the view argument is not
     * read.
     */
    private fun openPrivacyPreferences(it: View?) {
        val intent = Intent(requireActivity(), UserPreferenceActivity::class.java)
        intent.putExtra("preference", "privacy")
        startActivity(intent)
    }

    /**
     * New users on a screen without back (showBack and returningUser both false) get states; every
     * other case gets defaultStates. Example: showBack=false and returningUser=true select
     * defaultStates.
     */
    private fun renderOptions(loginStatesModel: LoginStatesModel? = null) = with(binding) {
        val defaultStates = if (!showBack && !returningUser) loginStatesModel?.states
        else loginStatesModel?.defaultStates

        if (returningUser) skip.show()

        // Each known key reveals its button; unknown keys are skipped and repeated keys only show
        // the button again. "email" also sets up the login link.
        defaultStates?.forEach { state ->
            when (state) {
                "google" -> btnGoogleSignUp.show()
                "phone_number" -> showPhoneSignUp(loginStatesModel?.statesColor?.phoneNumber)
                "email" -> {
                    btnSignUp.show()
                    setupLoginLink()
                }

                "skip" -> skip.show()
                "continue" -> btnContinue.show()
            }
        }

        // Decided from the stored name, separate from the returningUser argument; an empty or
        // missing name gives the first-time texts.
        val isReturning =
            CommonLib.getFirstNameOrFromFullName()?.isNotEmpty() == true

        val (title, subTitle) =
            if (isReturning)
                "Welcome Back ${CommonLib.getFirstNameOrFromFullName()}" to
                        "We are glad to see you again, We have saved all your progress"
            else
                "Welcome to Pocket Novel" to
                        "Unlimited stories, endless adventures. Begin your novel journey with us today!"

        var finalTitle = title
        var finalSubTitle = subTitle

        // Metadata replaces the title only when both title and userName are non-empty, joined by a
        // newline; any non-null subtitle replaces the subtitle.
        AppSettings.deviceMetadata?.let {
            if (!it.title.isNullOrEmpty() && !it.userName.isNullOrEmpty()) {
                finalTitle = "${it.title}\n${it.userName}"
            }
        }

        AppSettings.deviceMetadata?.subtitle?.let {
            finalSubTitle = it
        }

        msgLabel.text = finalTitle
        subTextMsgLabel.text = finalSubTitle

        // Loaded with the fragment's lifecycle; skipped on the fallback path, so the splash image
        // set there stays.
        loginStatesModel?.let {
            Glide.with(this@LoginFragment).load(it.imageUrl).into(imageView5)
        }

        setupPrivacyLink()
        btnGoogleSignUp.setOnClickListener(::onGoogleSignUpClicked)
        btnContinue.setOnClickListener(::onContinueClicked)
        btnSignUp.setOnClickListener(::onSignUpEmailClicked)
        btnPhoneSignUp.setOnClickListener(::onPhoneSignUpClicked)

        // Must follow the title assignment above, because the showBack title below overwrites it.
        if (showBack) {
            skip.hide()
            backButton.show()
        }

        if (showBack) msgLabel.text = "Sign Up or Login to Continue"

        backButton.setOnClickListener(::onBackClicked)
        skip.setOnClickListener(::onSkipClicked)
        // Called after every show and hide above, so it sees final visibilities.
        updateSignUpButtonBackgrounds()
        applyContinueButton()
    }

    private fun onGoogleSignUpClicked(view: View?) {
        walkthroughActivity?.startGoogleSignIn()
    }

    /**
     * Shows the loader, then observes onboarding states with !showBack. Required states start the
     * steps activity with that model; a null model starts it with two default states; any other
     * model opens the feed with its adDeepLink.
     */
    private fun onContinueClicked(view: View?) {
        walkthroughActivity?.getLoaderLayout()?.show()
        CommonLib.observeOnboardingStates(userViewModel, this, object : LoginStatesCallback {
            override fun onStatesLoaded(model: OnboardingStatesModel?) {
                walkthroughActivity?.getLoaderLayout()?.hide()
                when {
                    // Required states present: open the onboarding steps with them
                    CommonLib.hasRequiredOnboardingStates(model) -> {
                        val intent = android.content.Intent(
                            requireActivity(),
                            OnBoardingStepsActivity::class.java
                        )
                        // Both onboarding branches send the same extras: action "details", isSkip
                        // true and the showBack flag, started for a result with request code 321.
                        intent.action = "details"
                        intent.putExtra("isSkip", true)
                        intent.putExtra("onboarding_states_extra", model)
                        intent.putExtra("show_back", showBack)
                        startActivityForResult(intent, 321)
                        fireBaseEventUseCase.trackLoginWallSkipClick()

                    }
                    // No states: open the onboarding steps with default states
                    model == null -> {
                        // Default steps used when no model arrives: gender_pref then onb_shows,
                        // both built with true as the first argument.
                        val defaultStates = arrayListOf<OnboardingStatesModel.State>()

                        defaultStates.add(
                            OnboardingStatesModel.State(
                                true,
                                "gender_pref",
                                null
                            )
                        )
                        defaultStates.add(
                            OnboardingStatesModel.State(
                                true,
                                "onb_shows",
                                null
                            )
                        )
                        val statesModel = OnboardingStatesModel(
                            null,
                            defaultStates,
                        )
                        val intent = android.content.Intent(
                            requireActivity(),
                            OnBoardingStepsActivity::class.java
                        )
                        intent.action = "details"
                        intent.putExtra("isSkip", true)
                        intent.putExtra("onboarding_states_extra", statesModel)
                        intent.putExtra("show_back", showBack)
                        startActivityForResult(intent, 321)
                        fireBaseEventUseCase.trackLoginWallSkipClick()
                    }
                    else -> {
                        // Reached only with a non-null model that lacks the required states.
                        CommonLib.openFeed(requireActivity(), model.adDeepLink)

                    }
                }
            }
        }, !showBack)
    }

    /**
     * Logs the sign_up_email click, then replaces the container with EmailFragment on the back
     * stack.
     */
    private fun onSignUpEmailClicked(view: View?) {
        fireBaseEventUseCase.trackLoginWallLoginClick("sign_up_email", "onboarding_row")
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.container,
            EmailFragment()
        ).addToBackStack(null).commit()
    }

    private fun onPhoneSignUpClicked(view: View?) {
        walkthroughActivity?.startPhoneSignIn()
    }

    /**
     * Finishes the host activity rather than popping a fragment.
     */
    private fun onBackClicked(view: View?) {
        requireActivity().finish()
    }

    /**
     * Writer-page launches finish the activity at once and skip the loader and the state fetch;
     * otherwise the flow matches onContinueClicked.
     */
    private fun onSkipClicked(view: View) {
        if (isFromWriterPage){
            activity?.finish()
            return
        }
        walkthroughActivity?.getLoaderLayout()?.show()
        CommonLib.observeOnboardingStates(userViewModel, this, object : LoginStatesCallback {
            override fun onStatesLoaded(model: OnboardingStatesModel?) {
                walkthroughActivity?.getLoaderLayout()?.hide()
                when {
                    // Required states present: open the onboarding steps with them
                    CommonLib.hasRequiredOnboardingStates(model) -> {
                        val intent = android.content.Intent(
                            requireActivity(),
                            OnBoardingStepsActivity::class.java
                        )
                        intent.action = "details"
                        intent.putExtra("isSkip", true)
                        intent.putExtra("onboarding_states_extra", model)
                        intent.putExtra("show_back", showBack)
                        startActivityForResult(intent, 321)
                        fireBaseEventUseCase.trackLoginWallSkipClick()

                    }

                    // No states: open the onboarding steps with default states
                    model == null -> {
                        val defaultStates = arrayListOf<OnboardingStatesModel.State>()

                        defaultStates.add(
                            OnboardingStatesModel.State(
                                true,
                                "gender_pref",
                                null
                            )
                        )
                        defaultStates.add(
                            OnboardingStatesModel.State(
                                true,
                                "onb_shows",
                                null
                            )
                        )
                        val statesModel = OnboardingStatesModel(
                            null,
                            defaultStates,
                        )
                        val intent = android.content.Intent(
                            requireActivity(),
                            OnBoardingStepsActivity::class.java
                        )
                        intent.action = "details"
                        intent.putExtra("isSkip", true)
                        intent.putExtra("onboarding_states_extra", statesModel)
                        intent.putExtra("show_back", showBack)
                        startActivityForResult(intent, 321)
                        fireBaseEventUseCase.trackLoginWallSkipClick()

                    }

                    else -> {
                        CommonLib.openFeed(requireActivity(), model.adDeepLink)

                    }
                }
            }
        }, !showBack)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WalkthroughBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the binding so later access through binding throws instead of touching views that no
     * longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Injection must come before the tracking calls because fireBaseEventUseCase is lateinit. The
     * arguments must be read before fetchLoginStates, since renderOptions branches on showBack and
     * returningUser.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RadioLyApplication.getInstance().getAppComponent().inject(this)
        val application = requireActivity().application
        userViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        ).create(SearchViewModel::class.java)

        fireBaseEventUseCase.trackScreenView("login_options")
        fireBaseEventUseCase.trackLoginWallView()

        walkthroughActivity = activity as WalkthroughActivity
        // getBoolean returns false when the key is missing, so absent arguments mean no back
        // button and a first-time user.
        showBack = arguments?.getBoolean("show_back") ?: false
        returningUser = arguments?.getBoolean("returning_user") ?: false
        isFromWriterPage = arguments?.getBoolean("isFromWriterPage").orFalse()

        fetchLoginStates()
        (requireActivity() as WalkthroughActivity).setToolbarVisible(false)
    }

    /**
     * Called once states are loaded; model may be null, which triggers the default onboarding
     * states.
     */
    interface LoginStatesCallback {
        fun onStatesLoaded(model: OnboardingStatesModel?)
    }
}
