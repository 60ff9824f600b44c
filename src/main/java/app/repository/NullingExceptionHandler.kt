/*
 * Used as a coroutine context element that catches uncaught failures and posts null, so observers
 * see a cleared value instead of a stale one.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

// Clears the live data when the coroutine fails.
class NullingExceptionHandler<T>(private val liveData: MutableLiveData<T?>) : kotlin.coroutines.AbstractCoroutineContextElement(kotlinx.coroutines.CoroutineExceptionHandler.Key), kotlinx.coroutines.CoroutineExceptionHandler {
    override fun handleException(context: kotlin.coroutines.CoroutineContext, throwable: Throwable) {
        liveData.postValue(null)
    }
}
