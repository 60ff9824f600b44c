/*
 * Builds Retrofit instances that share one lazily created OkHttp client held in the companion
 * object, using a Gson converter with custom type adapters. The first getOkHttpClient call fills
 * the shared builder through initHttpClientBuilder (socket factory, request interceptor, .mp4
 * progress interceptor, timeouts, hostname check, 10 MB disk cache). It then turns that builder
 * into the client via ApiClientFactory.applyDnsConfig. Each create method takes a fresh
 * Retrofit.Builder, appends a trailing slash to the base URL and attaches the shared client or one
 * derived from it with newBuilder. Setup errors in initHttpClientBuilder and reportUnexpectedHost
 * are printed and recorded with Crashlytics instead of being thrown.
 */
package app.network

import android.net.Network
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prinelix.novel.ads.model.RvStreaksResponseWrapper
import com.prinelix.novel.app.ApiClientFactory
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.EntityTypeAdapter
import com.prinelix.novel.app.models.PlayerFeedTypeAdapter
import com.prinelix.novel.app.models.PostTypeAdapter
import com.prinelix.novel.app.payments.models.BaseCheckoutOptionModel
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.model.BasePlayerFeedModel
import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.model.exception.PaymentV3RetrofitException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.Cache
import okhttp3.Response
import okhttp3.Dispatcher
import okhttp3.Interceptor
import retrofit2.Retrofit
import app.plans.CheckoutOptionDeserializer
import ads.rv.RvStreaksDeserializer

internal class ApiClient {

    /**
     * Records a PaymentV3RetrofitException carrying the host when the given base URL does not
     * contain the default host as a substring. Exceptions raised while checking are caught and
     * recorded instead of propagating.
     */
    private fun reportUnexpectedHost(host: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        try {
            // Report base URLs that are not on the default host.
            if (!host.contains(ApiHosts.defaultHost)) {
                crashlytics.recordException(PaymentV3RetrofitException(host))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }
    }

    /**
     * Returns the shared client and creates it on first use. holder and network only take effect
     * when this call is the one that first creates the builder; later calls reuse it.
     * initHttpClientBuilder runs on every call, so the verifier and cache are set on the builder
     * again even after the client exists, without changing the client already built.
     */
    private fun getOkHttpClient(
        holder: ProgressListener? = null,
        network: Network? = null
    ): okhttp3.OkHttpClient {

        initHttpClientBuilder(holder, network)
        if (okHttpClient == null) {
            synchronized(this) {
                // A NullPointerException or OnErrorNotImplementedException from the DNS step is
                // recorded, and the same step is tried once more. A second failure propagates to
                // the caller.
                okHttpClient = try {
                    ApiClientFactory.applyDnsConfig(httpClientBuilder!!)
                } catch (e: NullPointerException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ApiClientFactory.applyDnsConfig(httpClientBuilder!!)
                } catch (e: OnErrorNotImplementedException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ApiClientFactory.applyDnsConfig(httpClientBuilder!!)
                }
                dispatcher = okHttpClient?.dispatcher!!
            }
        }

        return okHttpClient!!
    }

    /**
     * The builder is created and configured only while it is null, so the socket factory,
     * interceptors and timeouts are fixed by the first caller. Reads and connects time out after
     * 30 s, writes after 60 s.
     */
    private fun initHttpClientBuilder(
        holder: ProgressListener?,
        network: Network?
    ) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        try {
            if (httpClientBuilder == null) {
                synchronized(okhttp3.OkHttpClient.Builder::class.java) {
                    httpClientBuilder = okhttp3.OkHttpClient.Builder()
                    if (network != null) {
                        httpClientBuilder?.socketFactory(network.socketFactory)
                    }
                    httpClientBuilder?.addInterceptor(ApiRequestInterceptor())
                    // As a network interceptor it sees responses fetched from the network, not
                    // ones served from the cache, so progress reflects bytes actually downloaded.
                    httpClientBuilder?.addNetworkInterceptor {  chain ->
                        mediaCacheInterceptor(holder, chain)
                    }
                    httpClientBuilder?.readTimeout(30L, TimeUnit.SECONDS)
                    httpClientBuilder?.writeTimeout(60L, TimeUnit.SECONDS)
                    httpClientBuilder?.connectTimeout(30L, TimeUnit.SECONDS)

                }
            }
            // This sits outside the null check, so the platform default verifier is reapplied on
            // every call.
            httpClientBuilder?.hostnameVerifier { hostname, session ->
                verifyHost(hostname, session)
            }
            // Runs on every call and replaces the builder's cache with a new 10 MB Cache on the
            // app's HttpCache directory.
            setupCache()
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }
    }

    /**
     * Proceeds with the request first, then decides from the request URL text. When a holder is
     * given and ".mp4" appears anywhere in the URL, path or query, the body is wrapped so the
     * holder is told about reads. For example, .../clip.mp4?x=1 is wrapped while .../clip.m3u8
     * passes through unchanged.
     */
    private fun mediaCacheInterceptor(
        holder: ProgressListener?,
        chain: Interceptor.Chain
    ): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        val cacheControl = chain.request().url.toString()

