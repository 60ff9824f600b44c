/*
 * Drives phone-number OTP entry: it runs a resend countdown, verifies the typed code, then logs
 * the user in and routes them onward. Arguments set by newInstance are read in onViewCreated,
 * which must create the handler before setupViews posts the countdown runnable. A completed OTP
 * goes to LibraryViewModel.verifyPhoneOtp. A true result triggers SearchViewModel.postLogin, and
 * onLoginSuccess then saves the session, sends analytics and opens onboarding steps, the feed, or
 * navigates back. The shared state is the handler, timerSeconds and the host WalkthroughActivity
 * reference, which the countdown, resend and login paths all use.
 */
package com.prinelix.novel.app.onboarding.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.OnBoardingStepsActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.EnterOtpBinding
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.models.PostLoginUsrModel
import com.prinelix.novel.app.models.UserModel
import preferences.SharedPrefsCache
import app.share.hide
import app.share.show
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class UiState : Fragment() {

    companion object {
        private const val ARG_PHONE_NUMBER = "phone_number"
        private const val ARG_COUNTRY_CODE = "country_code"
        private const val ARG_SHOW_BACK = "show_back"
        private const val ARG_LOGIN_TRIGGER_SOURCE_SCREEN = "login_trigger_source_screen"

        /**
         * The back flag is stored inverted, so hideBackButton = true saves show_back = false, and
         * showBack later reads false.
         */
        fun newInstance(
            phoneNumber: String,
            countryCode: String,
            hideBackButton: Boolean,
            loginTriggerSourceScreen: String
        ): UiState {
            val fragment = UiState()
            val args = Bundle()
            args.putString(ARG_PHONE_NUMBER, phoneNumber)
            args.putString(ARG_COUNTRY_CODE, countryCode)
            args.putBoolean(ARG_SHOW_BACK, !hideBackButton)
            args.putString(ARG_LOGIN_TRIGGER_SOURCE_SCREEN, loginTriggerSourceScreen)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var genericViewModel: LibraryViewModel
    private lateinit var userViewModel: SearchViewModel
    private var phoneNumber: String = ""
    /**
     * Set in onViewCreated on the thread that runs it, then used by the countdown, resend restart
     * and onDestroy cleanup; before onViewCreated it is null and the safe calls skip posting.
     */
    var handler: Handler? = null
        private set
    private var countryCode: String = ""
    /**
     * Counts down once per second from 60 while resendTimerRunnable reposts itself;
     * onResendClicked resets it to 60 only once it has reached 0.
     */
    var timerSeconds = 60
    private var showBack = false
    /**
     * Stays null when the host activity is not a WalkthroughActivity, so the loader show and hide
     * calls through it are skipped.
     */
    var walkthroughActivity: WalkthroughActivity? = null
        private set
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    private var _binding: EnterOtpBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    val binding: EnterOtpBinding
        get() = _binding!!
    /**
     * Read once on first use; null when the argument is absent, which buildEventParams turns into
     * "others".
     */
    private val sourceScreenName: String? by lazy {
        arguments?.getString(ARG_LOGIN_TRIGGER_SOURCE_SCREEN, null)
    }
    /**
     * Trace from 60: the first run decrements to 59, shows "Resend OTP in 59 seconds" and reposts
     * after 1000 ms. The run that sees 1 shows 0 and reposts once more, and the next run sees 0,
     * shows the resend prompt and stops reposting.
     */
    private val resendTimerRunnable = object : Runnable {
        override fun run() {
            if (binding.phoneText != null) {
                if (timerSeconds <= 0) {
                    binding.phoneText.setTextColor(resources.getColor(R.color.crimson500))
                    binding.resendText.setTextColor(resources.getColor(R.color.dove))
                    binding.phoneText.text = "Resend OTP"
                } else {
                    timerSeconds--
                    binding.phoneText.text = "Resend OTP in $timerSeconds seconds"
                    handler?.postDelayed(this, 1000)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EnterOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, including the
     * self-reposting countdown, so it cannot keep firing after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.otpView != null) {
            CommonLib.hideKeyboardForView(binding.otpView)
        }
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RadioLyApplication.instance.component().inject(this)
        // create() builds a fresh instance directly rather than fetching one from a
        // ViewModelStore, so each onViewCreated gets its own LibraryViewModel and SearchViewModel.
        genericViewModel = ViewModelProvider.AndroidViewModelFactory
            .getInstance(requireActivity().application)
            .create(LibraryViewModel::class.java)
        userViewModel = ViewModelProvider.AndroidViewModelFactory
            .getInstance(requireActivity().application)
            .create(SearchViewModel::class.java)
        fireBaseEventUseCase.logEvent("52")

        if (requireActivity() is WalkthroughActivity) {
            walkthroughActivity = requireActivity() as WalkthroughActivity
        }
        // Must exist before setupViews, which posts the countdown through this handler.
        handler = Handler()

        phoneNumber = arguments?.getString(ARG_PHONE_NUMBER) ?: ""
        countryCode = arguments?.getString(ARG_COUNTRY_CODE) ?: ""
        // A missing show_back argument defaults to false.
        showBack = arguments?.getBoolean(ARG_SHOW_BACK) ?: false
        setupViews()
    }

    private fun setupViews() {
        // Appends the phone number to whatever text the layout already gives errorText.
        binding.errorText.text =
            binding.errorText.text.toString().plus(" $phoneNumber")
        // Typing any character hides timerText; onVerifyResult shows it again when verification
        // fails.
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed, but required by the interface
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    binding.timerText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Not needed, but required by the interface
            }
        })

        // Delays focusing the OTP field and opening the keyboard by 400 ms after setup.
        Handler().postDelayed({
            focusOtpField()
        }, 400)

        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed, but required by the interface
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    binding.timerText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Not needed, but required by the interface
            }
        })
        // A zero delay still runs the first tick on a later pass of the handler's looper, not
        // inline.
        if (handler != null) {
            handler!!.postDelayed(resendTimerRunnable, 0)
        }
        binding.phoneText.setOnClickListener { onResendClicked(it) }
        // Fires with the complete code and starts verification.
        binding.otpView.setOtpCompletionListener { otp ->
            onOtpEntered(otp)
        }
        binding.loadingContainer.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.progressBar.visibility = View.GONE
    }

    private fun focusOtpField() {
        binding.otpView?.requestFocus()
        if (binding.otpView != null) {
            CommonLib.showSoftKeyboard(binding.otpView)
        }
    }

    /**
     * Taps during the countdown are ignored because timerSeconds is above 0; at 0 the countdown
     * restarts from 60, the link colours change and a toast is shown.
     */
    private fun onResendClicked(view: View) {
        if (timerSeconds == 0) {
            timerSeconds = 60
            handler?.postDelayed(resendTimerRunnable, 0)
            binding.phoneText.setTextColor(Color.parseColor("#4DE51A4D"))
            binding.resendText.setTextColor(resources.getColor(R.color.text500))
            CommonLib.showToast("OTP has been resent to you")
        }
    }

    /**
     * The loader is shown before verification starts; onVerifyResult hides it when the result
     * arrives.
     */
    private fun onOtpEntered(otp: String?) {
        showLoader()
        verifyOtp(otp!!)
        CommonLib.hideKeyboardForView(binding.otpView)
    }

    /**
     * Each call adds a new observer to the LiveData returned by verifyPhoneOtp; it is tied to
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    fun verifyOtp(otp: String) {
        genericViewModel.verifyPhoneOtp(phoneNumber, otp)
            .observe(viewLifecycleOwner, Observer { onVerifyResult(it as Boolean) })
    }

    /**
     * On true, it posts a login for the verified phone and country code and shows the loader again
     * while waiting. On false, it shows timerText and clears the OTP field so a fresh code can be
     * typed.
     */
    private fun onVerifyResult(verified: Boolean) {
        hideLoader()
        if (verified) {


            // The arguments are positional; only phoneNumber, the "plivo" string and countryCode
            // carry data, and the rest are null or empty.
            val postLoginUsrModel = PostLoginUsrModel(
                null, "", null, null, phoneNumber, "plivo", "", "", countryCode
            )
            showLoader()
            (userViewModel.postLogin(postLoginUsrModel) as LiveData<UserModel>)
                .observe(viewLifecycleOwner, Observer { onLoginSuccess(it) })
              } else {
            binding.timerText.visibility = View.VISIBLE
            binding.otpView.setText("")
            hideLoader()
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Runs once postLogin emits a UserModel: it stores the phone in prefs, reports referral and
     * login events, saves the session and then routes.
     */
    private fun onLoginSuccess(userModel: UserModel) {
        hideLoader()
        SharedPrefsCache.getPreferences("user_pref").edit().putString("user_phone", phoneNumber).apply()
        // Stays empty if the referring params are not valid JSON or lack entity_id, because the
        // JSONException is swallowed.
        var referringCode = ""
        try {
            referringCode = JSONObject(CommonLib.getBranchReferringParams()).getString("entity_id")
        } catch (ignored: JSONException) {}

        // isPrime == 1 both marks the refer promo valid and sends the referral-success event; any
        // other value does neither.
        CommonLib.setReferPromoValid(userModel.isPrime == 1)

        if (userModel.isPrime == 1) {
            fireBaseEventUseCase.trackReferralSuccess(userModel.uid, referringCode)
        }
        CommonLib.trackInfluencerReferral(userModel.uid)

        // Firebase event
        fireBaseEventUseCase.trackLoginWallLoginSuccess("plivo", "new_user", buildEventParams())

        // The session is saved before any navigation starts.
        CommonLib.saveUserSession(userModel)

        // The cast assumes the host is a WalkthroughActivity. isShowBack false leads to the
        // onboarding-state check, and true simply navigates back.
        if (!(requireActivity() as WalkthroughActivity).isShowBack) {        // Observe onboarding states
            walkthroughActivity?.loaderLayout?.show()
            // The callback chooses among three routes. When the required states are present, it
            // opens OnBoardingStepsActivity with them. When states is null, it opens the same
            // screen with a default list. Otherwise it opens the feed with states.adDeepLink. The
            // trailing !showBack argument inverts the fragment's own back flag.
            CommonLib.observeOnboardingStates(userViewModel,
                this, object : LoginFragment.LoginStatesCallback {
                override fun onStatesLoaded(states: OnboardingStatesModel?) {
                    walkthroughActivity?.loaderLayout?.hide()
                    if (CommonLib.hasRequiredOnboardingStates(states)) {
                        requireActivity().onBackPressed()
                        val intent = Intent(
                            requireActivity(),
                            OnBoardingStepsActivity::class.java
                        )
                        intent.action = "details"
                        intent.putExtra("onboarding_states_extra", states)
                        intent.putExtra("load_feed", true)
                        intent.putExtra("isSkip", false)
                        if (requireActivity() is WalkthroughActivity) {
                            intent.putExtra(
                                "show_back", (requireActivity() as WalkthroughActivity).isShowBack
                            )
                        }
                        // The onboarding screen is started first, and only then is the host given
                        // RESULT_OK and finished.
                        startActivityForResult(intent, 321)
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    } else if (states == null) {
                        // Default steps used when the server returns no states: gender_pref and
                        // onb_shows, each built with true as its first argument.
                        val stateList = ArrayList<OnboardingStatesModel.State>()
                        val genderState = OnboardingStatesModel.State(true, "gender_pref", null)
                        stateList.add(genderState)
                        val showPreferenceState = OnboardingStatesModel.State(true, "onb_shows", null)
                        stateList.add(showPreferenceState)
                        val states = OnboardingStatesModel(null, stateList)
                        requireActivity().onBackPressed()
                        val intent = Intent(
                            requireActivity(),
                            OnBoardingStepsActivity::class.java
                        )
                        intent.action = "details"
                        intent.putExtra("onboarding_states_extra", states)
                        intent.putExtra("load_feed", true)
                        intent.putExtra("isSkip", false)
                        if (requireActivity() is WalkthroughActivity) {
                            intent.putExtra(
                                "show_back", (requireActivity() as WalkthroughActivity).isShowBack
                            )
                        }
                        startActivityForResult(intent, 321)
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    } else {
                        CommonLib.openFeed(requireActivity(), states.adDeepLink)
                    }
                }
            }, !showBack)
        } else {
            // On this branch the WalkthroughActivity check guards the call.
            if (requireActivity() is WalkthroughActivity) {
                (requireActivity() as WalkthroughActivity).navigateBack()
            }
        }
    }
    /**
     * Example: with no source-screen argument, the map is {source_screen_name=others}.
     */
    private fun buildEventParams(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("source_screen_name", sourceScreenName ?: "others")
        }
    }


}
