package login

import com.prinelix.novel.SplashActivity
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J1: the first start registers the device and, for a guest with no account, opens the login wall. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun serve() = Screens.serve()
    @After fun stop() = Screens.stop()

    @Test
    fun aFirstStartOpensTheLoginWall() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = Screens.nextStarted(splash)
        assertEquals(WalkthroughActivity::class.java.name, next.component!!.className)
        assertEquals("onboarding_journey", next.getStringExtra("login_trigger_source_screen"))
    }
}
