package app.network.api

import com.prinelix.novel.network.model.CoroutinesIOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine launch helpers bound to predefined [Dispatchers].
 */

/**
 * Can be used in methods that receive data from server, perform some checks, some mapping, extract, etc.
 * Do NOT use for UI operations.
 */
val ioDispatcher = Dispatchers.IO

/**
 * Default dispatcher; not used by the helpers below.
 */
private val defaultDispatcher = Dispatchers.Default

/**
 * Used for performing UI flow actions.
 */
private val mainDispatcher = Dispatchers.Main

/**
 * Launches [block] in this scope on [ioDispatcher].
 */
fun CoroutineScope.launchIo(
    block: suspend CoroutineScope.() -> Unit
): Job =
    launch(ioDispatcher, block = block)

/**
 * The returned Job is a child of this scope and is cancelled along with it.
 */
fun CoroutineScope.launchMain(
    block: suspend CoroutineScope.() -> Unit
): Job =
    launch(mainDispatcher, block = block)

/**
 * Because withContext rethrows failures to the caller, the handler added here does not record
 * them.
 */
suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T) =
    withContext(ioDispatcher + createCrashlyticsHandler(), block)

/**
 * The default className is read from frame 2 of this call's stack, which here is withIoContext's
 * own frame or the caller's, depending on how the default is compiled.
 */
private fun createCrashlyticsHandler(
    className: String = Thread.currentThread().stackTrace.getOrNull(2)?.className.orEmpty()
) = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    // Wraps the throwable so the Crashlytics report keeps the originating class name alongside the
    // cause.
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

/** launchIo in the form that callers use: CoroutineScopes.launchIo(scope) { ... }. */
object CoroutineScopes {
    fun launchIo(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchIo(block)
}
