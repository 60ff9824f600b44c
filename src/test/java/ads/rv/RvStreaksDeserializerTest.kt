/*
 * Fetches each streak step from the test runner's local server over HTTPS. Each body is parsed
 * with a Gson that has only the streak deserializer registered. The test checks that data comes
 * back as the class matching that step.
 */
package ads.rv

import com.google.gson.GsonBuilder
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.ads.model.ContextualRvChapterListing
import com.prinelix.novel.ads.model.RvStreakStart
import com.prinelix.novel.ads.model.RvStreakStop
import com.prinelix.novel.ads.model.RvStreaksResponseWrapper
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** A streak's steps, read as the app's client reads them (ApiClient registers the deserializer). */
class RvStreaksDeserializerTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(RvStreaksResponseWrapper::class.java, RvStreaksDeserializer())
        .create()
    private lateinit var base: String

    @Before
    fun server() {
        base = "https://localhost:${AppTestRunner.serverPort()}/"
    }

    /**
     * Returns data untyped, so each test casts it; a wrong shape fails the cast or the is-check.
     */
    private fun streak(action: String): Any? {
        val url = URL("${base}content_api/chapters/rewarded-video-streaks?user_action=$action&book_id=b_lantern&page_name=book_details")
        val connection = url.openConnection()
        // The uid header names the reader the server answers for.
        connection.setRequestProperty("uid", "u_reader01")
        val body = connection.inputStream.bufferedReader().readText()
        return gson.fromJson(body, RvStreaksResponseWrapper::class.java).data
    }

    @Test
    fun eachStepIsReadInTheShapeItSends() {
        assertTrue(streak("preview") is ContextualRvChapterListing)
        val start = streak("start") as RvStreakStart
        // A fresh start reports 0 watches counted.
        assertEquals(0, start.loaderScreenDetails.watchCounter)
        // No video of the streak was rewarded, so stopping it earns no chapter.
        val stop = streak("stop") as RvStreakStop
        assertEquals(0, stop.chapterEligibleToUnlock)
    }
}
