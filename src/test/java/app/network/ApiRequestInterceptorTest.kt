package app.network

import com.prinelix.novel.app.shared.UserPrefs
import config.AppConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET

/** The headers that the app's interceptor puts on each request, as a server on this machine sees them. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestInterceptorTest {
    interface Probe {
        @GET("user_api/user.get_profile_details")
        fun profile(): Call<Void>
    }

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        AppConfig.deviceIdOverride = "device-41"
        UserPrefs.saveAuthToken("token-1\nrest")
    }

    @After
    fun stop() {
        server.shutdown()
        AppConfig.deviceIdOverride = null
    }

    private fun api(): Probe = ApiClient.getInstance()
        .createApiWithoutCache(server.url("/").toString().trimEnd('/'))
        .create(Probe::class.java)

    @Test
    fun theSessionGoesOutInTheHeaders() {
        server.enqueue(MockResponse())
        api().profile().execute()

        val request = server.takeRequest()
        assertEquals("device-41", request.getHeader("device-id"))
        // a control character in a value is escaped, so OkHttp does not refuse the header
        assertEquals("token-1\\nrest", request.getHeader("auth-token"))
        assertEquals("734", request.getHeader("app-version"))
    }

    @Test
    fun anUnreachableServerAnswersWith998InsteadOfThrowing() {
        server.shutdown()
        val response = api().profile().execute()

        assertEquals(998, response.code())
        assertFalse(response.isSuccessful)
        assertEquals("Server is unreachable, please try again later.", response.message())
    }
}
