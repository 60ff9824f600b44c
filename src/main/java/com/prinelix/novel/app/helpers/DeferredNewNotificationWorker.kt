/*
 * WorkManager job that re-runs the notification scheduler on notification data already cached by
 * CommonLib, with no fetch. Afterwards it clears the scheduled flag and reports success.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.prinelix.novel.app.shared.CommonLib

class DeferredNewNotificationWorker(
    private val appContext: Context,
    private val workerParameters: WorkerParameters
) : Worker(appContext, workerParameters) {

    override fun doWork(): Result {

        // Defaults to false when the worker was enqueued without this key.
        val isLocalNotification =
            workerParameters.inputData.getBoolean("is_local_notification", false)

        val notificationModel = CommonLib.getLocalNotification()
        val currentTime = System.currentTimeMillis()

        LocalNotificationScheduler.processPendingNotifications(notificationModel, currentTime, isLocalNotification)
        // Cleared only after processing has returned.
        CommonLib.setNotificationScheduled(false)
        return Result.success()
    }
}
