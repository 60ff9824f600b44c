/*
 * Converts a Bundle into MoEngage Properties and tracks it with MoEAnalyticsHelper on the IO
 * dispatcher. logEvent builds the properties, and logEventInternal makes the tracking call.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppsFlyerBundleLogger(private val context: Context) {

    private suspend fun logEventInternal(eventName: String, params: Properties) =
        withContext(Dispatchers.IO) {
            MoEAnalyticsHelper.trackEvent(context, eventName, params)
        }

    suspend fun logEvent(eventName: String, bundle: Bundle) {
        val eventParams = Properties()
        bundle.keySet().forEach { key ->
            val value = bundle.get(key) ?: return@forEach
            // Only String, Int and Boolean values are copied; null values and any other type, such
            // as Long or Double, are dropped without notice.
            when (value) {
                is String -> eventParams.addAttribute(key, bundle.getString(key))
                is Int -> eventParams.addAttribute(key, bundle.getInt(key))
                is Boolean -> eventParams.addAttribute(key, bundle.getBoolean(key))
            }
        }
        logEventInternal(eventName, eventParams)
    }
}
