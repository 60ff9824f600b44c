/*
 * Handles each OneSignal remote notification itself: it completes the received event with null so
 * OneSignal shows nothing, turns the payload's additional data into a Bundle, decides whether
 * NotificationDisplayer should show it, then logs the bundle and records a MoEngage event. Only a
 * keep-listening payload can be dropped, and only when hasTimePassed is false for the stored local
 * notification, its entity matches, and the config forbids overriding.
 */
package com.prinelix.novel.app.mobile.notifications

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.onesignal.OSNotificationReceivedEvent
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.exceptions.MoEngageException
import com.prinelix.novel.app.shared.CommonLib
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import vm.LocalNotificationData

class OneSignalNotificationReceiveHandler : OneSignal.OSRemoteNotificationReceivedHandler {
    /**
     * Failures here are wrapped in MoEngageException and sent to Crashlytics, so analytics errors
     * never stop notification handling.
     */
    private fun trackNotificationReceived(notificationId: String?, context: Context) {
        try {
            val eventProperties = Properties()
                .addAttribute("notification_id", notificationId)

            MoEAnalyticsHelper.trackEvent(
                context,
                "onesignal_notification_received",
                eventProperties,
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(MoEngageException("Exception in Notification Receive Event", e))
        }
    }

    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: OSNotificationReceivedEvent
    ) {
        // Completing with null tells OneSignal not to display the notification, leaving display to
        // the dispatch calls below.
        notificationReceivedEvent.complete(null)

        val notification = notificationReceivedEvent.notification
        val bundle = CommonLib.toBundle(notification?.additionalData)
        val localNotificationData: LocalNotificationData = CommonLib.getLocalNotificationData()
        // False when notification_id is missing or lacks "keep_listening", so such payloads always
        // go to the final else and are dispatched.
        val isKeepListeningCase = bundle.getString(
            "notification_id"
        )?.contains("keep_listening") ?: false
        if (isKeepListeningCase) {
            // Only while hasTimePassed is false for the stored lastTime does the entity comparison
            // matter; otherwise the payload is dispatched.
            if (!CommonLib.hasTimePassed(localNotificationData.lastTime!!)) {
                // For example, entity_id "42" against a stored entityId "42" means the push
                // duplicates the local notification.
                if (bundle.getString("entity_id") == localNotificationData.entityId) { //check if same notification
                    // same entity: only shown when the config allows overriding the local notification
                    if (RadioLyApplication.instance.config.canOverrideLocalNotification) {
                        NotificationDisplayer().dispatchPushBundle(
                            bundle,
                            RadioLyApplication.instance,
                            "one_signal"
                        )
                    }
                } else { // show notification
                    NotificationDisplayer().dispatchPushBundle(
                        bundle,
                        RadioLyApplication.instance,
                        "one_signal"
                    )
                }
            } else {
                NotificationDisplayer().dispatchPushBundle(
                    bundle,
                    RadioLyApplication.instance,
                    "one_signal"
                )
            }
        } else {
            NotificationDisplayer().dispatchPushBundle(bundle, RadioLyApplication.instance, "one_signal")
        }
        Log.d("one_signal", "Bundle received: $bundle")
        // A payload without notification_id is tracked with an empty string as its id.
        trackNotificationReceived(
            if (bundle.containsKey("notification_id")) bundle.getString(
                "notification_id"
            ) else "", context
        )
    }

}
