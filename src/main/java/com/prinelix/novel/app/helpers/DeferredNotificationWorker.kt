/*
 * WorkManager job that fetches pending notifications, caches them in CommonLib, passes them to
 * LocalNotificationScheduler and logs a count and interval event. The fetch is observed from a
 * main-thread coroutine, because observeForever must be registered on the main thread. Meanwhile
 * doWork's background thread waits on a CountDownLatch until the first emission has been
 * processed, so the worker does not finish before the data is handled.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

class DeferredNotificationWorker(
    private val appContext: Context,
    private val workerParameters: WorkerParameters
) : Worker(appContext, workerParameters) {

    override fun doWork(): Result {

        val isLocalNotification =
            workerParameters.inputData.getBoolean("is_local_notification", false)
        val scope = CoroutineScope(Dispatchers.Main)
        // A count of 1 means the first emission releases the worker; later countDown calls on a
        // zero latch do nothing.
        val latch = CountDownLatch(1)
        scope.launch {
            // The timestamp is taken once, so every emission is processed against this same time.
            val currentTime = System.currentTimeMillis()

            RadioLyApplication.instance.getGenericUseCase().getPendingNotifications()
                .observeForever {
                    CommonLib.saveLocalNotification(it)
                    LocalNotificationScheduler.processPendingNotifications(it, currentTime, isLocalNotification)

                    val bundle = Bundle()
                    // Only the first result entry is counted; any null along the chain logs 0.
                    bundle.putInt("notification_count", it?.result?.firstOrNull()?.notification?.size ?: 0)
                    bundle.putLong("interval_delay", it?.result?.firstOrNull()?.interval_delay ?: 0)
                    LocalNotificationScheduler.logEvent("get_pending_notification", bundle)
                    latch.countDown()
                }

        }

        // Blocks with no timeout until the observer has run once.
        latch.await()
        // The flag is cleared and success returned once the observer has received data.
        CommonLib.setNotificationScheduled(false)
        return Result.success()
    }


}
