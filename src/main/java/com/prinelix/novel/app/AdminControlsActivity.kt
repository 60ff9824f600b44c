/*
 * Gives testers a screen for switching the API endpoint, impersonating another user ID or device
 * ID, forcing a random device ID, choosing a test locale and overriding the writer dashboard URL.
 * Every setting is written straight into CommonLib or UserPrefs, so the activity keeps no copy of
 * them. The only state it keeps itself is impersonateKey, which a button click sets before the
 * shared dialog opens and which applyImpersonation reads afterwards. Resetting and impersonating
 * both end in exitAdminControls, which asks for a cache invalidation and closes the screen.
 */
package com.prinelix.novel.app

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.databinding.AdminControlsActivityBinding
import app.share.hide
import app.share.show
import app.ui.OrientationUtils
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs

class AdminControlsActivity : AppCompatActivity() {

    /**
     * Positions reported by the spinner index the same array that backs its adapter, so each
     * position maps to the locale string shown. onNothingSelected leaves the stored test locale as
     * it is.
     */
    class LocaleSelectListener(private val locales: Array<String>) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            CommonLib.setTestLocale(locales[position])
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Holds either "uid" or "device_id", set by the two impersonate buttons just before
     * showImpersonateDialog. applyImpersonation picks the CommonLib setter from this value, and
     * any other value only produces a toast.
     */
    private var impersonateKey: String = ""
    private lateinit var binding: AdminControlsActivityBinding

    /**
     * The listener is attached before setSelection runs, so a selection the spinner reports is
     * passed on to CommonLib.setTestLocale.
     */
    private fun populateLocaleSpinner() {
        val locales = resources.getStringArray(R.array.locale_list)
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, locales
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.modeSpinner.adapter = adapter
        binding.modeSpinner.onItemSelectedListener = LocaleSelectListener(locales)
        val currentLocale = CommonLib.getCountryCode()
        // Scans the whole array without stopping at the first match, so if the current country
        // code appears twice the later position wins. With no match the spinner stays at position
        // 0. Example: locales a, b, c with current code b selects index 1.
        var index = 0
        for (locale in locales) {
            if (locale == currentLocale) {
                binding.modeSpinner.setSelection(index)
            }
            ++index
        }
    }

    /**
     * Puts the endpoint back to the same fixed string that onCreate compares against. It clears
     * both impersonation IDs with empty strings and clears the locale and writer URL with null,
     * then leaves the screen.
     */
    private fun resetAllSettings(activity: AdminControlsActivity, v: View) {
        CommonLib.setCurrentEndpoint("api.service.example/v2")
        CommonLib.setImpersonatingId("")
        CommonLib.setImpersonatingDeviceId("")
        CommonLib.setTestLocale(null)
        UserPrefs.setWriterDashboardUrl(null)
        activity.exitAdminControls()
    }

    /**
     * Stores the field text exactly as typed, so an empty field saves an empty string rather than
     * clearing the preference with null.
     */
    private fun saveWriterTabUrl(activity: AdminControlsActivity, v: View) {
        activity.binding.inputTwo.text?.let { url ->
            UserPrefs.setWriterDashboardUrl(url.toString())
            CommonLib.showToastOnMainThread("Writer tab URL changed to $url")
        }
    }

    private fun setImpersonateByUid(activity: AdminControlsActivity, v: View) {
        activity.impersonateKey = "uid"
        activity.showImpersonateDialog()
    }

    private fun setImpersonateByDeviceId(activity: AdminControlsActivity, v: View) {
        activity.impersonateKey = "device_id"
        activity.showImpersonateDialog()
    }

    /**
     * Does the same work as the first branch in onCreate. The filled drawable marks the active
     * endpoint button, the outline drawable marks the other one, and the QA input row is hidden.
     */
    private fun selectProdEndpoint(activity: AdminControlsActivity, v: View) {
        with(activity.binding) {
            CommonLib.setCurrentEndpoint("api.service.example/v2")
            firstButton.background =
                activity.resources.getDrawable(R.drawable.round_corner_button_themed)
            secondButton.background =
                activity.resources.getDrawable(R.drawable.rounded_corner_outline_themed)
            qaIpLayout.hide()
        }
    }

    /**
     * The endpoint is read back from CommonLib after it is set, so inputOne shows the stored value
     * rather than ApiHosts.apiHost directly.
     */
    private fun selectQaEndpoint(activity: AdminControlsActivity, v: View) {
        with(activity.binding) {
            CommonLib.setCurrentEndpoint(ApiHosts.apiHost)
            secondButton.background =
                activity.resources.getDrawable(R.drawable.round_corner_button_themed)
            firstButton.background =
                activity.resources.getDrawable(R.drawable.rounded_corner_outline_themed)
            inputOne.setText(CommonLib.getCurrentEndpoint())
            qaIpLayout.show()
        }
    }

    /**
     * Only an empty field is rejected. Whitespace or any other text is stored as the endpoint
     * unchanged.
     */
    private fun applyQaIp(activity: AdminControlsActivity, v: View) {
        if (activity.binding.inputOne.text.toString().isNotEmpty()) {
            CommonLib.setCurrentEndpoint(activity.binding.inputOne.text.toString())
            CommonLib.showToast("QA Endpoint Updated")
        } else {
            CommonLib.showToast("Please enter a valid ip")
        }
    }

