/*
 * Records two analytics events for RTT campaigns, one when a campaign is shown offline and one
 * when it is scheduled, each sent through AnalyticsManager under the SDK instance's id.
 */
package rtt

import analytics.AnalyticsManager
import android.content.Context
import campaign.delivery.Campaign
import events.EventParams
import model.SdkInstance

internal object RttAnalytics {

    /**
     * Receives the campaign id as read from the payload before showOfflineNotification appends its
     * display-unique suffix.
     */
    fun trackOfflineNotification(context: Context, sdkInstance: SdkInstance, campaignId: String) {
        val eventParams = EventParams()
        eventParams.put("gcm_campaign_id", campaignId)
            .build()
        AnalyticsManager.trackEvent(
            context,
            "NOTIFICATION_OFFLINE_MOE",
            eventParams,
            sdkInstance.instanceMeta.instanceId
        )
    }

    fun trackCampaignScheduled(context: Context, sdkInstance: SdkInstance, campaign: Campaign) {
        val eventParams = EventParams()
        eventParams.put("campaign_id", campaign.campaignId)
        eventParams.build()
        AnalyticsManager.trackEvent(
            context,
            "DT_CAMPAIGN_SCHEDULED",
            eventParams,
            sdkInstance.instanceMeta.instanceId
        )
    }
}
