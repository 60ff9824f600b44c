/*
 * Runs real OkHttp calls through ApiRequestInterceptor, optionally followed by a capturing
 * interceptor that returns a canned response. The tests check headers and URL as they leave the
 * app's interceptor, and the response it produces when the connection fails.
 */
package app.network

import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.start.AppTestRunner
import config.AppConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** The headers that the app's interceptor puts on each request, and its answer when no server answers. */
@RunWith(AppTestRunner::class)
class ApiRequestInterceptorTest {

    @After
    fun reset() {
        // deviceIdOverride is global; clearing it keeps later tests on the real device id.
        AppConfig.deviceIdOverride = null
    }

    /**
     * Interceptors run in order, so end sees the request after the app's interceptor has changed
     * it and answers without touching the network; with no end, the call really connects.
     */
    private fun call(url: String, end: Interceptor? = null): Response =
        OkHttpClient.Builder().addInterceptor(ApiRequestInterceptor()).apply { if (end != null) addInterceptor(end) }.build()
            .newCall(Request.Builder().url(url).build()).execute()

    @Test
    fun theSessionGoesOutInTheHeaders() {
        AppConfig.deviceIdOverride = "device-41"
        // The token holds a newline to exercise escaping.
        UserPrefs.saveAuthToken("token-1\nrest")
        var sent: Request? = null
        // the request as it leaves the app's interceptor for the network
        call("https://localhost/user_api/user.get_profile_details") {
            sent = it.request()
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }

        assertEquals("device-41", sent!!.header("device-id"))
        // a control character in a value is escaped, so OkHttp does not refuse the header
        assertEquals("token-1\\nrest", sent!!.header("auth-token"))
        assertEquals("734", sent!!.header("app-version"))
    }

    @Test
    fun anUnreachableServerAnswersWith998InsteadOfThrowing() {
        // nothing listens on port 1 of this machine
        val response = call("https://localhost:1/user_api/user.get_profile_details")

        // execute returns normally: the failed connection becomes a non-success response carrying
        // this code and message.
        assertEquals(998, response.code)
        assertFalse(response.isSuccessful)
        assertEquals("Server is unreachable, please try again later.", response.message)
    }

    @Test
    fun anEncodedAmpersandStaysInsideItsQueryValue() {
        var sent: Request? = null
        call("https://localhost/search_api/search?query=Salt%20%26%20Tide&page=1") {
            sent = it.request()
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }

        // Decoded exactly once: had the ampersand been decoded in the raw query, it would split
        // the value, and the query would read "Salt " alone.
        assertEquals("Salt & Tide", sent!!.url.queryParameter("query"))
    }
}
