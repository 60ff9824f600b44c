/*
 * Rewrites each request passing through OkHttp. The URL is normalised through Uri and
 * authentication headers are added. The cache is bypassed for own stories and for endpoints whose
 * staleness flag in the application state is set. The request then goes down the chain; on an
 * exception it may switch once to the fallback host and retry through retryWithFallback, and
 * otherwise it answers with a synthetic code 998 response instead of throwing. buildFallbackUrl
 * and getUrlScheme build the fallback URLs, and the application state's fallbackActive flag,
 * shared across calls, limits that switch to one.
 */
package app.network

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.network.model.APIInterceptException
import com.prinelix.novel.network.model.ApiCallFailException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import org.apache.commons.text.StringEscapeUtils

class ApiRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        var url = chain.request().url.toString()

        try {
            // The URL is rebuilt through Uri with its percent-encoding kept as it is. If this
            // throws, the original string is kept.
            val uri = Uri.parse(url)
            url = uri.buildUpon().build().toString()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        requestBuilder.url(url)

        val crashLytics = FirebaseCrashlytics.getInstance()

        try {
            // URLs containing processTransaction or ip-api get no authentication headers; every
            // other URL gets each non-empty header from CommonLib.getAuthenticationHeaders.
            if(!(url.contains("processTransaction") || url.contains("ip-api")))
            {
                val requestHeaders = CommonLib.getAuthenticationHeaders()
                for((k, v) in requestHeaders.entries)
                {
                    if(k.isNullOrEmpty() || v.isNullOrEmpty())
                        continue

                    // Headers already set on the request are kept as they are
                    if(chain.request().header(k).isNullOrEmpty())
                        requestBuilder.header(k, StringEscapeUtils.escapeJava(v))
                }
            }

            var forceNetworkRequestcall = CommonLib.isOwnStory(url)
            // && binds tighter than ||, so this is true for a get_feed_data URL that also contains
            // explore_v2, or for any feed_api/recommendation URL.
            var forceNetworkRequestcategory = url.contains("feed_api/get_feed_data") && url.contains("explore_v2") || url.contains("feed_api/recommendation")
            // Own-story URLs bypass the cache unconditionally, and the feed URLs only while
            // invalidation is required. Either case clears the invalidation flag, so after one
            // forced recommendation request the next may come from cache until the flag is set
            // again.
            if (forceNetworkRequestcall || forceNetworkRequestcategory && CommonLib.isCacheInvalidationRequired()) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                CommonLib.setCacheInvalidationRequired(false)
            }

            // Each block pairs a URL substring with a staleness flag: the first matching request
            // while the flag is set skips cached responses. The flag is cleared as the request is
            // built, so later matches may use the cache again.
            if (url.contains("get_user_subscribed_shows") && RadioLyApplication.getAppState().subscribedShowsStale) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                RadioLyApplication.getAppState().subscribedShowsStale = false
            }
            if (url.contains("get_user_review") && RadioLyApplication.getAppState().userReviewStale) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                RadioLyApplication.getAppState().userReviewStale = false
            }
            if (url.contains("get_library_feed") && RadioLyApplication.getAppState().libraryFeedStale) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                RadioLyApplication.getAppState().libraryFeedStale = false
            }
            if (url.contains("show_quotes") && RadioLyApplication.getAppState().showQuotesStale) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                RadioLyApplication.getAppState().showQuotesStale = false
            }
            if (url.contains("contest.get_details") && RadioLyApplication.getAppState().contestStale) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                RadioLyApplication.getAppState().contestStale = false
            }
            // An explore feed URL matches this check as well as the explore check above.
            if (url.contains("get_feed_data") && RadioLyApplication.getAppState().feedDataStale) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                RadioLyApplication.getAppState().feedDataStale = false
            }
            if (url.contains("show.get_details") && RadioLyApplication.getAppState().showDetailsStale) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                RadioLyApplication.getAppState().showDetailsStale = false
            }
        }
        catch (ex: Exception)
        {
            // A failure while adding headers or cache directives is recorded but does not stop the
            // call; the request goes out with whatever was set before the failure.
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(APIInterceptException(url, ex))
        }
        catch (th: Throwable)
        {
            th.printStackTrace()
            crashLytics.recordException(th)
        }

        try {
            var response = chain.proceed(requestBuilder.build())
            return response
        } catch (ex1: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(ApiCallFailException(url, ex1))
                // Branch order matters: SocketTimeoutException, UnknownHostException and
                // ConnectionShutdownException are all IOExceptions, so tested after the
                // IOException branch they would get its message instead.
                var message = when (ex1) {
                    is SocketTimeoutException -> {
                        "Timeout - Please check your internet connection"
                    }
                    is UnknownHostException -> {
                        "Unable to make a connection. Please check your internet"
                    }
                    is ConnectionShutdownException -> {
                        "Connection shutdown. Please check your internet"
                    }
                    is IOException -> {
                        "Server is unreachable, please try again later."
                    }
                    is IllegalStateException -> {
                        ex1.message.toString()
                    }
                    else -> {
                        ex1.message.toString()
                    }
                }

                val rlyApp = RadioLyApplication.getAppState()

                // A failed request to exactly this logging URL qualifies for the fallback, as do
                // URLs under the primary API base.
                var endpoint = "https://analytics-api.readerapp.example/v2/logging_data/log"

                // switch once to the fallback host for API and logging calls and retry,
                // otherwise answer with an error response
                if(rlyApp.isNetworkFallbackEnabled && !rlyApp.fallbackActive && rlyApp.fallbackHost.isNotEmpty()
                    && (url.startsWith("https://api.readerapp.example/v2") || endpoint == url)) {
                    // Setting fallbackActive first limits the switch to one: the check above fails
                    // for every later failure, including the retry, so retryWithFallback recurses
                    // no further. E.g. with fallback enabled and a host set, a failing primary URL
                    // gets one retry on the fallback host, and a second failure gives a 998
                    // response.
                    rlyApp.fallbackActive = true
                    // fallbackUrl receives the logging endpoint on the fallback host, whichever
                    // request failed.
                    rlyApp.fallbackUrl = buildFallbackUrl("IO_EX", endpoint, "https://analytics-api.readerapp.example/v2")
                    url = if(endpoint == url) {
                        rlyApp.fallbackUrl
                    } else {
                        buildFallbackUrl("IO_EX", url, "https://api.readerapp.example/v2")
                    }
                    requestBuilder.url(url)

                    return retryWithFallback(chain, requestBuilder, url)
                }

                // Code 998 lies outside 200..399, so RetrofitCallHelper.isSuccessful treats it as
                // a failure. The message is the text chosen above, and the body is the exception's
                // toString in braces, with no media type.
                return Response.Builder().request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(998)
                    .message(message)
                    .body(ResponseBody.create(null, "{${ex1}}"))
                    .build()

            } catch (ex: Exception) {
                // Reached if recording or mapping the failure throws; the empty-string default is
                // needed because Response.Builder requires a non-null message.
                return Response.Builder().request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(998).message(ex.message ?: "")
                    .body(ResponseBody.create(null, "{${ex.message}}"))
                    .build()
            }
        }
        catch (e: java.lang.Error) {
            return Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(998).message(e.message ?: "")
                .body(ResponseBody.create(null, "{${e.message}}"))
                .build()
        }
    }

    /**
     * Sends the rewritten request once more, with the headers and cache control set in intercept.
     * When called from intercept, fallbackActive is already true, so a failure skips the fallback
     * branch and ends in a 998 response. The synthetic responses name the original chain request,
     * not the rewritten one.
     */
    private fun retryWithFallback(chain: Interceptor.Chain, requestBuilder: Request.Builder, url: String): Response {
        try {
            return chain.proceed(requestBuilder.build())
        } catch (ex1: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(ApiCallFailException(url, ex1))
                var message = when (ex1) {
                    is SocketTimeoutException -> {
                        "Timeout - Please check your internet connection"
                    }
                    is UnknownHostException -> {
                        "Unable to make a connection. Please check your internet"
                    }
                    is ConnectionShutdownException -> {
                        "Connection shutdown. Please check your internet"
                    }
                    is IOException -> {
                        "Server is unreachable, please try again later."
                    }
                    is IllegalStateException -> {
                        ex1.message.toString()
                    }
                    else -> {
                        ex1.message.toString()
                    }
                }

                val rlyApp = RadioLyApplication.getAppState()

                var endpoint = "https://analytics-api.readerapp.example/v2/logging_data/log"

                // switch once to the fallback host for API and logging calls and retry,
                // otherwise answer with an error response
                if(rlyApp.isNetworkFallbackEnabled && !rlyApp.fallbackActive && rlyApp.fallbackHost.isNotEmpty()
                    && (url.startsWith("https://api.readerapp.example/v2") || endpoint == url)) {
                    rlyApp.fallbackActive = true
                    rlyApp.fallbackUrl = buildFallbackUrl("IO_EX", endpoint, "https://analytics-api.readerapp.example/v2")
                    val fallbackRequestUrl = if(endpoint == url) {
                        rlyApp.fallbackUrl
                    } else {
                        buildFallbackUrl("IO_EX", url, "https://api.readerapp.example/v2")
                    }
                    requestBuilder.url(fallbackRequestUrl)

                    return retryWithFallback(chain, requestBuilder, fallbackRequestUrl)
                }

                return Response.Builder().request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(998)
                    .message(message)
                    .body(ResponseBody.create(null, "{${ex1}}"))
                    .build()

            } catch (ex: Exception) {
                return Response.Builder().request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(998).message(ex.message ?: "")
                    .body(ResponseBody.create(null, "{${ex.message}}"))
                    .build()
            }
        } catch (e: java.lang.Error) {
            return Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(998).message(e.message ?: "")
                .body(ResponseBody.create(null, "{${e.message}}"))
                .build()
        }
    }

    /**
     * Gives the scheme prefix put before a fallback host; DNS_FAILURE and IO_EX get it with the
     * :// separator.
     */
    private fun getUrlScheme(error: String): String {
        var format = "https"
        when (error) {
            "DNS_FAILURE" -> {
                format =  "https://"
            }
            "IO_EX" -> {
                format =  "https://"
            }

        }

        return format
    }

    /**
     * Removes every occurrence of baseUrl from endpoint and prefixes the rest with a scheme and
     * host: the application state's fallback host for IO_EX, and ApiHosts.baseUrl otherwise.
     * Callers pass an endpoint starting with baseUrl, so only the path remains; the logging
     * endpoint with the analytics base leaves /logging_data/log.
     */
    private fun buildFallbackUrl(error: String, endpoint: String, baseUrl: String): String {
        val paths = endpoint.replace(baseUrl, "")

        val url: String = when (error) {
            "DNS_FAILURE" -> {
                getUrlScheme(error) + ApiHosts.baseUrl + paths
            }
            "IO_EX" -> {
                getUrlScheme(error) + RadioLyApplication.getAppState().fallbackHost + paths
            }
            else -> {
                getUrlScheme(error) + ApiHosts.baseUrl + paths
            }
        }

        return url
    }

}
