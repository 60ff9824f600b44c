package push

import analytics2.ScreenEventTracker
import app.analytics2.AnalyticsEventSender
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.RadioLyApplication
import group.AnalyticsTracker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J60: the trackers' events go in a batch to the logging endpoint that the settings name. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {
    private val logs = MockWebServer()

    @Before
    fun serve() {
        logs.enqueue(MockResponse())
        logs.start()
        RadioLyApplication.getInstance().useCustomAnalyticsUrl = true
        RadioLyApplication.getInstance().customAnalyticsUrl = logs.url("/v2/logging_data/log").toString()
    }

    @After
    fun stop() = logs.shutdown()

    @Test
    fun aScreenLoadReachesTheLoggingEndpoint() {
        val tracker = ScreenEventTracker(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()), AnalyticsEventSender())
        runBlocking { tracker.logScreenLoad("library", "continue_reading", "s_1") }
        AnalyticsTracker.getInstance().flush()

        val sent = logs.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(sent.path!!.endsWith("/v2/logging_data/log"))
        val body = sent.body.readUtf8()
        assertTrue(body, body.contains("screen_load") && body.contains("continue_reading"))
    }
}
