/*
 * Handler base that turns map events into JSON bytes and back; subclasses supply the rest of the
 * handler.
 */
package group

import org.json.JSONObject

/**
 * A queue of analytics events named by its key, whose batches go to the logging endpoint; the
 * app's queues say how a batch is wrapped (LogEventRequest). An event is a map of values.
 */
abstract class EventQueue(key: String, feature: String, flushPolicy: FlushPolicy?, priority: Int) :
    GroupDataHandler(key, feature, flushPolicy, priority) {

    /**
     * The event must be a Map; anything else fails the cast with ClassCastException.
     */
    override fun serialize(data: Any): ByteArray = JSONObject(data as Map<*, *>).toString().toByteArray()

    override fun deserialize(data: ByteArray): Any {
        val json = JSONObject(String(data))
        // Rebuilds a flat map of the top-level keys; nested objects come back as JSON types, not
        // as maps.
        return json.keys().asSequence().associateWith { json.opt(it) }
    }
}
