/*
 * Runs post on the main thread after delayMillis without blocking; cancelling the returned Job or
 * the scope stops it before it runs.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

inline fun CoroutineScope.postDelayed(
    delayMillis: Long,
    crossinline post: () -> Unit
) = launch(Dispatchers.Default) {
    kotlinx.coroutines.delay(delayMillis)  // non-blocking delay
    withContext(Dispatchers.Main) {
        post()
    }
}
