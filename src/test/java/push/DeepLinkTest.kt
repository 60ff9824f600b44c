/*
 * Opens FeedActivity with a notification or link intent and checks which screen the app shows.
 * tap() copies the extras that a notification carries. A book tap opens BookDetailFragment once
 * the main looper has idled. A story tap needs the server to find the story's book, so that test
 * creates a story first and then waits. A generic web tap starts WebViewActivity with the URL as
 * the "url" extra. A topic link opens PopularBooksFragment with no fallback_image argument.
 */
package push

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.mobile.ui.BookDetailFragment
import com.prinelix.novel.app.mobile.ui.PopularBooksFragment
import com.prinelix.novel.app.mobile.ui.WebViewActivity
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.Screens.waitFor
import com.prinelix.novel.start.StandInServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A notification's tap opens FeedActivity, whose ActionDispatcher opens what it names. */
@RunWith(AppTestRunner::class)
class DeepLinkTest {

    /** The intent that NotificationDisplayer puts in a notification. */
    private fun tap(type: String, entityType: String, entityId: String) =
        Intent(RuntimeEnvironment.getApplication(), FeedActivity::class.java)
            .putExtra("from_notification", true).putExtra("notification_type", type)
            .putExtra("entity_type", entityType).putExtra("entity_id", entityId).putExtra("notification_id", "n1")

    @Test
    fun aBookOpensItsDetailScreen() {
        val feed = Robolectric.buildActivity(FeedActivity::class.java, tap("book", "book", "b_lantern")).setup().get()
        // Runs the dispatch that the activity posted during setup before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(feed.supportFragmentManager.fragments.any { it is BookDetailFragment })
    }

    @Test
    fun aStoryOpensItsBooksDetailScreen() {
        // The new story belongs to b_lantern, so its tap should open that book's detail screen.
        val story = JSONObject(StandInServer.call("u_author01", "POST", "content_api/story.create", "{\"story_title\":\"Night Market\",\"show_id\":\"b_lantern\"}"))
            .getJSONArray("result").getJSONObject(0).getJSONObject("story_info").getString("story_id")
        val feed = Robolectric.buildActivity(FeedActivity::class.java, tap("story", "story", story)).setup().get()

        // The story's book is resolved through the server, so the fragment appears only later.
        waitFor { feed.supportFragmentManager.fragments.any { it is BookDetailFragment } }
    }

    @Test
    fun aGenericLinkOpensTheWebView() {
        val feed = Robolectric.buildActivity(FeedActivity::class.java, tap("generic", "web", "https://localhost/help")).setup().get()

        // The web link leaves the feed and starts another activity, which Robolectric records.
        val next = shadowOf(feed).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertEquals("https://localhost/help", next.getStringExtra("url"))
    }

    @Test
    fun aTopicsLinkOpensItsChartUnderItsOwnHeader() {
        // A URI link rather than notification extras, with flags that start a new task and clear
        // the old one.
        val link = Intent(RuntimeEnvironment.getApplication(), FeedActivity::class.java).setData(Uri.parse("pocketnovel://open/topic/fantasy"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val feed = Robolectric.buildActivity(FeedActivity::class.java, link).setup().get()

        waitFor { feed.supportFragmentManager.fragments.any { it is PopularBooksFragment } }
        val chart = feed.supportFragmentManager.fragments.first { it is PopularBooksFragment }
        // The chart opened from a link carries no fallback image.
        assertEquals(null, chart.requireArguments().getString("fallback_image"))
    }
}
