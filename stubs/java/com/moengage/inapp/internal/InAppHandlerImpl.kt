// Stand-in for MoEngage's in-app module (com.moengage:moe-android-sdk, which no registry serves),
// which the core's InAppManager (app/inapp2) loads. There is no MoEngage server here to sync
// campaigns from: the module shows the campaigns it holds (campaigns). When a tracked action is
// the trigger event of an active held campaign, it shows the campaign's title and message in a
// dialog over the activity that tracked it, and counts the show in the campaign's state.
package com.moengage.inapp.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import campaign.delivery.Campaign
import com.moengage.core.internal.inapp.InAppHandler
import com.moengage.core.internal.model.ActionData
import com.moengage.core.internal.model.InAppCampaign
import com.moengage.core.internal.model.InAppV2Meta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DatabaseAdapter
import java.util.concurrent.CopyOnWriteArrayList

class InAppHandlerImpl : InAppHandler {
    override fun onActionPerformed(context: Context, sdkInstance: SdkInstance, action: ActionData) {
        val activity = context as? Activity ?: return
        val campaign = campaigns.firstOrNull {
            it.status == "active" && it.triggerCondition.eventName == action.eventName
        } ?: return
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle(campaign.campaignPayload.optString("title"))
                .setMessage(campaign.campaignPayload.optString("message"))
                .setPositiveButton(android.R.string.ok, null)
                .show()
            campaign.campaignState.showCount = campaign.campaignState.showCount + 1
            campaign.campaignState.lastShowTime = System.currentTimeMillis()
        }
    }

    override fun getInAppPayload(inAppV2Meta: InAppV2Meta): InAppCampaign? = null
    override fun initialiseModule(context: Context) {}
    override fun onAppOpen(context: Context, sdkInstance: SdkInstance) {}
    override fun onActivityCreated(activity: Activity) {}
    override fun onResume(activity: Activity) {}
    override fun onPause(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onDatabaseMigration(
        context: Context, unencryptedSdkInstance: SdkInstance, encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DatabaseAdapter, encryptedDbAdapter: DatabaseAdapter
    ) {}
    override fun onLogout(context: Context, sdkInstance: SdkInstance) {}
    override fun onSdkInitialised(context: Context, sdkInstance: SdkInstance) {}
    override fun onPushPayload(context: Context, sdkInstance: SdkInstance, pushPayload: Bundle) {}

    companion object {
        /** The campaigns that the module holds (none until some are given to it). */
        @JvmField
        val campaigns = CopyOnWriteArrayList<Campaign>()
    }
}
