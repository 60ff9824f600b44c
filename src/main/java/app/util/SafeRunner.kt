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
