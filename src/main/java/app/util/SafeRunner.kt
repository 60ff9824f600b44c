package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

inline fun <T> runSafely(func: () -> T): T? {
    FirebaseCrashlytics.getInstance()
    val crashlytics = FirebaseCrashlytics.getInstance()
    val exceptionCrashlytics = FirebaseCrashlytics.getInstance()
    // Any throwable is printed, reported to Crashlytics and turned into null, so callers can't
    // tell it from a null result.
    return try {
        func()
    } catch (ex: Exception) {
        ex.printStackTrace()
        exceptionCrashlytics.recordException(ex)
        null
    } catch (ex: Throwable) {
        ex.printStackTrace()
        crashlytics.recordException(ex)
        null
    }
}

/** Runs block with the value when it is present: not null and, for text, not empty. */
fun <T> runIfPresent(value: T?, block: (T) -> Unit) {
    if (value != null && (value !is CharSequence || value.isNotEmpty())) block(value)
}

/** runSafely in the form that Java callers use: SafeRunner.run(() -> value) or SafeRunner.run(() -> action()). */
object SafeRunner {
    @JvmStatic
    fun <T> run(func: () -> T): T? = runSafely(func)

    @JvmStatic
    fun run(action: Runnable) {
        runSafely { action.run() }
    }
}
