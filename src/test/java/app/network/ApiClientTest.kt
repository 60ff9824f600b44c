package app.network

import android.os.Looper
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.Screens
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import java.util.concurrent.Executors

/** The thread on which the app's APIs hand over their answers. */
@RunWith(AppTestRunner::class)
class ApiClientTest {

    private interface Probe {
        @GET("user_api/probe")
        fun probe(): Call<ResponseBody>
    }

    @Test
    fun anApiBuiltAfterTheUploadsOneStillAnswersOnTheMainThread() {
        val client = ApiClient.getInstance()
        client.createApi("https://localhost:1")
        client.api // the uploads' API (StoryUploadManager), which answers on its own threads
        var onMainThread: Boolean? = null
        // nothing listens on port 1 of this machine: the answer comes at once
        client.createApi("https://localhost:1").create(Probe::class.java).probe().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = onResponse(call, Response.success(null))
        })
        Screens.waitFor { onMainThread != null }
        assertEquals(true, onMainThread)
    }

    @Test
    fun apisBuiltAtOnceKeepTheirOwnBaseUrls() {
        val client = ApiClient.getInstance()
        val threads = Executors.newFixedThreadPool(4)
        val urls = (1..400).map { "https://host$it.example" }
        // threads that build APIs at once: each API keeps the base URL that it was built with
        val built = urls.map { url -> threads.submit<String> { client.createApi(url).baseUrl().toString() } }.map { it.get() }
        threads.shutdown()
        assertEquals(emptyList<Pair<String, String>>(), urls.zip(built).filter { (url, api) -> api != "$url/" }.take(3))
    }
}
