/*
 * Forwards SDK lifecycle, activity, push, action and migration calls to an in-app handler that is
 * created once, when this object is first used. If that creation fails, the handler stays null,
 * every forwarding call does nothing, and getInAppPayload returns null. Push payloads and
 * performed actions are forwarded only while remote config enables both the app and the in-app
 * module. The other calls skip that check and go straight to the handler.
 */
package app.inapp2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.inapp.InAppHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ActionData
import com.moengage.core.internal.model.InAppCampaign
import com.moengage.core.internal.model.InAppV2Meta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DatabaseAdapter
import com.moengage.inapp.internal.InAppHandlerImpl
import org.json.JSONException

object InAppManager {

    /**
     * Set only by loadInAppHandler during initialisation; null means the module is absent.
     */
    private var handler: InAppHandler? = null

    init {
        loadInAppHandler()
    }

    @Throws(JSONException::class)
    fun getInAppPayload(inAppV2Meta: InAppV2Meta): InAppCampaign? {
        if (handler != null)
            return handler?.getInAppPayload(inAppV2Meta)
        return null
    }

    private fun loadInAppHandler() {
        try {
            // Any Throwable from creating the instance or from the cast is caught, leaving handler
            // null and logging that the module is absent.
            val handlerImpl = InAppHandlerImpl::class.java.newInstance()
            handler = handlerImpl as InAppHandler
        } catch (e: Throwable) {
            Logger.print { "Core_InAppManager loadInAppHandler() : InApp Module not present " }
        }
    }

    fun initialise(context: Context) {
        handler?.initialiseModule(context)
    }

    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        handler?.onAppOpen(context, sdkInstance)
    }

    fun onActivityStarted(activity: Activity) {
        handler?.onActivityStarted(activity)
    }

    fun migrateDatabase(
        context: Context, unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance, unencryptedDbAdapter: DatabaseAdapter,
        encryptedDbAdapter: DatabaseAdapter
    ) {
        // Called by MigrationHandler.migrateModules before both adapters are closed and the
        // unencrypted database file is deleted.
        handler?.onDatabaseMigration(
            context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter,
            encryptedDbAdapter
        )
    }

    fun onActivityStopped(activity: Activity) {
        handler?.onActivityStopped(activity)
    }

    @Throws(JSONException::class)
    fun onLogout(context: Context, sdkInstance: SdkInstance) {
        handler?.onLogout(context, sdkInstance)
    }

    fun onSdkInitialised(context: Context, sdkInstance: SdkInstance) {
        handler?.onSdkInitialised(context, sdkInstance)
    }

    fun onPause(activity: Activity) {
        handler?.onPause(activity)
    }

    fun onResume(activity: Activity) {
        handler?.onResume(activity)
    }

    fun onActivityCreated(activity: Activity) {
        handler?.onActivityCreated(activity)
    }

    fun onActivityDestroyed(activity: Activity) {
        handler?.onActivityDestroyed(activity)
    }

    fun onPushPayload(context: Context, pushPayload: Bundle, sdkInstance: SdkInstance) {
        if (isInAppActive(sdkInstance)) {
            handler?.onPushPayload(context, sdkInstance, pushPayload)
        }
    }

    fun onActionPerformed(context: Context, action: ActionData, sdkInstance: SdkInstance) {
        if (isInAppActive(sdkInstance)) {
            handler?.onActionPerformed(context, sdkInstance, action)
        }
    }

    private fun isInAppActive(sdkInstance: SdkInstance): Boolean {
        // Example: with a handler loaded and in-app enabled, but the app disabled in remote
        // config, this returns false and the push payload or action is dropped.
        return handler != null && sdkInstance.remoteConfig.moduleStatus.isInAppEnabled &&
                sdkInstance.remoteConfig.isAppEnabled
    }
}
