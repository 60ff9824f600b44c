// Stand-in for MoEngage's in-app module (com.moengage:moe-android-sdk, which no registry serves),
// which the core's InAppManager (app/inapp2) loads. MoEngage's campaign service can't be had: the
// module syncs the live campaigns from the stand-in server instead (https://<the app's API host,
// ApiHosts>/v3/campaigns/inapp/live, its seed's campaigns block) and holds them (campaigns). When a
// tracked action is the trigger event of an active held campaign, it shows the campaign's title and
// message in a dialog over the activity that tracked it, and counts the show in the campaign's state.
package com.moengage.inapp.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import campaign.delivery.Campaign
import campaign.delivery.TriggerCondition
import com.moengage.core.internal.inapp.InAppHandler
import com.moengage.core.internal.model.ActionData
import com.moengage.core.internal.model.InAppCampaign
import com.moengage.core.internal.model.InAppV2Meta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DatabaseAdapter
import com.prinelix.novel.app.shared.ApiHosts
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class InAppHandlerImpl : InAppHandler {
    override fun onActionPerformed(context: Context, sdkInstance: SdkInstance, action: ActionData) {
        val activity = context as? Activity ?: return
        Thread {
            sync()
            // Matches on the event name alone and keeps no limit on shows; MoEngage also tests the
            // trigger's attribute condition and the campaign's delivery limits.
            val campaign = campaigns.firstOrNull {
                it.status == "active" && it.triggerCondition.eventName == action.eventName
            } ?: return@Thread
            activity.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setTitle(campaign.campaignPayload.optString("title"))
                    .setMessage(campaign.campaignPayload.optString("message"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                campaign.campaignState.showCount = campaign.campaignState.showCount + 1
                campaign.campaignState.lastShowTime = System.currentTimeMillis()
            }
        }.start()
    }

    /** Holds the live campaigns that the service sends and the module does not hold yet; a failed sync keeps those held. */
    private fun sync() {
        try {
            val live = JSONObject(URL("https://${ApiHosts.getApiHost()}/v3/campaigns/inapp/live").readText())
                .getJSONArray("campaigns")
            for (i in 0 until live.length()) {
                val json = live.getJSONObject(i)
                if (campaigns.any { it.campaignId == json.getString("campaign_id") }) continue
                campaigns.add(Campaign(json.getString("campaign_id"), json.getString("status"), json.getJSONObject("payload")).apply {
                    val trigger = json.getJSONObject("trigger")
                    triggerCondition = TriggerCondition(trigger.getString("event_name"), trigger.optJSONObject("condition") ?: JSONObject())
                })
            }
        } catch (e: Exception) {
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
        /** The campaigns that the module holds: those synced from the service. */
        @JvmField
        val campaigns = CopyOnWriteArrayList<Campaign>()
    }
}
