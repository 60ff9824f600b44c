/*
 * Checks where the splash sends each kind of saved session, that links open a book page or the
 * reader just once, and that the feed's tabs swap its container fragment. Most tests save a
 * session through CommonLib first. start() then builds the splash from the launcher intent or a
 * given one and polls the application's record of started activities for the intent it opened. The
 * test builds that intent into the next activity only where it needs that screen.
 */
package com.prinelix.novel.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.R
import com.prinelix.novel.SplashActivity
import com.prinelix.novel.app.ExistingUserLoginActivity
import com.prinelix.novel.app.mobile.ui.BookDetailFragment
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.shared.CommonLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start routes each kind of user, and the shell's bottom navigation opens each tab. */
@RunWith(AppTestRunner::class)
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app from its launcher (or as [launch] starts it) and returns the activity that the splash opens. */
    private fun start(launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Intent {
        // The intent must resolve to the splash, which also proves that a link intent reaches it,
        // not only the launcher.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(launch, 0)?.activityInfo?.name)
        // The splash is built with that same intent, so a link's data reaches it.
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        var next: Intent? = null
        var waited = 0
        // Up to 200 polls of 100 ms, about 20 s of clock; the first started activity is returned,
        // and any others stay queued.
        while (next == null && waited < 200) {
            Screens.run(100)
            next = shadowOf(app).nextStartedActivity
            waited++
        }
        assertNotNull("the splash opened no screen", next)
        return next!!
    }

    @Test
    fun aNewDeviceGoesToTheLoginWall() {
        assertEquals(WalkthroughActivity::class.java.name, start().component!!.className)
    }

    @Test
    fun theDeviceSignsItsLastUserInAgain() {
        // a reader of this test's own signs in on this device (the start has registered it), and signs out
        start()
        // Registered on the server with an empty uid, then signed in on the wall; the second start
        // must restore this e-mail.
        StandInServer.call("", "POST", "user_api/user.register", """{"email":"mira@example.org","password":"paper-boats"}""")
        login.Screens.signIn("mira@example.org", "paper-boats")
        Screens.waitFor { shadowOf(app).nextStartedActivity != null } // the wall goes on to onboarding
        // The assertion below expects the e-mail to outlast this logout and the restart.
        CommonLib.logout()

        start()
        assertEquals("mira@example.org", CommonLib.getUserEmail())
    }

    @Test
    fun aLinkOfTheAppsOwnFormOpensTheBookItNames() {
        // A full session with uid and token, so the splash takes the link on to the feed.
        CommonLib.saveUserSession(UserModel().apply { uid = "u_link"; fullName = "Noor A"; type = "user"; accessToken = "t_link" })
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("pocketnovel://open?entity_type=book&entity_id=b_monsoon&module_name=share"))
        // The splash's answer to the link becomes the feed's intent, so the feed gets exactly what
        // the splash passed on.
        val feed = Robolectric.buildActivity(FeedActivity::class.java, start(tap.addCategory(Intent.CATEGORY_BROWSABLE))).setup().get()
        // The book page must become the container's top fragment, carrying the linked id as its
        // book_id argument.
        Screens.waitFor { Screens.top(feed) is BookDetailFragment }
        assertEquals("b_monsoon", (Screens.top(feed) as BookDetailFragment).arguments?.getString("book_id"))
    }

    @Test
    fun aChapterLinkOpensTheReaderOnce() {
        CommonLib.saveUserSession(UserModel().apply { uid = "u_link"; fullName = "Noor A"; type = "user"; accessToken = "t_link" })
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("pocketnovel://open?entity_type=chapter&entity_id=b_lantern&chapter_id=c_lantern_2&sequence_no=2"))
        Robolectric.buildActivity(FeedActivity::class.java, start(tap.addCategory(Intent.CATEGORY_BROWSABLE))).setup()
        // After 3 s every started activity is drained, and exactly one must be the reader, so a
        // link handled twice fails.
        Screens.run(3000)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(started.toString(), 1, started.count { it == FolioActivity::class.java.name })
    }

    @Test
    fun aReturningNameGoesToTheExistingUserLogin() {
        // A guest session with only a name: no uid and no token.
        CommonLib.saveUserSession(UserModel().apply { fullName = "Asha Rao"; type = "guest" })
        val next = start()
        assertEquals(ExistingUserLoginActivity::class.java.name, next.component!!.className)
        // Only the first word of the saved full name is expected in the extra.
        assertEquals("Asha", next.getStringExtra("existing_name"))
    }

    @Test
    fun aUserWithATokenGoesToTheFeedWhoseTabsOpenTheirScreens() {
        CommonLib.saveUserSession(UserModel().apply { uid = "u_start"; fullName = "Ravi K"; type = "user"; accessToken = "t_start" })
        val next = start()
        assertEquals(FeedActivity::class.java.name, next.component!!.className)
        val feed = Robolectric.buildActivity(FeedActivity::class.java, next).setup().get()
        // Lets the feed's first screen and its server answers settle before tabs are switched.
        Screens.run(2000)
        // Home comes last, so the loop ends on the tab the feed starts on. Each id maps to the
        // simple class name expected in the container.
        val tabs = mapOf(
            R.id.navigation_search to "SearchDiscoveryFragment",
            R.id.navigation_listening to "MyLibraryFragment2",
            R.id.navigation_store to "MyStoreFragment2",
            R.id.navigation_home to "ExploreFragment",
        )
        for ((tab, screen) in tabs) {
            // Setting selectedItemId runs the same listener a tap on the item would.
            feed.bottomNavigation.selectedItemId = tab
            Screens.run(1500)
            // An empty container gives null, which fails as a mismatch against the expected name.
            assertEquals(screen, Screens.top(feed)?.javaClass?.simpleName)
        }
        // signed in, the feed asks for no login
        assertNull(shadowOf(feed).nextStartedActivity)
    }
}
