/*
 * Shows locally stored notifications one at a time and keeps the cycle going.
 * processPendingNotifications reads the notification list from the model's first result and uses
 * the position saved in CommonLib as a cursor. It displays the entry at that position and advances
 * the cursor. It then enqueues a WorkManager job after the model's interval delay, or, once the
 * list is used up, resets the cursor and schedules the next run a day later, through WorkManager
 * on newer systems or AlarmManager on older ones. Each enqueue first cancels work under four
 * notification tags, and failures are recorded to Crashlytics rather than thrown.
 */
package com.prinelix.novel.app.helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.LocalNotificationReceiver
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.exceptions.NotificationException
import com.prinelix.novel.app.mobile.notifications.NotificationDisplayer
import com.prinelix.novel.app.models.Notification
import com.prinelix.novel.app.models.PendingNotificationModel
import com.prinelix.novel.app.shared.CommonLib
import app.share.isNotNull
import app.util.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Handles scheduling and displaying local notifications
 */
abstract class LocalNotificationScheduler private constructor() {
    companion object {
        /**
         * Process pending notifications and schedule next ones
         */
        fun processPendingNotifications(
            model: PendingNotificationModel?,
            notificationId: Long,
            isPersonalized: Boolean,
            context: Context? = null
        ) {
            // The whole pass sits in one try, so an index or null error in the model is recorded
            // instead of reaching the caller.
            try {
                // Try to get a notification from the current model
                val notifications = model?.result?.get(0)?.notification

                // The saved position is the cursor into the list. If it is already at or past the
                // end, nothing is shown and nothing new is scheduled. Example: with 3 entries and
                // position 2, the third entry is shown and the position moves to 3.
                // scheduleRemainingNotifications then sees that 3 is not below 3 and starts the
                // next-day cycle.
                if (notifications != null && notifications.size > CommonLib.getNotificationPos()) {
                    val notification = notifications[CommonLib.getNotificationPos()]
                    showNotification(notification, notificationId, isPersonalized)

                    // The cursor must advance before scheduling, because
                    // scheduleRemainingNotifications compares the new position with the list size.
                    CommonLib.setNotificationPos(CommonLib.getNotificationPos() + 1)

                    scheduleRemainingNotifications(model, context)

                }


            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(NotificationException(e))
            }
        }

        /**
         * Clears work under all four notification tags, including the tags that this object's own
         * enqueue methods use, so an earlier pending job under these tags does not also fire.
         */
        private fun cancelPendingWork() {
            try {
                val workManager = WorkManager.getInstance(RadioLyApplication.instance)
                workManager.cancelAllWorkByTag("scheduled_noti_tag")
                workManager.cancelAllWorkByTag("deferred_noti_tag")
                workManager.cancelAllWorkByTag("local_notification")
                workManager.cancelAllWorkByTag("local_delayed_notification")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(NotificationException(e))
            }
        }

        /**
         * Copies each notification field into a Bundle under fixed string keys, adds the given id
         * as text, and hands the Bundle to NotificationDisplayer on a background coroutine. A null
         * notification does nothing, not even logging.
         */
        private fun showNotification(
            notification: Notification?,
            notificationId: Long,
            isPersonalized: Boolean
        ) {
            if (notification.isNotNull()) {
                val data = Bundle().apply {
                    putString("type", notification?.type)
                    putString("title", notification?.title)
                    putString("heading", notification?.heading)
                    putString("subheading", notification?.subheading)
                    putString("message", notification?.message)
                    putString("big_image_url", notification?.big_image_url)
                    putString("entity_id", notification?.entity_id)
                    putString("entity_type", notification?.entity_type)
                    putString("library_filter_tag", notification?.library_filter_tag)
                    putString("chapter_id", notification?.chapter_id)
                    putString("notification_id", notificationId.toString())
                    putString("action", notification?.action)
                    // The is_local flag is only added for personalized notifications; otherwise
                    // the key is absent from the Bundle.
                    if (isPersonalized) {
                        putBoolean("is_local", true)
                    }
                }

                // The personalized flag also picks the channel name that the displayer receives.
                val channelName = if (isPersonalized)
                    "local_personalised"
                else
                    "local_notification"

                // Display the notification
                CoroutineScope(Dispatchers.IO).launch {
                    // Display runs on the IO dispatcher in a fresh scope. This method therefore
                    // returns, and the sent event below is logged, without waiting for the display
                    // to finish.
                    NotificationDisplayer().dispatchPushBundle(
                        data,
                        RadioLyApplication.instance,
                        channelName
                    )
                }

                logNotificationSent(notification)
            }
        }

        /**
         * Tracker errors are swallowed, so a failing analytics call does not interrupt
         * showNotification.
         */
        private fun logNotificationSent(notification: Notification?) {
            try {
                RadioLyApplication
                    .instance
                    .analyticsTracker
                    .trackLibraryEvent(
                        notification?.type,
                        notification?.entity_id,
                        notification?.entity_type,
                        "",
                        "local_notifications",
                        "notification_sent"
                    )
            } catch (_: Exception) {
            }
        }

        private fun scheduleRemainingNotifications(
            model: PendingNotificationModel?,
            context: Context?
        ) {
            try {
                // Compares the already advanced cursor with the list size. A null model or list
                // makes the !! throw, and an empty result list makes get(0) throw. Both land in
                // the catch below, so nothing is scheduled.
                if (CommonLib.getNotificationPos() < model?.result?.get(0)?.notification?.size!!) {
                    // Schedule the next notification
                    val nextScheduledTime = System.currentTimeMillis() +
                        (model?.result?.firstOrNull()?.interval_delay.orZero())

                    val wm = WorkManager.getInstance(RadioLyApplication.instance)

                    // interval_delay is added to the current time in milliseconds. When it is
                    // missing, orZero makes it 0, so the delay computed in enqueueDelayedWork
                    // comes out zero or negative. No job is then enqueued, even though older work
                    // has already been cancelled.
                    enqueueDelayedWork(wm, nextScheduledTime)
                } else {
                    scheduleNextDay(context)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(NotificationException(e))
            }
        }

        /**
         * Schedule a delayed notification work
         */
        fun scheduleDelayedNotification(context: Context, scheduledTime: Long) {
            // Only a positive time sets the scheduled flag and starts
            // DelayedNotificationScheduler; the time itself only gates the call.
            if (scheduledTime > 0) {
                CommonLib.setNotificationScheduled(true)
                val notificationScheduler = DelayedNotificationScheduler(context)
                notificationScheduler.scheduleNotificationWork()
            }
        }

        /**
         * Schedule a deferred notification work
         */
        fun enqueueDeferredWork(workManager: WorkManager, scheduledTime: Long) {
            // Cancel any existing work
            cancelPendingWork()

            // Calculate the initial delay
            val initialDelay = scheduledTime - System.currentTimeMillis()

            // Cancelling happens before this check, so a time that has already passed clears
            // pending work without queueing anything. Example: a scheduledTime about 5,000 ms
            // ahead gives an initial delay of about 5,000 ms. Because the work uses a unique name
            // with REPLACE, a second call made before the first job runs swaps the pending request
            // for the new one.
            if (initialDelay > 0) {
                CommonLib.setNotificationScheduled(true)

                // Create a one-time work request
                val workRequest = OneTimeWorkRequestBuilder<DeferredNotificationWorker>()
                    .addTag("local_notification")
                    .setInputData(
                        Data.Builder().put("is_local_notification", true).build()
                    )
                    .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                    .build()

                // Enqueue the work
                workManager.enqueueUniqueWork(
                    "local_notification",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            }
        }

        /**
         * Schedule a personalized delayed notification work
         */
        private fun enqueueDelayedWork(workManager: WorkManager, scheduledTime: Long) {
            // Cancel any existing work
            cancelPendingWork()

            // Calculate the initial delay
            val initialDelay = scheduledTime - System.currentTimeMillis()

            // Follows the same steps as enqueueDeferredWork but uses DeferredNewNotificationWorker
            // and its own tag and unique name. As a result, the next-in-list job and the next-day
            // job from scheduleNextDay are queued under different names.
            if (initialDelay > 0) {
                CommonLib.setNotificationScheduled(true)

                // Create a one-time work request
                val workRequest = OneTimeWorkRequestBuilder<DeferredNewNotificationWorker>()
                    .addTag("local_delayed_notification")
                    .setInputData(
                        Data.Builder().put("is_local_notification", true).build()
                    )
                    .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                    .build()

                // Enqueue the work
                workManager.enqueueUniqueWork(
                    "local_delayed_notification",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            }
        }

        /**
         * Restart the notification cycle one day from now
         */
        private fun scheduleNextDay(context: Context?) {
            // Reset notification position to start from the beginning
            CommonLib.setNotificationPos(0)
            CommonLib.setLocalSchedule(true)

            // 24 * 3600 * 1000 is 86,400,000 ms, or one day. This fits in an Int before it is
            // added to the Long current time.
            val nextDay = System.currentTimeMillis() + (24 * 3600 * 1000)

            // Above Android P (API 28), the day-later run goes through WorkManager. On P and
            // below, the time is also saved through setGetNotificationPnTime and a wake-up alarm
            // is set instead, using the application instance when no context was passed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val wm = WorkManager.getInstance(RadioLyApplication.instance)
                enqueueDeferredWork(wm, nextDay)
            } else {
                CommonLib.setGetNotificationPnTime(nextDay)
                scheduleAlarm(nextDay, context ?: RadioLyApplication.instance)
            }


            // Track scheduling
            logEvent("local_notification_scheduled", null)
        }

        /**
         * Builds a broadcast to LocalNotificationReceiver with FeedActivity's request code.
         * AlarmManager.set replaces any alarm already set for a matching PendingIntent, and
         * RTC_WAKEUP means the time is read as wall-clock milliseconds.
         */
        private fun scheduleAlarm(nextDay: Long?, context: Context?) {
            val intent = Intent(context, LocalNotificationReceiver::class.java)
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context?.applicationContext,
                    FeedActivity.notificationRequestCode,
                    intent,
                    0
                )
            val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextDay!!, pendingIntent)
        }

        /**
         * Log an event through the analytics tracker
         */
        fun logEvent(eventName: String, params: Bundle?) {
            // Exceptions from the tracker are dropped, so callers such as scheduleNextDay carry on
            // when logging fails.
            try {
                RadioLyApplication.instance.analyticsTracker.trackFirebaseOnly(eventName, params)
            } catch (_: Exception) {
            }
        }
    }
}
