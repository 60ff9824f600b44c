/*
 * Runs API calls in a coroutine started by CoroutineScopes.launchIo. Each launch gets a scope
 * whose only context element is an exception handler, which sends uncaught failures to Crashlytics
 * wrapped with a class-name tag. launchWithHandler passes the response straight to onResult.
 * ApiRequestExecutor.launchApiRequest also catches the call's own exceptions and sends them to
 * onError. executeApiRequest runs inline in the caller's coroutine and turns a failure into null.
 */
package app.ui

import app.network.api.CoroutineScopes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.network.model.CoroutinesIOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun launchWithHandler(
    api: suspend () -> BaseResponse<*>,
    onResult: suspend (BaseResponse<*>) -> Unit = {},
    // Tags crash reports with the class name of the caller
    exceptionHandler: CoroutineExceptionHandler = createExceptionHandler(
        Thread.currentThread().stackTrace.getOrNull(2)?.className.orEmpty()
    )
): Job {
    return CoroutineScopes.launchIo(
        CoroutineScope(exceptionHandler)
    ) {
        // Nothing here catches failures: an exception from api or onResult goes to
        // exceptionHandler, and onResult is then skipped.
        val response = api()
        onResult(response)
    }
}

private fun createExceptionHandler(
    className: String
): CoroutineExceptionHandler {
    return object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        /**
         * Only the tag and the cause are reported; the coroutine context passed in is not used.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance()
                .recordException(
                    CoroutinesIOException(
                        className,
                        exception
                    )
                )
        }
    }
}

/**
 * Requests in the form that callers use: ApiRequestExecutor.launchApiRequest(executeApi, onResult,
 * onError). onResult gets every response that arrives; onError gets the failure of the call itself.
 */
object ApiRequestExecutor {
    fun <T> launchApiRequest(
        executeApi: suspend () -> T,
        onResult: suspend (T) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {},
    ): Job = CoroutineScopes.launchIo(CoroutineScope(createExceptionHandler(ApiRequestExecutor::class.java.name))) {
        // Only the call itself is guarded, so an exception thrown by onResult or onError goes to
        // the Crashlytics handler instead. Throwables that are not Exceptions skip onError too,
        // while a CancellationException from a cancelled call does reach onError.
        val response = try {
            executeApi()
        } catch (e: Exception) {
            onError(e)
            // Leaving the launch block here means onResult never runs after a failure.
            return@launchIo
        }
        onResult(response)
    }

    /**
     * No onError is passed, so the empty default drops a failing request without notice.
     */
    fun <T> execute(apiRequest: suspend () -> T, onSuccess: suspend (T) -> Unit = {}) =
        launchApiRequest(apiRequest, onSuccess)

    suspend fun <T> executeApiRequest(api: suspend () -> T, onError: suspend (Throwable) -> Unit = {}): T? =
        try {
            // Null also comes back when api itself returns null, so the value alone cannot tell
            // success from failure.
            api()
        } catch (e: Exception) {
            onError(e)
            null
        }
}
