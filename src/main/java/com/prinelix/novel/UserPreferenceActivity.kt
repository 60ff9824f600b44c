/*
 * Hosts a preferences screen with one fragment container, iconContainer. On a fresh start the
 * container shows a SettingsFragment built from the "preference" intent extra, and later the
 * container can switch to subscription or web fragments. The activity listens on the default
 * EventBus from onCreate to onDestroy. A ScreenNameEvent renames the toolbar, and a
 * DeleteAccountEvent builds a URL from the user's data and opens it in a WriterWebFragment. The
 * back button is overridden so that a cancelled subscription leads to ManageSubscriptionFragment
 * instead of the earlier screen.
 */
package com.prinelix.novel

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prinelix.novel.app.mobile.ui.SettingsFragment
import com.prinelix.novel.app.mobile.ui.WriterWebFragment
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.ScreenTags
import com.prinelix.novel.app.shared.UserPrefs
import app.databinding.PreferenceCategoryBinding
import app.events.DeleteAccountEvent
import app.events.ScreenNameEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.payment.ui.ManageSubscriptionFragment
import app.payment.ui.SubscriptionCancelFragment
import app.ui.OrientationUtils

class UserPreferenceActivity : AppCompatActivity() {
    private lateinit var binding: PreferenceCategoryBinding
    private var preference: String? = null

    /**
     * The fragment now in iconContainer, or null before the first transaction has been applied.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(binding.iconContainer.id)

    /**
     * Pops every back stack entry, then puts ManageSubscriptionFragment in the container and
     * pushes it onto the back stack. popBackStack and commit are both queued, so the pops run
     * before the replace.
     */
    private fun clearBackStack() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        for (i in 0 until backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            .replace(
                binding.iconContainer.id,
                ManageSubscriptionFragment.newInstance()
            )
            .addToBackStack(null)
            .commit()
    }


    override fun onBackPressed() {
        val currentFragment = currentFragment
        if (currentFragment != null) {
            // When a cancellation has finished, back goes to the subscription management screen
            // and does not pop normally. An unfinished cancellation falls through to the default
            // back handling.
            if (currentFragment is SubscriptionCancelFragment) {
                if (currentFragment.isCancelled) {
                    clearBackStack()
                    return
                }
            }
        } else {
            super.onBackPressed()
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeToolbarTitlePreferencesEvent(changeToolbarTitlePreferencesEvent: ScreenNameEvent) {
        binding.titleText.text = changeToolbarTitlePreferencesEvent.title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        binding = PreferenceCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preference = intent.getStringExtra("preference")

        EventBus.getDefault().register(this)

        // Runs only on a fresh start. After a recreation the fragment manager restores the
        // existing fragment, and adding another one would duplicate it.
        if (savedInstanceState == null) {
            CommonLib.onActivityNoop(this)
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.iconContainer.id,
                    SettingsFragment.newInstance(
                        preference
                    )
                ).commit()
        }

        // Tapping the outer category container works the same as the back button.
        binding.categoryContainer.setOnClickListener {
            onBackPressed()
        }

        // The statusBarColor set below takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // is set.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.decorView?.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = ContextCompat.getColor(this, R.color.dove)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAccountEvent(event: DeleteAccountEvent) {
        // Starts from the event's base URL and adds the user's identity and client details as
        // query parameters.
        val request = CommonLib.createApiRequest(event.url)
        request.addQueryParameter("name", CommonLib.getFirstNameOrFromFullName())
        request.addQueryParameter("ad-id", CommonLib.getGoogleAdId())
        request.addQueryParameter("auth-token", UserPrefs.getAuthToken())
        request.addQueryParameter("platform", "android")
        request.addQueryParameter("language", CommonLib.getPreferredLanguage())
        request.addQueryParameter("app-version", "734")

        // Phone takes priority over email. If a phone is stored, only the country code and number
        // are sent, and if its tag pair is null neither phone nor email is added. Every "+" is
        // removed, so "+44" is sent as "44".
        when {
            CommonLib.getUserPhone() != null -> {
                val phonePair = ScreenTags.getPhoneTagPair()
                if (phonePair != null) {
                    request.addQueryParameter("country-code", phonePair.first.replace("+", ""))
                    request.addQueryParameter("phone-number", phonePair.second)
                }
            }
            CommonLib.getUserEmail() != null -> request.addQueryParameter("email", CommonLib.getUserEmail())
        }

        // The web fragment goes onto the back stack, so back returns to the screen that raised the
        // event.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            .replace(
                binding.iconContainer.id,
                WriterWebFragment.newInstance(
                    request.build().toString()
                )
            )
        .addToBackStack(null)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
