/*
 * Reports uncaught coroutine failures to Crashlytics and then clears the observed value, so one
 * context element handles both logging and resetting observers.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.network.model.CoroutinesIOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles coroutine exceptions: records them in Crashlytics and posts null to liveData.
 */
class CrashlyticsExceptionHandler(
    private val liveData: MutableLiveData<Any?>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Runs for each uncaught exception in a coroutine whose context holds this element.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(
            CoroutinesIOException("DefaultDataSource", e)
        )
        // postValue lets this run on a background thread; observers get null later on the main
        // thread.
        liveData.postValue(null)
    }
}
