/*
 * Accepts a push token and handles it later on the SDK instance's task handler. handleToken first
 * applies the push and registration gates, then processToken2 compares the token with the stored
 * one while holding the controller's lock. A changed token is stored, the FCM module data is
 * cleared and a TOKEN_EVENT carrying the registering source is tracked. An unchanged token is only
 * logged.
 */
package push.fcm.token

import analytics.AnalyticsManager
import android.content.Context
import sdk.instance.ModuleComponentProvider
import events.EventParams
import model.ModuleType
import model.SdkInstance

internal class FcmController(private val sdkInstance: SdkInstance) {

    private val TAG = "FCM_7.0.0_FcmController"

    private val lock = Any()

    /**
     * Returns at once, because the work is queued on sdkInstance.taskHandler; failures inside
     * handleToken are logged rather than thrown to the caller.
     */
    fun submitToken(
        context: Context,
        token: String,
        registeredBy: String
    ) {
        sdkInstance.taskHandler.submit {
            handleToken(context, token, registeredBy)
        }
    }

    private fun handleToken(context: Context, token: String, registeredBy: String) {
        try {
            val tokenManager = FcmControllerProvider.getTokenManager(context, sdkInstance)
            // The token is dropped silently when the token manager reports push as off, the remote
            // push config is disabled, registration is not allowed, or the token is blank.
            if (!tokenManager.isPushEnabled() || sdkInstance.remoteConfig.pushConfig.isDisabled || !tokenManager.isRegistrationAllowed() || token.isBlank() || !tokenManager.isPushEnabled()) {
                return
            }
            processToken2(context, token, registeredBy)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG processToken() : "
            }
        }
    }

    private fun processToken2(context: Context, token: String, registeredBy: String) {
        if (token.isBlank()) {
            return
        }
        sdkInstance.logger.log { "$TAG processToken() : Will try to process push token. Token:$token registered by: $registeredBy" }
        try {
            // Holding the lock makes read, compare and store one step, so two threads submitting
            // the same new token store it, clear data and track the event only once.
            synchronized(lock) {
                val tokenManager = FcmControllerProvider.getTokenManager(context, sdkInstance)

                val oldId = tokenManager.getStoredToken()
                val isSameToken = token == oldId
                val isUpdating = isSameToken.not()
                // For example, with "a" stored, an incoming "b" is stored, clears FCM data and is
                // tracked; a later "b" is only logged.
                if (isSameToken.not()) {
                    tokenManager.storeToken(token)
                    ModuleComponentProvider.clearModuleData(context = context, sdkInstance = sdkInstance, type = ModuleType.FCM)
                    trackTokenEvent(registeredBy,context)
                }
                sdkInstance.logger.log {
                    "$TAG processToken() oldId: = $oldId token = $token" + "--updating[true/false]: $isUpdating"
                }

            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$TAG processToken() : "
            }
        }
    }

    private fun trackTokenEvent(
        registeredBy:String,
        context: Context
    ) {
        val eventParams = EventParams()

        eventParams.apply {
            addParam("registered_by",registeredBy)
        }.build()

        // The event carries the single registered_by property and is filed under this instance's
        // app id.
        AnalyticsManager.trackEvent(
            context = context,
            eventName = "TOKEN_EVENT",
            properties = eventParams,
            appId = sdkInstance.instanceMeta.appId
        )
    }

}
