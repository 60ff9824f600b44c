package login

import com.prinelix.novel.SplashActivity
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** J1: the first start registers the device and, for a guest with no account, opens the login wall. */
@RunWith(AppTestRunner::class)
class StartTest {
    @Test
    fun aFirstStartOpensTheLoginWall() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = Screens.nextStarted(splash)
        assertEquals(WalkthroughActivity::class.java.name, next.component!!.className)
        assertEquals("onboarding_journey", next.getStringExtra("login_trigger_source_screen"))
    }
}
