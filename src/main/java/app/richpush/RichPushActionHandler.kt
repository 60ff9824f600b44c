/*
 * Handles rich push intent actions off the caller's thread. handleAction submits work to
 * TaskManager.executor, runActionTask resolves an SdkInstance for the payload, and it then queues
 * a second task on that instance's taskHandler, where processAction dispatches on intentAction. A
 * progress update re-posts the stored notification only while a notification with a matching tag
 * is still on the tray; otherwise scheduled updates are cancelled. On timer expiry, scheduled
 * updates are cancelled first and the notification is dismissed afterwards.
 */
package app.richpush

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.moengage.pushbase.internal.q_2
import com.moengage.pushbase.internal.w_2
import global.TaskManager
import global.TaskUtils
import logging.Logger
import sdk.SdkInstance
import task.SdkTask

internal class RichPushActionHandler(
    private val context: Context,
    private val intentAction: String,
    private val payload: Bundle
) {

    private val tag = "RichPush_5.0.0_IntentActionHandler"

    fun handleAction() {
        try {
            // submit returns at once, so handleAction never waits for the action to run; a
            // Throwable thrown while submitting is only logged.
            TaskManager.executor.submit(Runnable { runActionTask() })
        } catch (e: Throwable) {
            Logger.print(1, e) { "$tag handleAction() : " }
        }
    }

    private fun runActionTask() {
        TaskUtils.preparePayload(payload)
        // If no SdkInstance is resolved for the payload, the action is dropped without any log
        // entry.
        val sdkInstance =
                q_2.b.a().k(payload) ?: return
        // The work hops a second time onto this instance's task handler, so processAction never
        // runs on the executor thread that called runActionTask.
        sdkInstance.taskHandler.execute(SdkTask("MOE_RICH_PUSH_INTENT_ACTION_TASK", isSynchronous = false) {
            processAction(sdkInstance = sdkInstance)
        })
    }

    /**
     * Intercepts only those intent actions that are needed to be handled for Rich Push.
     */
    private fun processAction(sdkInstance: SdkInstance) {

        sdkInstance.logger.log { "$tag handleAction(): will process $intentAction" }
        // Only these two action strings are handled; any other value is logged above and then
        // ignored.
        when (intentAction) {
            "action_progress_update" -> {
                handleProgressUpdateAction(context, sdkInstance, payload)
            }
            "action_timer_on_expiry" -> {
                handleTimerExpiryAction(context, sdkInstance, payload)
            }
        }
    }

    private fun handleProgressUpdateAction(
        context: Context,
        sdkInstance: SdkInstance,
        payload: Bundle
    ) {
        sdkInstance.logger.log {
            "$tag handleProgressUpdateAction() : will update progress value in the notification"
        }
        // A missing campaign id or no stored bundle yields null, which ends the update silently
        // through the let below.
        val notificationPayload =
                getNotificationBundle(payload.getString("gcm_campaign_id"), context, sdkInstance)
        notificationPayload?.let {
            val notificationTag = w_2.n(payload)
            sdkInstance.logger.log { "$tag handleProgressUpdateAction(): Notification Tag: $notificationTag" }
            // A blank tag skips both re-posting and cancellation, so scheduled updates keep
            // running.
            if (notificationTag.isNotBlank()) {
                val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Posted notifications are looked up by tag; no match means the notification is no
                // longer active, so it is treated as dismissed.
                val notificationsOnTray = notificationManager.activeNotifications
                val notificationOnTray =
                        notificationsOnTray.find { it.tag == notificationTag }
                if (notificationOnTray != null) {
                    // The flag is added to the stored bundle, not the incoming payload, before
                    // that bundle is passed on.
                    notificationPayload.putBoolean("moe_re_notify", true)
                    q_2.b.a()
                        .n(context, notificationPayload)
                } else {
                    sdkInstance.logger.log {
                        "$tag handleProgressUpdateAction() : Notification Tag: $notificationTag is in dismissed state, cancelling the progress update."
                    }
                    NotificationUpdater.cancelScheduledUpdates(context, payload, sdkInstance)
                }
            }
        }
    }

    private fun handleTimerExpiryAction(
        context: Context,
        sdkInstance: SdkInstance,
        payload: Bundle
    ) {
        sdkInstance.logger.log { "$tag handleTimerExpiryAction() : " }
        // With no displayName or no stored bundle, nothing is cancelled or dismissed.
        val defaultTemplateName = payload.getString("displayName")
                ?: return
        val notificationPayload =
                getNotificationBundle(payload.getString("gcm_campaign_id"), context, sdkInstance)
                        ?: return
        // Cancellation runs before dismissal and still happens when dismissNotification returns
        // early on a blank tag.
        NotificationUpdater.cancelScheduledUpdates(context, payload, sdkInstance)
        dismissNotification(context, notificationPayload, defaultTemplateName, sdkInstance)
    }

    /**
     * Dismisses the notification identified by the tag in the given payload.
     */
    private fun dismissNotification(
        context: Context,
        notificationPayload: Bundle,
        defaultTemplateName: String,
        sdkInstance: SdkInstance
    ) {
        // The tag is read from the stored bundle, whereas the progress handler reads it from the
        // incoming payload.
        val notificationTag = w_2.n(notificationPayload)
        sdkInstance.logger.log {
            "$tag dismissNotification() : notificationTag: $notificationTag, templateName: $defaultTemplateName"
        }
        if (notificationTag.isBlank()) return

        NotificationUpdater.dismiss(
            context, notificationPayload, defaultTemplateName, notificationTag, sdkInstance
        )
    }

    /**
     * Queries and returns the stored notification payload for the given campaign id.
     */
    private fun getNotificationBundle(
            campaignId: String?,
            context: Context,
            sdkInstance: SdkInstance
    ): Bundle? {
        campaignId ?: return null

        return q_2.b.a().i(context, sdkInstance, campaignId)
    }
}
