// Stand-in for MoEngage core's in-app module interface (com.moengage:moe-android-sdk, which no
// registry serves): the calls that the core's InAppManager (app/inapp2) hands on to the module.
package com.moengage.core.internal.inapp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.model.ActionData
import com.moengage.core.internal.model.InAppCampaign
import com.moengage.core.internal.model.InAppV2Meta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DatabaseAdapter

interface InAppHandler {
    fun getInAppPayload(inAppV2Meta: InAppV2Meta): InAppCampaign?
    fun initialiseModule(context: Context)
    fun onAppOpen(context: Context, sdkInstance: SdkInstance)
    fun onActivityCreated(activity: Activity)
    fun onActivityStarted(activity: Activity)
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)
    fun onActivityStopped(activity: Activity)
    fun onActivityDestroyed(activity: Activity)
    fun onDatabaseMigration(
        context: Context, unencryptedSdkInstance: SdkInstance, encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DatabaseAdapter, encryptedDbAdapter: DatabaseAdapter
    )
    fun onLogout(context: Context, sdkInstance: SdkInstance)
    fun onSdkInitialised(context: Context, sdkInstance: SdkInstance)
    fun onPushPayload(context: Context, sdkInstance: SdkInstance, pushPayload: Bundle)
    fun onActionPerformed(context: Context, sdkInstance: SdkInstance, action: ActionData)
}
