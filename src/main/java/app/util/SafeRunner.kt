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

/** runSafely in the form that Java callers use: SafeRunner.run(() -> value) or SafeRunner.run(() -> action()). */
object SafeRunner {
    @JvmStatic
    fun <T> run(func: () -> T): T? = runSafely(func)

    @JvmStatic
    fun run(action: Runnable) {
        runSafely { action.run() }
    }
}