    /**
     * Each time the switch is turned on, a new ID is made from the current time in milliseconds.
     * Turning it off changes only the stored state and leaves the last ID in place.
     */
    private fun onRandomDeviceChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        CommonLib.setCurrentRandomState(isChecked)
        if (isChecked) {
            CommonLib.setCurrentRandomDeviceId(System.currentTimeMillis().toString())
        }
        CommonLib.showToast("Random Device Updated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the orientation is already set when the activity is
        // created.
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        binding = AdminControlsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is an exact string comparison. Any other endpoint, including ApiHosts.apiHost,
        // takes the QA branch, which shows the edit field filled with that endpoint.
        if (CommonLib.getCurrentEndpoint() == "api.service.example/v2") {
            with(binding) {
                firstButton.background =
                    resources.getDrawable(R.drawable.round_corner_button_themed)
                secondButton.background =
                    resources.getDrawable(R.drawable.rounded_corner_outline_themed)
                qaIpLayout.hide()
            }
        } else {
            with(binding) {
                secondButton.background =
                    resources.getDrawable(R.drawable.round_corner_button_themed)
                firstButton.background =
                    resources.getDrawable(R.drawable.rounded_corner_outline_themed)
                qaIpLayout.show()
                inputOne.setText(CommonLib.getCurrentEndpoint())
            }

        }

        val activity = this

        binding.fourthButton.setOnClickListener { v -> setImpersonateByUid(activity, v) }
        binding.thirdButton.setOnClickListener { v -> setImpersonateByDeviceId(activity, v) }
        binding.firstButton.setOnClickListener { v -> selectProdEndpoint(activity, v) }
        binding.secondButton.setOnClickListener { v -> selectQaEndpoint(activity, v) }
        binding.seventhButton.setOnClickListener { v -> applyQaIp(activity, v) }
        // The checked state is set before the listener is attached, so restoring it does not call
        // onRandomDeviceChanged or make a new device ID.
        binding.enableSwitch.isChecked = CommonLib.useRandomDeviceId
        binding.enableSwitch.setOnCheckedChangeListener { cb: CompoundButton, isChecked: Boolean ->
            onRandomDeviceChanged(cb, isChecked)
        }
        populateLocaleSpinner()
        binding.fifthButton.setOnClickListener { v -> resetAllSettings(activity, v) }

        // When no writer URL has been saved, the field is shown empty instead of showing null.
        binding.inputTwo.setText(UserPrefs.getWriterDashboardUrl() ?: "", TextView.BufferType.EDITABLE)
        binding.sixthButton.setOnClickListener { v -> saveWriterTabUrl(activity, v) }

        // This text is built once, here. Later changes made on this screen are not shown in it,
        // because each path that changes the IDs finishes the activity.
        binding.subtitleText.text =
            "MAIN UID : ${CommonLib.getUserId()}\n" +
                    "MAIN DEVICE ID : ${CommonLib.getDeviceId()}\n" +
                    "TEST UID : ${CommonLib.getImpersonatingId()}\n" +
                    "TEST DEVICE ID: ${CommonLib.getImpersonatingDeviceId()}\n" +
                    "TEST LOCALE SET TO " +
                    CommonLib.getTestLocale() +
                    "\nCOMMIT HASH: " +
                    getString(R.string.commit_hash) +
                    "\nBRANCH NAME: " +
                    getString(R.string.git_branch) + "\n"
    }

    /**
     * Shared by the reset and impersonation paths. It marks the application as ready, asks
     * CommonLib to invalidate cached data, and then finishes this activity.
     */
    private fun exitAdminControls() {
        RadioLyApplication.instance.apply {
            isMoEngageReady = true
        }
        CommonLib.setCacheInvalidationRequired(true)
        this.finish()
    }

    /**
     * One dialog layout serves both impersonation modes, and impersonateKey decides what the
     * entered text means.
     */
    private fun showImpersonateDialog() {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.enter_test_uid_dialog, null)
        val builder = AlertDialog.Builder(this)

        builder.setView(dialogView)
        val dialog = builder.show()

        // Let the dialog take focus so the soft keyboard can be shown for the input field
        dialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // Keeps the soft keyboard open while the dialog is showing, so the ID can be typed
        // straight away.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        dialogView.findViewById<Button>(R.id.btn_impersonate)
            ?.setOnClickListener { v -> applyImpersonation(dialogView, this, v) }
    }

    /**
     * An empty entry stores nothing and only shows a toast. Every case, empty or not, still ends
     * by calling exitAdminControls.
     */
    private fun applyImpersonation(dialogView: View, activity: AdminControlsActivity, v: View) {
        val uid = dialogView.findViewById<EditText>(R.id.test_uid_edt).text.toString()
        if (!TextUtils.isEmpty(uid)) {
            if (activity.impersonateKey == "uid") {
                CommonLib.setImpersonatingId(uid)
            } else if (activity.impersonateKey == "device_id") {
                CommonLib.setImpersonatingDeviceId(uid)
            } else {
                CommonLib.showToast("NOOOOO")
            }
        } else {
            CommonLib.showToast("DELETING EVERYTHING FROM YOUR PHONE")
        }
        activity.exitAdminControls()
    }
}
