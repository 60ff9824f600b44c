/*
 * Collects a phone number and, once it is exactly 10 characters long, hands it to the
 * activity-scoped PhoneAuthViewModel by setting its loginStatus value. The confirm button's label
 * and enabled state track the input length: first from any restored text in onViewCreated, then
 * from a text watcher. Tapping the button and pressing Enter or the IME Done action both lead to
 * the same hand-off. Both paths show the progress view, hide the keyboard and disable the button.
 * Injection and the ViewModel lookup happen in onCreate, so they are ready before any view
 * callback runs.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.EnterNumberFragmentBinding
import app.viewmodel.PhoneAuthViewModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import javax.inject.Inject

class MobileNumberFragment : Fragment() {


    /**
     * Set by the application component's inject call in onCreate, which runs before onCreateView
     * calls onPageView.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    private var _binding: EnterNumberFragmentBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so callbacks that can fire late
     * check _binding first.
     */
    val binding get() = _binding!!

    /**
     * Obtained from the host activity, so every fragment of that activity that asks for
     * PhoneAuthViewModel sees the number posted here.
     */
    lateinit var firebaseLoginViewModel: PhoneAuthViewModel

    companion object {
        fun newInstance(): MobileNumberFragment {
            return MobileNumberFragment()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RadioLyApplication.instance.appComponent.inject(this)
        firebaseLoginViewModel =
            ViewModelProviders.of(requireActivity())
                .get(PhoneAuthViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so coming back from the back stack logs another screen
        // view.
        onPageView()
        _binding = EnterNumberFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onPageView() {
        fireBaseEventUseCase.trackScreenView("51")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 400 ms delay lets the view attach before focusing; focusAndShowKeyboard reads
        // _binding, so the focus request is skipped if the view is destroyed first.
        Handler().postDelayed({
            focusAndShowKeyboard()
        }, 400)

        // This sets the starting state using the same rule as the watcher. Restored text of
        // exactly 10 characters shows CONTINUE enabled, while empty or any other length shows the
        // prompt disabled.
        var disableButton = true
        val existingNumber = binding.phoneNumberInput.text.toString()
        if (!TextUtils.isEmpty(existingNumber)) {
            if (existingNumber.length == 10)
                disableButton = false
        }
        if (disableButton) {
            binding.confirmPhoneNumber.text = "ENTER MOBILE NUMBER"
            binding.confirmPhoneNumber.isEnabled = false
        } else {
            binding.confirmPhoneNumber.text = "CONTINUE"
            binding.confirmPhoneNumber.isEnabled = true
        }

        binding.container.setOnClickListener {
            onBackClick(it)
        }

        binding.phoneNumberInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text events can still arrive after onDestroyView has cleared the binding.
                if (_binding == null) return
                binding.confirmPhoneNumber.isEnabled = true
                // Examples: 9 characters gives the disabled prompt, 10 enables CONTINUE, and 11
                // disables it again.
                if (s != null && s.length == 10) {
                    binding.confirmPhoneNumber.text = "CONTINUE"
                    binding.confirmPhoneNumber.isEnabled = true
                } else {
                    binding.confirmPhoneNumber.text = "ENTER MOBILE NUMBER"
                    binding.confirmPhoneNumber.isEnabled = false
                }
            }
        })

        binding.confirmPhoneNumber.setOnClickListener {
            onContinueClick(it)
        }

        binding.phoneNumberInput.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener onEditorSubmit(v, actionId, event)
        }
    }

    /**
     * Handles both a hardware Enter key event and the IME Done action. It returns true, consuming
     * the event, only when a 10-character number was handed off; otherwise false leaves the
     * default editor handling in place.
     */
    private fun onEditorSubmit(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ((keyCodeEnter(event)) || actionId == EditorInfo.IME_ACTION_DONE) {
            if (!binding.phoneNumberInput.getText().isNullOrEmpty() && binding.phoneNumberInput.getText()?.length == 10) {
                // Observers of loginStatus receive the number as soon as the value is set.
                firebaseLoginViewModel.loginStatus.value = binding.phoneNumberInput.text.toString()
                showLoader()
                CommonLib.hideKeyboardForView(binding.phoneNumberInput)
                binding.confirmPhoneNumber.isEnabled = false
                return true
            }
        }
        return false
    }

    private fun keyCodeEnter(event: KeyEvent?) = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER

    /**
     * The loader, keyboard and button changes happen before the length check. Because the button
     * is enabled only at length 10, the check normally passes.
     */
    private fun onContinueClick(it: View?) {
        showLoader()
        CommonLib.hideKeyboardForView(binding.phoneNumberInput)
        binding.confirmPhoneNumber.isEnabled = false
        if (!binding.phoneNumberInput.getText().isNullOrEmpty() && binding.phoneNumberInput.getText()?.length == 10) {
            firebaseLoginViewModel.loginStatus.value = binding.phoneNumberInput.text.toString()
        }
    }

    private fun showLoader() {
        binding.enterNumberProgress.visibility = View.VISIBLE
    }

    private fun onBackClick(it: View) {
        activity?.onBackPressed()
    }

    /**
     * Safe calls are used because this runs from the delayed handler, possibly after the view is
     * gone.
     */
    private fun focusAndShowKeyboard() {
        _binding?.phoneNumberInput?.requestFocus()
        CommonLib.showSoftKeyboard(_binding?.phoneNumberInput)
    }

}
