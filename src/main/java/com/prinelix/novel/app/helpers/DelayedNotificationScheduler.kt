/*
 * Fetches pending notifications from a main-thread coroutine, caches each emission in CommonLib
 * and hands it to LocalNotificationScheduler together with this scheduler's context.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DelayedNotificationScheduler(private val context: Context) {

    fun getContext() : Context{
        return context
    }

    fun scheduleNotificationWork() {
        // Read before the launch so the value passed along reflects the flag as it was at call
        // time.
        val isLocalNotification = CommonLib.isNotificationScheduled()

        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            val currentTime = System.currentTimeMillis()
            RadioLyApplication.instance.getGenericUseCase().getPendingNotifications()
                .observeForever {
                    CommonLib.saveLocalNotification(it)
                    LocalNotificationScheduler.processPendingNotifications(it, currentTime, isLocalNotification, getContext())
                }

        }

        // Runs right after the coroutine is launched, without waiting for any emission.
        CommonLib.setNotificationScheduled(false)
    }



}
