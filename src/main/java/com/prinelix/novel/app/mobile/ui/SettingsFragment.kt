/*
 * Builds the settings screen and opens each of its subscreens by swapping a fragment into
 * settings_container. An optional "direct" argument opens one subscreen as soon as the view is
 * created. It is then cleared, so the redirect runs only once. Rows are shown or hidden from the
 * VIP history, the launch configuration and the consent requirement. The email rows fill a mail
 * draft with a device report. Logout clears the app-wide session state and restarts the splash
 * screen in a fresh task. An EventBus subscriber method adds the account-deletion screen on
 * request.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ironsource.mediationsdk.IronSource
import com.prinelix.novel.R
import com.prinelix.novel.SplashActivity
import com.prinelix.novel.app.AdminControlsActivity
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.UserPreferencesScreenBinding
import events.AccountDeletionFlowEvent
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenNameEvent
import app.payment.ui.ManageSubscriptionFragment
import app.share.hide
import app.share.show
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import app.support.SupportFragment
import app.util.isTrue
import com.prinelix.novel.network.model.GDPRConsentException
import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsFragment : BaseFragment() {

    private var directTarget: String? = null
    private var tapCount = 0

    private var binding: UserPreferencesScreenBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because binding is null then.
     */
    val viewBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        sourceName = "47"
        // Arguments are null when the fragment is built without newInstance. directTarget then
        // stays null and matches no branch below.
        arguments?.apply {
            directTarget = getString("direct")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserPreferencesScreenBinding.inflate(inflater, container, false)
        // Posted each time the view is created, including when the fragment comes back from the
        // back stack.
        EventBus.getDefault().post(ScreenNameEvent("Settings"))
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold on to a destroyed view hierarchy while it sits on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            titleLabel.text = "version : 3.10.3"
            // Repeated taps open the admin controls for allowed users
            avatarImage.setOnClickListener {
                // The check runs before the increment, so the count goes 0→1, 1→2, 2→3 on the
                // first three taps. The fourth tap finds 3, resets it and acts.
                if (tapCount == 3) {
                    tapCount = 0
                    // Allowed users get a toast with the build string and the admin screen.
                    // Everyone else gets the device model and SDK level.
                    if (UidChecker.isCurrentUserInUidList()) {
                        CommonLib.showToastOnMainThread("3.10.3 (734)")
                        startActivity(Intent(activity, AdminControlsActivity::class.java))
                        activity.finish()
                    } else {
                        val infoString = Build.MODEL + " \n " + Build.VERSION.SDK_INT
                        CommonLib.showToast(infoString)
                    }
                }
                tapCount++
            }

            when (directTarget) {
                "manage_subscription" -> {
                    // The field is cleared because the fragment instance outlives its view. When
                    // onViewCreated runs again after Back, "" matches no branch and the redirect
                    // does not repeat.
                    directTarget = ""
                    activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                        R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom,
                        R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom
                    )
                        ?.replace(R.id.settings_container, ManageSubscriptionFragment.newInstance())
                        ?.addToBackStack(null)?.commit()
                }
                "download" -> {
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.settings_container, DownloadsFragment.newInstance())
                        ?.addToBackStack(null)?.commit()
                    directTarget = ""
                }
                "privacy" -> {
                    directTarget = ""
                    // No addToBackStack here or for "support", so Back does not bring the settings
                    // content back into the container.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.settings_container, WebPageFragment.newInstance(1))
                        ?.commit()
                }
                "support" -> {
                    directTarget = ""
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.settings_container, SupportFragment.newInstance())
                        ?.commit()
                }
            }

            // Subscription rows are hidden unless the user has been VIP at some time.
            if (CommonLib.isVipAtLeastOnce().not()) {
                subcriptionRoot.hide()
                subscriptionPrefer.hide()
            }

            // Both rows are hidden unconditionally. The notification listener below stays attached
            // but cannot be reached while the row is hidden.
            preferRoot.hide()
            notificationPrefer.hide()

            // Notification settings
            notificationPrefer.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.settings_container, NotificationSettingsFragment.create())
                    ?.addToBackStack(null)?.commit()
            }

            // Download settings
            downloadPrefer.hide()
            downloadPrefer.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.settings_container, DownloadsFragment.newInstance())
                    ?.addToBackStack(null)?.commit()
            }

            // Opens the same page index 1 as the "privacy" target, but here with a back stack
            // entry.
            sectionContainer5.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.settings_container, WebPageFragment.newInstance(1))
                    ?.addToBackStack(null)?.commit()
            }

            headerContainer.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.settings_container, WebPageFragment.newInstance(2))
                    ?.addToBackStack(null)?.commit()
            }

            optionContainer4.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.settings_container, WebPageFragment.newInstance(3))
                    ?.addToBackStack(null)?.commit()
            }

            helpPrefer.setOnClickListener {
                // The outer catch shows a toast for any failure while building or starting the
                // intent. An ActivityNotFoundException from startActivity is caught by the inner
                // block with no feedback.
                try {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("care@readerapp.example"))
                    intent.putExtra(Intent.EXTRA_TEXT, buildDeviceInfo())
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."))
                    } catch (ex: ActivityNotFoundException) {
                    }
                } catch (_: Exception) {
                    CommonLib.showToast("Something went wrong. Please try again later.")
                }
            }

            // Same flow as the help row, plus a fixed subject line for bug reports.
            bottomCardContainer.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("care@readerapp.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Found a bug:")
                    intent.putExtra(Intent.EXTRA_TEXT, buildDeviceInfo())
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."))
                    } catch (ex: ActivityNotFoundException) {
                    }
                } catch (_: Exception) {
                    CommonLib.showToast("Something went wrong. Please try again later.")
                }
            }

            // A null launch config counts as empty through ?. and isNullOrEmpty, so the support
            // group is hidden then.
            if (AnalyticsConfig.launchConfig?.supportOptions.isNullOrEmpty().not()) {
                optionContainer3.setOnClickListener {
                    // add rather than replace, so the settings view stays underneath the support
                    // screen.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.add(R.id.settings_container, SupportFragment.newInstance())
                        ?.addToBackStack("SupportFragment")?.commit()
                }
                supportViewGroup.show()
            } else {
                supportViewGroup.hide()
            }

            // Logout clears the stored session first, then the in-memory flags, the user model and
            // the rewarded-video server parameters. Only after that does it start the splash
            // screen.
            sectionContainer2.setOnClickListener {
                CommonLib.resetUserSession()

                RadioLyApplication.userSessionActive = false
                RadioLyApplication.userDataLoaded = false
                RadioLyApplication.getInstance().setUserModel(null)
                IronSource.clearRewardedVideoServerParameters()

                // Analytics logout is wrapped so a failure there cannot stop the rest of the
                // logout.
                try {
                    MoECoreHelper.logoutUser(requireContext())
                    MoEAnalyticsHelper.setUserAttribute(requireContext(), "login_status", false)
                    CommonLib.setMoEngageAttrUpdated(false)
                } catch (_: Exception) {
                }

                RadioLyApplication.getInstance().loggedIn = false

                val intent = Intent(activity, SplashActivity::class.java)
                intent.putExtra("is_logout_flow", true)
                // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot
                // return to a logged-in screen. The extra tells SplashActivity it was reached
                // through logout.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                activity?.finish()
            }

            setupPrivacyOptions()
        }
    }

    /**
     * Delivered on the main thread, so the fragment transaction runs on the UI thread. Nothing
     * happens unless the event value is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openUserDeleteAccountFragment(userDeleteAccountEvent: AccountDeletionFlowEvent) {
        if (userDeleteAccountEvent.value.isTrue()) {
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.settings_container, DeleteAccountFragment())
                ?.addToBackStack("DeleteAccountFragment")
                ?.commit()
        }
    }

    /**
     * Left empty, so mini-player position changes have no effect on this screen.
     */
    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {}

    private fun setupPrivacyOptions() {
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        // The status comes from the consent information the platform last fetched. Only REQUIRED
        // shows the row; NOT_REQUIRED and UNKNOWN hide it.
        val isPrivacyOptionsRequired = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

        if (isPrivacyOptionsRequired) {
            viewBinding.userConsent.show()
            viewBinding.userConsent.setOnClickListener {
                showPrivacyOptions()
            }
        } else {
            viewBinding.userConsent.hide()
        }
    }

    private fun showPrivacyOptions() {
        // The callback runs when the form is dismissed. formError is null when no error occurred.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            logPrivacyFormError(formError)
        }
    }

    private fun logPrivacyFormError(formError: FormError?) {
        if (formError != null) {
            // The form error message is wrapped with a fixed label and recorded as a non-fatal
            // exception in Crashlytics.
            val consentException = GDPRConsentException("checkIfUserConsentFormRequired", formError.message)
            FirebaseCrashlytics.getInstance().recordException(consentException)
        }
    }

    /**
     * Builds the mail body from a starred rule, then phone, email and UID, each added only when
     * non-null, then a fixed device block. For a user with only an email, the lines are the rule,
     * then "Email : …", then the device lines.
     */
    private fun buildDeviceInfo(): String {
        val debugStringBuilder = StringBuilder()
        debugStringBuilder.append("*************************")

        CommonLib.getUserPhone()?.let {
            debugStringBuilder.append("\nPhone : $it")
        }

        CommonLib.getUserEmail()?.let {
            debugStringBuilder.append("\nEmail : $it")
        }

        CommonLib.getUserId()?.let {
            debugStringBuilder.append("\nUID : $it")
        }

        // trimIndent drops the first and last blank lines and the shared tab indent. The second
        // empty line survives as a leading newline, so "Device ID" starts on its own line after
        // the last optional field.
        debugStringBuilder.append(
            """

						Device ID : ${CommonLib.getDeviceId()}
						Locale : ${CommonLib.getCountryCode()}
						Platform : Android
						App Version : 3.10.3(734)
						Manufacturer: ${Build.MANUFACTURER}
						Model: ${Build.MODEL}
						Version: ${Build.VERSION.SDK_INT}
						""".trimIndent()
        )

        // The closing rule is followed by two blank lines, which leaves room for the user's own
        // text below the report.
        debugStringBuilder.append("\n*************************\n\n")
        return debugStringBuilder.toString()
    }

    companion object {
        fun newInstance(target: String?): SettingsFragment {
            val args = Bundle().apply {
                // Stored under "direct", which is the key onCreate reads back with getString. A
                // String works with either call, and a null target gives a null directTarget.
                putSerializable("direct", target)
            }

            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
