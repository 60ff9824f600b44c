/*
 * Suspends for six seconds, then sets AppSettings.isFirstRun; cancelling the coroutine during the
 * wait skips the write.
 */
package app.book.ui

import com.prinelix.novel.app.shared.AppSettings
import kotlinx.coroutines.delay

suspend fun delayedFlagCoroutine() {
    delay(6000L)
    AppSettings.isFirstRun = true
}
