package app.events3

import app.errors.EventPayload

// Completes the callback with a failure carrying the given code and details.
fun <T> ((Result<T>) -> Unit).reportEvent(
    code: String,
    userId: String? = null,
    error: Any? = null
) {
    // The code, user and error are wrapped in one payload so the failure keeps all three.
    val eventData = EventPayload(
        code = code,
        userId = userId,
        error = error
    )
    // The payload is passed as the Result failure, so it must be a Throwable.
    invoke(Result.failure(eventData))
}

fun <T> ((Result<T>) -> Unit).reportSuccess(data: T) {
    invoke(Result.success(data))
}
