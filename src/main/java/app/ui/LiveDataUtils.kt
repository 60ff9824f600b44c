package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Small helpers for ensuring MutableLiveData exists and executing updates on the
 * Main thread via coroutines.
 */
fun MutableLiveData<Any>?.ensureMutableLiveData(): MutableLiveData<Any> = this ?: MutableLiveData()

// Safely set a value only if this LiveData is actually a MutableLiveData
fun LiveData<Any>.setValueIfMutable(value: Any?) {
    (this as? MutableLiveData<Any>)?.l(value)
}

/**
 * Main-safe LiveData setter.
 */
suspend fun MutableLiveData<Any>.setValueOnMain(value: Any?) = withContext(Dispatchers.Main) {
    // Suspends the caller until the update has run on the main thread.
    l(value)
}

/**
 * Runs on the main thread, like setValueOnMain.
 */
suspend fun MutableLiveData<Any>.postValueOnMain(value: Any?) = withContext(Dispatchers.Main) {
    o(value)
}
