/*
 * Runs the one-time-code screen: it takes digits from an OTP field, hands them to an
 * activity-scoped PhoneAuthViewModel, and drives a resend countdown on a Handler. The readFor
 * argument picks the path. When it is 1, the code becomes a phone credential and resends go
 * through verificationStatus. When it is 2, resends go through codeSendStatus, and any value other
 * than 1 posts the raw code into errorMessage. resendTicker re-posts itself each second until
 * resendSecondsLeft reaches 0, and only in that state does a resend tap act. Every emission of the
 * view model's loadingState clears the field and hides the progress bar.
 */
package com.prinelix.novel.app.mobile.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import com.google.firebase.auth.PhoneAuthProvider
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.databinding.EnterOtpBinding
import javax.inject.Inject
import app.share.isNotNull
import app.viewmodel.PhoneAuthViewModel

class OtpVerificationFragment : BaseFragment<EnterOtpBinding, ViewModel>() {
    var resendHandler: Handler? = null
        private set
    /**
     * Seconds left before a resend is allowed; the ticker counts it down and onResendClicked
     * resets it.
     */
    var resendSecondsLeft = 20
    private var resendCount = 0
    private var phoneNumber: String = ""
    /**
     * Stays -1 when no argument is given; only 1 and 2 select specific branches below.
     */
    private var readFor = -1
    lateinit var firebaseLoginViewModel: PhoneAuthViewModel

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun createBinding(): EnterOtpBinding = EnterOtpBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so that fireBaseEventUseCase is ready by
        // onCreateView.
        RadioLyApplication.instance.appComponent.inject(this)
        // Scoped to the activity, so values posted here reach whatever else observes the same
        // PhoneAuthViewModel.
        firebaseLoginViewModel = ViewModelProviders.of(requireActivity()).get(
            PhoneAuthViewModel::class.java
        )
        resendHandler = Handler()

        arguments?.apply {
            phoneNumber = getString("phone", "your phone number")
            // Bundle.getInt returns 0 when the key is absent, which selects neither the 1 nor the
            // 2 branch.
            readFor = getInt("read_for")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fireBaseEventUseCase.trackScreenView("52")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus the OTP view and show keyboard automatically
        Handler().postDelayed({ focusOtpFieldAndShowKeyboard() }, 400)
        getBinding().errorText.text = getString(R.string.sent_otp_SMS_message, phoneNumber)

        // Starts the countdown at once; the first tick immediately lowers 20 to 19.
        resendHandler?.postDelayed(resendTicker, 0)

        getBinding().otpView.setOtpCompletionListener {
            onOtpEntered(it)
        }

        getBinding().loadingContainer.setOnClickListener {
            onBackArrowClicked(it)
        }

        getBinding().editNumber.setOnClickListener {
            onBackButtonClicked(it)
        }

        getBinding().contactUs.setOnClickListener {
            openSupportEmail(it)
        }

        getBinding().resendTimeTextParent.setOnClickListener {
            onResendClicked(it)
        }

        // The timer text is hidden as soon as any character is typed, and showOtpError makes it
        // visible again.
        getBinding().otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    getBinding().timerText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        observeLoginState()
    }

    private fun focusOtpFieldAndShowKeyboard() {
        if (!getBindingOrNull().isNotNull()) return
        getBinding().otpView.requestFocus()

        if (getBinding().otpView != null) {
            CommonLib.showSoftKeyboard(getBinding().otpView)
        }
    }

