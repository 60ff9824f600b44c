/*
 * Wraps one OkHttp client as a DownloadConfig that runs a single blocking request at a time and
 * exposes the status, length and body of the latest response. The client is built once when the
 * object is created, and the request and response are kept in fields between calls. connect must
 * run before any getter has data. Before connect, or after close, the getters return 0, -1 or
 * null. clone hands back a fresh instance with its own client and no response.
 */
package app.network2

import app.download.DownloadRequest
import app.util.unboxInt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.prinelix.novel.app.ApiClientFactory
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import okhttp3.OkHttpClient

class OkHttpConnection : DownloadConfig {
    private lateinit var okHttpClient: OkHttpClient
    private var request: Request? = null
    private var response: Response? = null

    init {
        initClient()
    }

    /**
     * Retries failed connections and allows 8 seconds each to connect and to read, then lets
     * ApiClientFactory.applyDnsConfig turn the builder into the client.
     */
    private fun initClient() {
        okHttpClient = ApiClientFactory.applyDnsConfig(
            OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(8000L, TimeUnit.MILLISECONDS)
            .readTimeout(8000L, TimeUnit.MILLISECONDS)
        )
    }

    companion object {}

    override fun clone(): OkHttpConnection {
        return OkHttpConnection()
    }

    override fun getContentLength(): Long {
        val lengthStr = response?.header("Content-Length")
        var length: Long? = null
        try {
            // A missing header gives -1 directly, and a non-numeric value such as "abc" throws
            // here and is recorded instead.
            length = lengthStr?.toLong() ?: -1L
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return length ?: -1L
    }

    override fun getInputStream(): InputStream? {
        return response?.body?.byteStream()
    }

    override fun getResponseCode(): Int {
        // With no response yet, or after close, this returns 0 rather than an HTTP code.
        return if (response != null) response?.code.unboxInt() else 0
    }

    override fun close() {
        response?.close()
        response = null
    }

    @Throws(IOException::class)
    override fun connect(downloadRequest: DownloadRequest?) {
        // A null request leaves the current response untouched.
        downloadRequest ?: return

        val builder = Request.Builder()
            .url(downloadRequest.url!!)

        downloadRequest.headers?.forEach {
            // Every header value must be non-null, or this throws before any call is made.
            builder.addHeader(it.key, it.value!!)
        }

        request = builder.build()
        // Closing first releases the previous response body before it is replaced.
        close()
        // The call blocks until headers arrive, and IOException from it reaches the caller.
        response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request!!))
    }
}
