/*
 * Sends analytics events through the trackers, forces a flush, and waits until the server's
 * logging route has recorded them. The first test goes through the screen-event tracker's
 * screen-load call. The second sends the same event twice, with a flush in between, and expects
 * both copies to be recorded rather than one being dropped.
 */
package push

import analytics2.ScreenEventTracker
import app.analytics2.AnalyticsEventSender
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.start.AppTestRunner
import group.AnalyticsTracker
import kotlinx.coroutines.runBlocking
import novelserver.PushRoutes
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.prinelix.novel.start.Screens.waitFor

/** The trackers' events go in a batch to the logging endpoint, on the host that the run points the app at. */
@RunWith(AppTestRunner::class)
class AnalyticsUploadTest {

    @Test
    fun aScreenLoadReachesTheLoggingEndpoint() {
        // Built with the real Firebase Analytics instance and a new AnalyticsEventSender, as the
        // app would construct it.
        val tracker = ScreenEventTracker(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()), AnalyticsEventSender())

        runBlocking { tracker.logScreenLoad("library", "continue_reading_upload_test", "s_1") }
        // Flushing here sends the batch now, so the wait does not rely on any other send trigger.
        AnalyticsTracker.getInstance().flush()

        waitFor {
            // the server's Gson classes are not the sandbox's: each event is read from its text
            (PushRoutes.logged(AppTestRunner.serverPort()) as List<*>).map { JSONObject(it.toString()) }.any {
                // The event name and a module name unique to this test pick out this event among
                // everything else logged.
                it.optString("event") == "screen_load" && it.optString("module_name") == "continue_reading_upload_test"
            }
        }
    }

    @Test
    fun anEventLikeOneBeingSentIsSentToo() {
        val event = mapOf("event" to "screen_load", "module_name" to "sent_twice_test")
        AnalyticsTracker.getInstance().send(event, "analytics_upload_test")
        // The first copy is flushed before the second is queued, so the second arrives while the
        // first may still be in flight.
        AnalyticsTracker.getInstance().flush()
        AnalyticsTracker.getInstance().send(event, "analytics_upload_test")

        waitFor {
            // Flushing inside the wait repeats the send on every poll until both copies are
            // counted.
            AnalyticsTracker.getInstance().flush()
            (PushRoutes.logged(AppTestRunner.serverPort()) as List<*>).count { JSONObject(it.toString()).optString("module_name") == "sent_twice_test" } == 2
        }
    }
}
