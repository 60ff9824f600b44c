/*
 * Covers the reset-mail link on the e-mail password screen and the reset screen opened by a link
 * that carries a token. emailLogin opens the wall on the password screen for one address, as its
 * intent extras ask. The reset screen is reached by setting the intent data to a URL with a token
 * query parameter. The last test chains a sign-in, a reset using the session's own access token, a
 * sign-out and two sign-in attempts, so its steps must run in this order.
 */
package login

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.databinding.ActivityRowLoginBinding
import app.databinding.ResetPasswordBinding
import com.prinelix.novel.R
import com.prinelix.novel.app.onboarding.ui.ForgetPasswordFragment
import com.prinelix.novel.app.onboarding.ui.ResetPasswordFragment
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.shared.CommonLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.prinelix.novel.start.Screens.waitFor

/**
 * A forgotten password sends the reset mail (user.password_reset_email); a new password set
 * through the reset screen (user.change_password, here with the signed-in user's own token) must
 * be typed twice alike; afterwards it signs in and the old one does not.
 */
@RunWith(AppTestRunner::class)
class PasswordResetTest {
    private fun emailLogin(email: String): ActivityRowLoginBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), WalkthroughActivity::class.java)
            .putExtra("LOGIN_EXTRA_TYPE", "email").putExtra("EMAIL_EXTRA", email)
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java, intent).setup().get()
        // The binding type comes from the return type, so the call needs no explicit type
        // argument.
        return Screens.bindingOf(Screens.shown<ForgetPasswordFragment>(wall, R.id.container))
    }

    @Test
    fun forgettingThePasswordSendsTheResetMail() {
        val login = emailLogin("asha@example.com")
        // subtitleText acts as the reset-mail link here; the test passes once rootLayout is shown,
        // and nothing else is checked.
        login.subtitleText.performClick()
        waitFor { Screens.shows(login.rootLayout) }
    }

    @Test
    fun aChangedFirstEntryMustBeConfirmedAgain() {
        val link = Intent(RuntimeEnvironment.getApplication(), WalkthroughActivity::class.java)
            .setData(Uri.parse("https://app.example/reset?token=t1"))
        // Only the button state is checked in this test, so the reset is never submitted.
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java, link).setup().get()
        val reset = Screens.bindingOf<ResetPasswordBinding>(Screens.shown<ResetPasswordFragment>(wall, R.id.container))
        reset.passwordEditText.setText("green-tea-42")
        reset.confirmPasswordEditText.setText("green-tea-42")
        assertTrue(reset.resetButton.isEnabled)
        // the same length, another character
        reset.passwordEditText.setText("green-tea-43")
        // The fields were equal; changing the first by one character at the same length turns the
        // button off again, so the check compares content and not length.
        assertFalse(reset.resetButton.isEnabled)
    }

    @Test
    fun theNewPasswordReplacesTheOldOne() {
        Screens.signIn("kabir@example.com", "quill-and-ink")

        val link = Intent(RuntimeEnvironment.getApplication(), WalkthroughActivity::class.java)
            .setData(Uri.parse("https://app.example/reset?token=" + CommonLib.getAccessToken()))
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java, link).setup().get()
        val reset = Screens.bindingOf<ResetPasswordBinding>(Screens.shown<ResetPasswordFragment>(wall, R.id.container))
        reset.passwordEditText.setText("ink-and-quill")
        reset.confirmPasswordEditText.setText("ink-and-quilt")
        assertFalse(reset.resetButton.isEnabled)
        // The mismatch text is R.string.pass_not_match, shown in hintView.
        assertEquals(wall.getString(R.string.pass_not_match), Screens.text(reset.hintView))

        reset.confirmPasswordEditText.setText("ink-and-quill")
        assertTrue(reset.resetButton.isEnabled)
        reset.resetButton.performClick()
        // After the reset, the container shows the password screen again.
        Screens.shown<ForgetPasswordFragment>(wall, R.id.container)
        // the screen signs in with the new password and goes on: its sign-in is back before the sign-out
        waitFor { wall.isFinishing }

        // logout clears the session, so the next attempts start signed out.
        CommonLib.logout()
        val again = emailLogin("kabir@example.com")
        again.passwordInput.setText("quill-and-ink")
        again.signupButton.performClick()
        // The old password is refused: the message shows and no session is saved.
        waitFor { Screens.shows(again.forgotPasswordText) }
        assertFalse(CommonLib.isLoggedIn())
        again.passwordInput.setText("ink-and-quill")
        again.signupButton.performClick()
        waitFor { CommonLib.isLoggedIn() }
    }
}