    // Resend ticker updates the TextView every second
    private val resendTicker = object : Runnable {
        override fun run() {
            if (getBinding().phoneText != null) {
                // Trace from 20: ticks show 19 sec down to 0 sec, one second apart, and the next
                // tick finds 0, shows RESEND OTP and stops re-posting.
                if (resendSecondsLeft <= 0) {
                    // Timer complete, enable resend
                    getBinding().phoneText.setTextColor(resources.getColor(R.color.text900))
                    getBinding().resendText.setTextColor(resources.getColor(R.color.dove))
                    getBinding().phoneText.text = "RESEND OTP"
                    (getBinding().phoneText.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                        CommonLib.dpToPx(24f).toInt()
                    return
                }
                resendSecondsLeft--
                val minutes = resendSecondsLeft
                val display = "${formatTime(minutes)}"
                getBinding().phoneText.text = "RESEND in $display"
                // Self re-posting keeps the loop alive; it ends only by reaching 0 or through
                // removeCallbacksAndMessages in onDestroyView.
                resendHandler?.postDelayed(this, 1000)
                (getBinding().phoneText.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                    CommonLib.dpToPx(0f).toInt()
            }
        }
    }

    private fun onOtpEntered(otp: String) {
        showProgress()
        // With readFor 1 and no phone number stored in the view model, nothing is posted, but the
        // progress bar stays shown until loadingState emits.
        if (readFor == 1) {
            if (firebaseLoginViewModel.phoneNumber.isNotEmpty()) {
                val credential = PhoneAuthProvider.getCredential(
                    firebaseLoginViewModel.phoneNumber,
                    otp
                )

                firebaseLoginViewModel.resendStatus.value = credential
            }
        } else {
            firebaseLoginViewModel.errorMessage.value = otp
        }
        CommonLib.hideKeyboardForView(getBinding().otpView)
    }

    private fun onBackArrowClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onResendClicked(view: View) {
        // Acts only once the countdown has run out, because the ticker lowers the value one second
        // at a time from a positive start and stops at exactly 0.
        if (resendSecondsLeft == 0) {
            resendCount++
            if (resendCount == 1) {
                // The first resend waits 60 seconds. Every later one sets 659, shown after the
                // first tick as 658 / 60 = 10, i.e. "10 min", and reveals the contact option.
                resendSecondsLeft = 60
            } else {
                resendSecondsLeft = 659
                getBinding().contactUs.visibility = View.VISIBLE
            }

            if (readFor == 2) {
                firebaseLoginViewModel.codeSendStatus.value = Pair(phoneNumber, resendCount >= 1)
            } else if (readFor == 1) {
                firebaseLoginViewModel.verificationStatus.value = phoneNumber
            }

            // Restarts the countdown loop, which stopped re-posting when it reached 0.
            resendHandler?.postDelayed(resendTicker, 0)
            getBinding().phoneText.setTextColor(Color.parseColor("#99ffffff"))
            getBinding().resendText.setTextColor(resources.getColor(R.color.text500))
            CommonLib.showToast("OTP has been resent to you")
            if (resendCount >= 1) {
                val textString = getString(R.string.sent_otp_SMS_message, phoneNumber)
                getBinding().errorText.text = textString
                getBinding().errorText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.opt_green)
                )
            }
        }
    }

    private fun openSupportEmail(view: View) {
        // If no app handles the mailto intent, startActivity throws and the toast is shown
        // instead.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val data = Uri.parse("mailto:?to=help@support.example")
            intent.data = data
            startActivity(intent)
        } catch (e: Exception) {
            CommonLib.showToast("Something went wrong. Please try again later.")
        }
    }



    /**
     * Runs for every loadingState emission whatever its value: it shows the timer text, empties
     * the field and hides the progress bar.
     */
    private fun showOtpError(isLoading: Boolean) {
        getBinding().timerText.visibility = View.VISIBLE
        getBinding().otpView.setText("")
        hideProgress()
    }

    // Show ProgressBar
    private fun showProgress() {
        getBinding().progressBar.visibility = View.VISIBLE
    }

    // Hide ProgressBar
    private fun hideProgress() {
        getBinding().progressBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        if (getBinding().otpView != null) {
            CommonLib.hideKeyboardForView(getBinding().otpView)
        }

        if (resendHandler != null && resendHandler != null) {
            // Dropping pending ticks stops the ticker and delayed work from touching the binding
            // after the view is destroyed.
            resendHandler!!.removeCallbacksAndMessages(null)
        }
        super.onDestroyView()
    }

    private fun observeLoginState() {
        // Observing with viewLifecycleOwner removes the observer together with the view.
        firebaseLoginViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            showOtpError(isLoading as Boolean)
        }

    }

    private fun formatTime(seconds: Int): String {
        // Values up to 60 show as seconds, e.g. 59 becomes "59 sec". Larger values show whole
        // minutes, e.g. 658 becomes "10 min".
        return if (seconds <= 60) {
            "$seconds sec"
        } else {
            val mins = (seconds / 60) % 60
            "$mins min"
        }
    }

    companion object {
        fun newInstance(phone: String, readFor: Int): OtpVerificationFragment {
            return OtpVerificationFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putString("phone", phone)
                    putInt("read_for", readFor)
                }
            }
        }
    }
}
