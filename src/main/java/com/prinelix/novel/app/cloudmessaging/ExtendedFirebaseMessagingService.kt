/*
 * Routes incoming push data and refreshed registration tokens for the app. Each non-empty data
 * payload without the uninstall-tracking key goes either to the MoEngage SDK or, as a string
 * Bundle tagged "internal_fcm", to the app's NotificationDisplayer. A new token is passed to
 * AppsFlyer, the application object and MoEngage, and the token-sent flag is reset to false.
 * Errors are printed, and most are also recorded in Crashlytics so a bad payload or SDK failure
 * does not escape the callback.
 */
package com.prinelix.novel.app.cloudmessaging

import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.exceptions.MoEngageException
import com.prinelix.novel.app.mobile.notifications.NotificationDisplayer
import com.prinelix.novel.app.shared.CommonLib
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper

/**
 * Extended messaging service to receive push notification and token registration callbacks
 */
class ExtendedFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private val TAG = ExtendedFirebaseMessagingService::class.java.simpleName
    }

    /**
     * Copies each data entry into the Bundle as a string, so a payload {"title":"Hi"} yields a
     * Bundle with key title set to "Hi". That Bundle goes to a fresh NotificationDisplayer along
     * with the application context.
     */
    private fun trackInternalMessage(remoteMessage: RemoteMessage) {
        val bundle = Bundle()
        for (
        entry in remoteMessage.data.entries
        ) {
            bundle.putString(entry.key, entry.value)
        }
        NotificationDisplayer()
            .dispatchPushBundle(bundle, RadioLyApplication.getAppContext(), "internal_fcm")
        Log.d(TAG, "Bundle received: $bundle")
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    /**
     * Push notification received, handle the incoming data
     *
     * @param remoteMessage data delivered as a push notification
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FirebaseCrashlytics.getInstance()
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        try {
            // Messages with empty data, or carrying the uninstall-tracking key, fall through with
            // no handling at all.
            if (!remoteMessage.data.containsKey("af-uinstall-tracking") && !remoteMessage.data.isEmpty()) {
                // MoEngage payloads are handed to both helpers: passPushPayload gets the
                // application context and handlePushPayload gets the service's context.
                if (MoEPushHelper.getInstance()
                        .isFromMoEngagePlatform(remoteMessage.data)
                ) {
                    MoEFireBaseHelper.getInstance().passPushPayload(
                        RadioLyApplication.getAppContext(),
                        remoteMessage.data
                    )
                    MoEPushHelper.getInstance().handlePushPayload(
                        applicationContext,
                        remoteMessage.data
                    )
                } else if (remoteMessage.data["notification_id"]?.contains("bulk_notification") == true &&
                    "true" == remoteMessage.data["force_delivery"]
                ) {
                    trackInternalMessage(remoteMessage)
                } else if (remoteMessage.data["notification_id"]?.contains("bulk_notification") == true
                ) {
                    // bulk notifications without forced delivery are not shown
                } else {
                    trackInternalMessage(remoteMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            firebaseCrashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e(TAG, "Failed to render push notification")
        }
    }

    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
    }

    /**
     * Handle refresh of FCM registration tokens.
     *
     * @param token generated token to be registered
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // AppsFlyer and the application receive the token before the guarded MoEngage call, so a
        // MoEngage failure cannot skip them.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        CommonLib.setFirebaseTokenSentToServer(false)
        RadioLyApplication.getAppContext().onFirebaseTokenReceived(token)
        FirebaseCrashlytics.getInstance()
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        try {
            MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(
                MoEngageException(
                    "Exception in onNewToken",
                    exception
                )
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            firebaseCrashlytics.recordException(throwable)
        }
    }
}
