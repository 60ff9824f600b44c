package login

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.databinding.ActivityRowLoginBinding
import app.databinding.ActivityRowSignUpBinding
import app.databinding.SignUpPasswordBinding
import app.databinding.WalkthroughBinding
import app.login.CreatePasswordFragment
import app.login.EmailFragment
import app.login.LoginTypeBottomSheet
import com.prinelix.novel.OnBoardingStepsActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.onboarding.ui.ForgetPasswordFragment
import com.prinelix.novel.app.onboarding.ui.LoginFragment
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.shared.CommonLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.StandInServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.prinelix.novel.start.Screens.waitFor

/**
 * The login wall. A new e-mail signs up with a password (a malformed e-mail and a short
 * password are refused as the screens show it); a registered e-mail signs in with its password
 * and not with another.
 */
@RunWith(AppTestRunner::class)
class LoginWallTest {
    @Test
    fun aNewEmailSignsUpWithAPasswordOfEightCharacters() {
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java).setup().get()
        val email = emailSignUp(wall)
        // A malformed address must stop on the e-mail screen and show its hint rather than move on
        // to the password screen.
        email.emailEditText.setText("not-an-email")
        email.loginButton.performClick()
        assertEquals("This email is invalid. Make sure it's written like example@email.com", Screens.text(email.hintView))

        email.emailEditText.setText("new.reader@example.com")
        email.loginButton.performClick()
        val password = Screens.bindingOf<SignUpPasswordBinding>(Screens.shown<CreatePasswordFragment>(wall, R.id.container))
        // Five characters keep the button disabled; the fifteen characters of "a-long-password"
        // enable it.
        password.passwordInput.setText("short")
        assertFalse(password.loginButton.isEnabled)

        password.passwordInput.setText("a-long-password")
        assertTrue(password.loginButton.isEnabled)
        password.loginButton.performClick()

        // The intent of the next activity started shows where a completed sign-up leads.
        val next = Screens.nextStarted(wall)
        assertEquals(OnBoardingStepsActivity::class.java.name, next.component!!.className)
        assertTrue(CommonLib.isLoggedIn())
    }

    @Test
    fun aRegisteredEmailSignsInWithItsPasswordOnly() {
        // With the type and e-mail extras, the wall skips its options and opens the password
        // screen for that address.
        val intent = Intent(RuntimeEnvironment.getApplication(), WalkthroughActivity::class.java)
            .putExtra("LOGIN_EXTRA_TYPE", "email").putExtra("EMAIL_EXTRA", "asha@example.com")
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java, intent).setup().get()
        // ForgetPasswordFragment is the screen that holds the password field and its sign-in
        // button here.
        val login = Screens.bindingOf<ActivityRowLoginBinding>(Screens.shown<ForgetPasswordFragment>(wall, R.id.container))

        login.passwordInput.setText("not-her-password")
        // A wrong password is reported in forgotPasswordText, and the session stays signed out.
        login.signupButton.performClick()
        waitFor { Screens.shows(login.forgotPasswordText) }
        assertEquals("Incorrect password", Screens.text(login.forgotPasswordText))
        assertFalse(CommonLib.isLoggedIn())

        // This is the password the server holds for this address; OnboardingExploreTest signs in
        // with the same one.
        login.passwordInput.setText("reading-is-fun")
        login.signupButton.performClick()
        waitFor { CommonLib.isLoggedIn() }
        assertEquals("asha@example.com", CommonLib.getUserEmail())
    }

    @Test
    fun anEmailThatSignedUpWithAppleIsShownAsAnExistingAccount() {
        // an account that Sign in with Apple made on another device
        StandInServer.call("", "POST", "user_api/user.login", """{"email":"noor.apple@example.com","type":"apple"}""")
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java).setup().get()
        val email = emailSignUp(wall)
        email.emailEditText.setText("noor.apple@example.com")
        email.loginButton.performClick()
        waitFor { wall.supportFragmentManager.findFragmentByTag("AlreadyExistingAccountSheet") != null }
        // The sheet opens on top, and the e-mail screen stays in the container underneath it.
        assertTrue(wall.supportFragmentManager.findFragmentById(R.id.container) is EmailFragment)
    }

    @Test
    fun theExistingAccountSheetComesBackWhenTurned() {
        StandInServer.call("", "POST", "user_api/user.login", """{"email":"noor.apple@example.com","type":"apple"}""")
        // The controller is kept rather than its activity, so that recreate() can be called on it
        // later.
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java).setup()
        val email = emailSignUp(wall.get())
        email.emailEditText.setText("noor.apple@example.com")
        email.loginButton.performClick()
        waitFor { wall.get().supportFragmentManager.findFragmentByTag("AlreadyExistingAccountSheet") != null }
        // the system makes the sheet again as the screen turns
        wall.recreate()
        // After recreation, the sheet is found again under the same tag, as the same type.
        waitFor { wall.get().supportFragmentManager.findFragmentByTag("AlreadyExistingAccountSheet") is LoginTypeBottomSheet }
    }

    /** The wall's Sign up button, then the e-mail screen that it opens. */
    private fun emailSignUp(wall: WalkthroughActivity): ActivityRowSignUpBinding {
        val options = Screens.bindingOf<WalkthroughBinding>(Screens.shown<LoginFragment>(wall, R.id.container))
        // The Sign up button is waited for until it shows, and only then tapped.
        waitFor { Screens.shows(options.btnSignUp) }
        options.btnSignUp.performClick()
        return Screens.bindingOf(Screens.shown<EmailFragment>(wall, R.id.container))
    }
}
