package pushbase.richnotification

import android.content.Context
import android.os.Bundle
import app.logging.Logger
import app.model.MetaData
import app.model.NotificationResult
import app.push.MessagePayload
import core.SdkInstance
import com.moengage.richnotification.internal.RichNotificationHandlerImpl

/**
 * The handler is loaded once, in this object's init, so the first use of any member here triggers
 * the reflective load.
 */
internal object RichNotificationManager {

    /**
     * Null when the module could not be loaded. Every forwarding call below then does nothing or
     * returns its default.
     */
    private var handler: RichNotificationHandler? = null

    init {
        loadHandler()
    }

    /**
     * Load the instance of the rich notification [handler]. This [handler] should be
     * instantiated only once.
     */
    private fun loadHandler() {
        // Throwable is caught, not Exception, because a missing class surfaces as an Error. A
        // failed load therefore leaves handler null instead of breaking initialization of this
        // object.
        try {
            handler =
                RichNotificationHandlerImpl::class.java.newInstance() as RichNotificationHandler
        } catch (e: Throwable) {
            Logger.log(3) { "PushBase_8.0.0_RichNotificationManager loadHandler() : RichNotification module not found." }
        }
    }

    /**
     * Builds the notification through the rich notification [handler]. Returns a default
     * [NotificationResult] when no handler is loaded or the handler returns none.
     */
    fun buildTemplate(
        context: Context,
        metaData: MetaData,
        sdkInstance: SdkInstance
    ): NotificationResult {
        // Falls back to an empty NotificationResult both when no handler is loaded and when the
        // handler returns null.
        return handler?.buildTemplate(context, metaData, sdkInstance) ?: NotificationResult()
    }

    /**
     * Notifies the rich notification [handler] that the user has logged out.
     */
    fun onLogout(context: Context, sdkInstance: SdkInstance) {
        handler?.onLogout(context, sdkInstance)
    }

    /**
     * @return true if the rich notification handler is loaded else false.
     */
    fun isHandlerAvailable(): Boolean {
        return handler != null
    }

    /**
     * Asks the rich notification [handler] whether the template of the payload is supported.
     *
     * @return the handler's answer, or false if no handler is loaded.
     */
    fun isTemplateSupported(
        context: Context,
        notificationPayload: MessagePayload,
        sdkInstance: SdkInstance
    ): Boolean {
        return handler?.isTemplateSupported(context, notificationPayload, sdkInstance) ?: false
    }

    /**
     * Invoked when the notification associated with the provided [payload] is dismissed.
     */
    fun onNotificationDismissed(context: Context, payload: Bundle, sdkInstance: SdkInstance) {
        handler?.onNotificationDismissed(context, payload, sdkInstance)
    }

    /**
     * Asks the rich notification [handler] to clear notifications and cancel alarms for the
     * SDK instance.
     */
    fun clearNotificationsAndCancelAlarms(context: Context, sdkInstance: SdkInstance) {
        handler?.clearNotificationsAndCancelAlarms(context, sdkInstance)
    }
}
