/*
 * Every broadcast is handled the same way: the intent is not read, and a new
 * DelayedNotificationScheduler is built from the context to call scheduleNotificationWork.
 */
package com.prinelix.novel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.prinelix.novel.app.helpers.DelayedNotificationScheduler

/**
 * Receives the local notification alarm (set where WorkManager is not used) and runs the pending
 * notification fetch, which shows the due notification and schedules the next one.
 */
class LocalNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        DelayedNotificationScheduler(context).scheduleNotificationWork()
    }
}
