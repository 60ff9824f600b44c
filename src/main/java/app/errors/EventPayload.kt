package app.errors

/**
 * A failure reported through a Result: its code, the user it happened to and the error itself.
 */
class EventPayload(
    val code: String,
    val userId: String? = null,
    val error: Any? = null
) : Exception(code)
