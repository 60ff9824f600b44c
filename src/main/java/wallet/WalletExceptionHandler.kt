/*
 * Records every uncaught coroutine failure in Firebase Crashlytics, wrapped in a
 * CoroutinesIOException labelled "WalletUseCase", without rethrowing it.
 */
package wallet

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.network.model.CoroutinesIOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Callers pass CoroutineExceptionHandler.Key, so this element fills the handler slot of any
 * context it joins.
 */
class WalletExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(
            CoroutinesIOException("WalletUseCase", exception)
        )
    }
}