        // Wrap .mp4 response bodies so the holder is notified while they are read
        if (holder != null && cacheControl.contains(".mp4")) {
            return originalResponse.newBuilder()
                .body(ProgressResponseBody(originalResponse.body!!, holder))
                .build()
        }
        return originalResponse

    }

    private fun verifyHost(hostname: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)

    // The pool executor goes on this instance only, so the other APIs' answers stay on the main
    // thread. Its base URL is the app's (its uploads name whole URLs).
    val api: Retrofit
        get() = builderFor().baseUrl("${EventUrlBuilder.buildBaseUrl()}/").client(getOkHttpClient(null, null)).build().newBuilder().callbackExecutor(executor)
            .build()

    fun createApi(baseUrl: String): Retrofit {
        return builderFor().baseUrl("$baseUrl/")
            .client(getOkHttpClient(null, null)).build()
    }

    fun createApiWithInterceptor(baseUrl: String, holder: ProgressListener?): Retrofit {
        // Clearing the shared builder makes the next initHttpClientBuilder create it afresh; the
        // holder's interceptor goes on a client derived for this API only, so the shared client
        // never keeps the holder.
        if (holder != null)
            ApiClient.httpClientBuilder = null

        // newBuilder keeps the shared client's connection pool and dispatcher and adds a progress
        // interceptor bound to this holder. With a null holder that interceptor passes responses
        // through unchanged.
        val client = getOkHttpClient(null, null).newBuilder()
            .addNetworkInterceptor { chain -> mediaCacheInterceptor(holder, chain) }.build()
        // Callbacks for this API run on the fixed pool rather than the main thread, so callers
        // must switch threads before touching the UI.
        return builderFor().baseUrl("$baseUrl/")
            .client(client).build().newBuilder().callbackExecutor(executor).build()
    }

    /**
     * Uses a bare Retrofit.Builder with the same Gson converter and the shared client. It then
     * reports the resulting base URL if it lacks the default host.
     */
    fun createApiWithLogging(baseUrl: String): Retrofit {
        val finalApi =
            Retrofit.Builder().addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson)).baseUrl("$baseUrl/")
                .client(getOkHttpClient(null, null)).build()
        reportUnexpectedHost(finalApi.baseUrl().toString())

        return finalApi
    }

    fun clearCache() {
        try {
            // Goes through the singleton field, which must have been set by getInstance, or
            // lateinit throws. It creates the shared client if none exists yet, then evicts every
            // entry of its cache.
            instance.getOkHttpClient(null, null).cache?.evictAll()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Built the same way as createApi, because builderFor simply delegates to noCacheBuilderFor.
     */
    fun createApiWithoutCache(baseUrl: String): Retrofit {
        return noCacheBuilderFor().baseUrl("$baseUrl/")
            .client(getOkHttpClient(null, null)).build()
    }

    /**
     * The shared client may have been built for another network or none. When a network is given,
     * a derived client binds its sockets to that network's factory.
     */
    fun createApiForNetwork(baseUrl: String, network: Network?): Retrofit {
        val client = getOkHttpClient(null, network)
        return builderFor().baseUrl("$baseUrl/")
            .client(if (network != null) client.newBuilder().socketFactory(network.socketFactory).build() else client).build()
    }

    companion object Holder {
        @Volatile
        private lateinit var instance: ApiClient

        @Volatile
        private var httpClientBuilder: okhttp3.OkHttpClient.Builder? = null

        @Volatile
        private var okHttpClient: okhttp3.OkHttpClient? = null
        private lateinit var dispatcher: Dispatcher
        private val processorCount = Runtime.getRuntime().availableProcessors()
        /**
         * One thread more than the core count, e.g. 9 threads on an 8-core device.
         */
        private val threadPoolSize = processorCount + 1
        private val executor: ExecutorService = Executors.newFixedThreadPool(threadPoolSize)

        private val logLevel = com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE

        /**
         * Fields declared as these base types are built by the registered adapters instead of by
         * Gson's reflection.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(BasePostModel::class.java, PostTypeAdapter())
            .registerTypeAdapter(BaseEntity::class.java, EntityTypeAdapter())
            .registerTypeAdapter(BasePlayerFeedModel::class.java, PlayerFeedTypeAdapter())
            .registerTypeAdapter(
                BaseCheckoutOptionModel::class.java,
                CheckoutOptionDeserializer()
            )
            .registerTypeAdapter(RvStreaksResponseWrapper::class.java, RvStreaksDeserializer())
            .create()

        /**
         * If the shared builder is still null, the cache is created but set nowhere.
         */
        fun setupCache() {
            val cacheDirectory = File(
                RadioLyApplication.Companion.getInstance().cacheDir.absolutePath,
                "HttpCache"
            )
            // 10 × 1024 × 1024 = 10,485,760 bytes.
            val maxSizeConstraints = 10 * 1024 * 1024 // 10 mb
            val cache = Cache(cacheDirectory, maxSizeConstraints.toLong())

            getHttpClientBuilder()?.cache(cache)
        }

        /**
         * Double-checked lazy singleton: the second check inside the lock stops two racing threads
         * from each creating an instance.
         */
        fun getInstance(): ApiClient {
            if (!::instance.isInitialized) {
                synchronized(ApiClient::class.java) {
                    if (!::instance.isInitialized) {
                        instance = ApiClient()
                    }
                }
            }

            return instance
        }

        fun getHttpClientBuilder(): okhttp3.OkHttpClient.Builder? {
            return httpClientBuilder
        }

        // A builder of its own for each API, so the base URL that one caller sets never goes to
        // another caller's API
        private fun builderFor(): Retrofit.Builder = noCacheBuilderFor()

        // Fresh builder on every call
        private fun noCacheBuilderFor(): Retrofit.Builder {
            // Nothing is shared, so setting a base URL here never leaks into other APIs.
            return synchronized(Retrofit.Builder::class.java) {
                Retrofit.Builder().addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            }
        }
    }
}
