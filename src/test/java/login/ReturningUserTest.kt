/*
 * Starts the returning-user screen with a name in its intent extras and checks that the title and
 * the secondary line both carry that name. It then taps the content area and checks that the next
 * activity started is the walkthrough, flagged as a returning user.
 */
package login

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.databinding.ExistingUserActivityBinding
import com.prinelix.novel.app.ExistingUserLoginActivity
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A reinstalled app greets the returning user by name; continuing opens the login wall as a returning user. */
@RunWith(AppTestRunner::class)
class ReturningUserTest {
    @Test
    fun theReturningUserIsGreetedAndContinuesToTheLoginWall() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExistingUserLoginActivity::class.java)
            .putExtra("existing_name", "Asha")
        // setup() drives create, start and resume, so the layout is inflated and bound before the
        // binding is read.
        val screen = Robolectric.buildActivity(ExistingUserLoginActivity::class.java, intent).setup().get()
        val binding = Screens.bindingOf<ExistingUserActivityBinding>(screen)
        assertTrue(Screens.text(binding.titleText).contains("Asha"))
        assertTrue(Screens.text(binding.timeText).startsWith("Not Asha?"))

        // The whole content layout, not a separate button, is the tap target that leads on.
        binding.contentLayout.performClick()

        val next = Screens.nextStarted(screen)
        assertEquals(WalkthroughActivity::class.java.name, next.component!!.className)
        // The flag defaults to false when absent, so only an explicit true extra passes.
        assertTrue(next.getBooleanExtra("returning_user", false))
    }
}
