/*
 * put returns this so that calls chain; keys keep their insertion order, and a repeated key
 * overwrites its value.
 */
package app.analytics

/**
 * The parameters of one analytics event, added pair by pair; a null value is kept as null.
 */
class EventParams {
    val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): EventParams {
        params[key] = value
        return this
    }
}
