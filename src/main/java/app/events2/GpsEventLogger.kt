/*
 * Forwards events whose name contains "gps" to an implicit app-event logger, but only in processes
 * picked by a one-time random draw.
 */
package app.events2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import kotlin.random.Random

internal class GpsEventLogger(context: Context) {

    private val eventLogger = InternalAppEventsLogger(context)

    companion object {
        // Drawn once per process, so roughly one process in ten thousand logs anything at all.
        private val isSampled: Boolean = Random.nextDouble() <= 0.0001
    }

    fun logEvent(eventName: String?, parameters: Bundle?) {
        if (!isSampled) {
            return
        }

        if (!isGpsEvent(eventName)) {
            return
        }

        eventLogger.logEventImplicitly(eventName, parameters)
    }

    private fun isGpsEvent(eventName: String?): Boolean = eventName?.contains("gps")
            ?: false
}
