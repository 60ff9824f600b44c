package app.network

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.app.shared.AppSettings
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Builds the base URIs for the payment and events APIs.
 */
object EventUrlBuilder {

    /**
     * Uses the admin-configured payment host, falling back to the default host.
     */
    fun buildPaymentUrl(): Uri.Builder {
        // An empty or null admin value both fall back to the default host; only the host part is
        // configurable.
        val paymentApi =
            if (AppSettings.adminControls.paymentApi.isNullOrEmpty()) ApiHosts.defaultHost else AppSettings.adminControls.paymentApi
                ?: ApiHosts.defaultHost

        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority(paymentApi)

        return try {
            // Decoding turns percent-escapes in the configured host back into plain characters
            // before the URI is parsed again.
            Uri.parse(URLDecoder.decode(uriBuilder.toString(), "UTF-8")).buildUpon()
        } catch (e: UnsupportedEncodingException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Fall back to the undecoded builder.
            uriBuilder
        }
    }

    /**
     * Uses the custom API host when it is enabled, else the default API host.
     */
    fun buildBaseUrl(): Uri.Builder {
        val uriBuilder = Uri.Builder()
        val app = RadioLyApplication.Companion.getInstance()
        if (app.useCustomApiHost) {
            uriBuilder
                .scheme("https")
                .authority(app.customApiHost)
        } else {
            uriBuilder
                .scheme("https")
                .authority(ApiHosts.apiHost)
        }

        // UTF-8 is always supported, so in practice the fallback is never taken.
        return try {
            Uri.parse(URLDecoder.decode(uriBuilder.toString(), "UTF-8")).buildUpon()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            uriBuilder
        }
    }

    fun getEventsBatchUrl(): String {
        val baseUri = buildBaseUrl()
        // The path is appended as text, so the base URL must not end in a slash or it would
        // contain a double slash.
        return baseUri.toString() + "/events/batch"
    }
}
