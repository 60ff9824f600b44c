package app.network.api

import com.prinelix.novel.network.model.CoroutinesIOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Common API request functions.
 */

/**
 * Runs [api] on [ioDispatcher] in a new scope built from [exceptionHandler].
 * Uses [CoroutineExceptionHandler] to log any exceptions occurred.
 * Executes the callbacks based on the provided conditions.
 *
 * @param api [suspend] function that will send an api request to backend.
 * @param onSuccess invoked only if [Response.isSuccessful] is true
 * @param onError invoked with the response's string form if [Response.isSuccessful] is false.
 * @param exceptionHandler by default records exceptions together with the caller's class name.
 * @param successWithNonNullBody invoked only if [Response.isSuccessful] is true && [Response.body] is NOT NULL.
 *
 */

fun <T> launchApiRequest(
    api: suspend () -> Response<T>,
    onSuccess: suspend (Response<T>) -> Unit = {},
    onError: suspend (String) -> Unit = {},
    exceptionHandler: CoroutineExceptionHandler = createLoggingExceptionHandler(
        Thread.currentThread().stackTrace.getOrNull(2)?.className.orEmpty()
    ), // Carefully use this.
    successWithNonNullBody: suspend (Response<T>) -> Unit = {}
) = CoroutineScope(exceptionHandler).launchIo {
    // Exceptions thrown by api or a callback go to exceptionHandler instead of to the caller,
    // since the job runs in its own scope with no parent.
    val response = api()
    if (response.isSuccessful) {
        onSuccess(response)
    } else {
        onError(response.toString())
    }
    // Runs after onSuccess, so a successful response with a non-null body() reaches both callbacks,
    // in that order.
    if (response.isSuccessful && response.body() != null) {
        successWithNonNullBody(response)
    }
}

/**
 * Suspending counterpart of [launchApiRequest]: executes [api] on [ioDispatcher]
 * and returns the value that [block] produces from the result.
 */

suspend fun <T, R> executeApiRequest(
    api: suspend () -> T,
    exceptionHandler: CoroutineExceptionHandler = createLoggingExceptionHandler(
        Thread.currentThread().stackTrace.getOrNull(2)?.className.orEmpty()
    ), // Carefully use this.
    block: suspend (T) -> R
) = withContext(
    ioDispatcher + exceptionHandler
) {
    // Exceptions thrown here are rethrown to the caller; withContext does not hand them to
    // exceptionHandler.
    val response = api()
    block(response)
}


/**
 * className comes from stack frame 2 at the caller of the default argument, so it can name a
 * synthetic or inline wrapper class, or be empty when that frame is absent.
 */
private fun createLoggingExceptionHandler(className: String): CoroutineExceptionHandler {
    return object : CoroutineExceptionHandler, AbstractCoroutineContextElement
        (CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                .recordException(
                    // className  => may be = "SomeClassName$someMethod"
                    CoroutinesIOException(
                        message = className,
                        cause = exception
                    )
                )
        }
    }
}

/** The request helpers above in the form that callers use: ApiRequests.launchApiRequest(...). */
object ApiRequests {
    fun <T> launchApiRequest(
        request: suspend () -> Response<T>,
        onSuccess: suspend (Response<T>) -> Unit = {},
        onError: suspend (String) -> Unit = {},
    ) = app.network.api.launchApiRequest(request, onSuccess, onError)

    fun <T> launchApiRequestWithDefaults(
        request: suspend () -> Response<T>,
        onSuccess: suspend (Response<T>) -> Unit = {},
        onError: suspend (String) -> Unit = {},
    ) = app.network.api.launchApiRequest(request, onSuccess, onError)

    suspend fun <T, R> executeApiRequest(request: suspend () -> T, block: suspend (T) -> R) =
        app.network.api.executeApiRequest(request, block = block)

    suspend fun <T, R> executeApiRequestWithDefaults(request: suspend () -> T, block: suspend (T) -> R) =
        app.network.api.executeApiRequest(request, block = block)
}
