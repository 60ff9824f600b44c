/*
 * Follows a signed-out reader in India from the feed's VIP sheet to the phone login screen and on
 * to phone sign-in, one activity at a time. Each next activity is built from the intent the
 * previous one started, as Screens.nextStarted returns it, so the extras set along the way travel
 * with it.
 */
package login

import android.view.View
import android.widget.TextView
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.FirebasePhoneAuthActivity
import com.prinelix.novel.app.NumberLoginActivity
import com.prinelix.novel.app.mobile.ui.AccountPromptFragment
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.Screens.waitFor
import events.OpenPrimeV2Event
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The phone login screen (NumberLoginActivity, what CommonLib.launchLogin opens) opens and its
 * login goes on to phone sign-in: reached from the VIP sheet that the feed shows a signed-out
 * reader in India (its button posts OpenVerifyAgeFlow, which the feed turns into launchLogin).
 */
@RunWith(AppTestRunner::class)
class NumberLoginTest {
    @Test
    fun theVipSheetsLoginOpensThePhoneLoginScreenAndItsLoginGoesOnToPhoneSignIn() {
        // Sets the locale country before the feed is built, so the feed sees a reader in India
        // from its start.
        CommonLib.setTestLocale("IN")
        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        assertFalse(CommonLib.isLoggedIn())
        // The event goes out on the default EventBus to the feed that was just built; the sheet
        // counts as open only once its fragment has a view.
        EventBus.getDefault().post(OpenPrimeV2Event())
        waitFor { feed.supportFragmentManager.fragments.any { it is AccountPromptFragment && it.view != null } }
        feed.supportFragmentManager.fragments.filterIsInstance<AccountPromptFragment>().first().getBinding().loginWithPhone.performClick()
        val opened = Screens.nextStarted(feed)
        assertEquals(NumberLoginActivity::class.java.name, opened.component!!.className)

        // Building from the captured intent keeps whatever extras the feed put on it.
        val login = Robolectric.buildActivity(NumberLoginActivity::class.java, opened).setup().get()
        val button = login.findViewById<TextView>(R.id.login_button)
        waitFor { Screens.shows(button) }
        assertEquals("LOGIN WITH PHONE NUMBER", Screens.text(button))
        // The click goes to the container, not to the text view, and the intent it starts carries
        // source new_user.
        login.findViewById<View>(R.id.login_button_container).performClick()
        val phone = Screens.nextStarted(login)
        assertEquals(FirebasePhoneAuthActivity::class.java.name, phone.component!!.className)
        assertEquals("new_user", phone.getStringExtra("source"))
    }
}
