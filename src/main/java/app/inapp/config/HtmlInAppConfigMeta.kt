/*
 * Config metadata for an HTML campaign, which keeps its payload and derives the campaign id,
 * container id and orientations from it.
 */
package app.inapp.config

import app.inapp.containerIdOf
import inapp.campaign.BaseCampaignPayload

class HtmlInAppConfigMeta(instanceId: String, val campaignPayload: BaseCampaignPayload
) : InAppConfigMeta(
    instanceId, campaignPayload.campaignId, campaignPayload.containerIdOf(),
    campaignPayload.supportedOrientations
) {
    override fun toString(): String {
        return "HtmlInAppConfigMeta(campaignPayload=$campaignPayload, " + super.toString() + ")"
    }
}
