/*
 * Extension helpers that route a Retrofit Response to callbacks by its HTTP status code, with
 * onSuccess last so it can be a trailing lambda; on each non-success branch the failure callback
 * runs first, then consumeResponse.
 */
package app.network.api

import retrofit2.Response

/**
 * Utilities & extensions for common [Response].
 */

fun Response<*>.handleExactOk(
    onFailure: () -> Unit = {

    },
    onSuccess: () -> Unit
) {
    // Only exactly 200 counts as success here, so a 204 reaches onFailure.
    if (this.code() == 200) onSuccess.invoke()
    else {
        onFailure.invoke()
        consumeResponse()
    }
}

fun Response<*>.handleSuccessRange(
    onFailure: () -> Unit = {

    },
    onSuccess: () -> Unit
) {
    // Unlike handleExactOk, any 2xx succeeds, so a 204 reaches onSuccess.
    if (this.code() in 200..299) onSuccess.invoke()
    else {
        onFailure.invoke()
        consumeResponse()
    }
}

fun Response<*>.handleResponseByStatus(
    onServerError: () -> Unit = {

    },
    everyThingElse: () -> Unit = {

    },
    onSuccess: () -> Unit
) {
    // Only 200 reaches onSuccess; for example, 201 goes to everyThingElse and 503 to
    // onServerError.
    when (this.code()) {
        200 -> {
            onSuccess.invoke()
        }
        in 500..599 -> {
            onServerError.invoke()
            consumeResponse()
        }
        else -> {
            everyThingElse.invoke()
            consumeResponse()
        }
    }
}

// Reads the status code again; the value is not used.
private fun Response<*>.consumeResponse() {
    this.code()
}
