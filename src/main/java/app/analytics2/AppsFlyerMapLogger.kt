/*
 * Logs events to AppsFlyer on the IO dispatcher, either from a Map directly or from a Bundle first
 * flattened into a map by CommonLib.convertBundleToMap.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppsFlyerMapLogger(private val context: Context) {
    suspend fun logBundleEvent(eventName: String, bundle: Bundle) {
        withContext(Dispatchers.IO) {
            val eventValues: Map<String, Any?> = CommonLib.convertBundleToMap(bundle)
            logMapEvent(eventName, eventValues)
        }
    }

    /**
     * When this is called from logBundleEvent, it already runs on IO, so this switch adds no extra
     * dispatch.
     */
    suspend fun logMapEvent(eventName: String, values: Map<String, Any?>) = withContext(Dispatchers.IO) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, values)
    }
}
