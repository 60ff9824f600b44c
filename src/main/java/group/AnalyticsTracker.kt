/*
 * Process-wide analytics entry point. Each source name gets its own EventGroup on first use, and
 * every event is copied into its group, which uploads it when its flush policy says to.
 */
package group

import android.content.Context
import com.prinelix.novel.app.LogEventRequest
import com.prinelix.novel.app.RadioLyApplication

/**
 * The client of the app's logging endpoint: events are queued by source (the screen or feature
 * that sends them) and sent in batches as each queue's flush policy says.
 */
class AnalyticsTracker private constructor() {

    /**
     * Maps source names to groups; it is only read or changed under this object's lock.
     */
    private val groups = HashMap<String, EventGroup>()

    /**
     * Synchronized so that two threads can never create two groups for the same source; each new
     * group gets a fresh default flush policy.
     */
    @Synchronized
    private fun groupFor(source: String): EventGroup =
        groups.getOrPut(source) { EventGroup(LogEventRequest(source, "analytics", DefaultFlushPolicy(), 15)) }

    /** Queues one event, a map of values with the event's name under "event". */
    fun send(values: Map<String, Any?>, source: String?) {
        // A null source queues under "default". The values are copied, so later changes by the
        // caller do not alter the queued event.
        groupFor(source ?: "default").add(HashMap(values))
    }

    /**
     * Same as send; it exists as a second name only.
     */
    fun trackEvent(values: Map<String, Any?>, source: String?) = send(values, source)

    /**
     * Queues under the application's analyticsSource rather than a source given by the caller.
     */
    fun sendEvent(map: Map<String, Any?>, context: Context?) = send(map, RadioLyApplication.analyticsSource)

    /** Sends every queued event now. */
    @Synchronized
    fun flush() = groups.values.forEach { it.flush() }

    companion object {
        /**
         * Created on the first getInstance call; lazy's default synchronized mode builds it only
         * once.
         */
        private val INSTANCE by lazy { AnalyticsTracker() }

        @JvmStatic
        fun getInstance(): AnalyticsTracker = INSTANCE
    }
}
