/*
 * Config metadata for a nudge campaign, which adds its screen position to the base fields passed
 * through unchanged.
 */
package app.inapp.config

import com.moengage.inapp.model.enums.CampaignPosition

class NudgeConfigMeta(
    instanceId: String, campaignId: String, containerId: Int,
    supportedOrientations: Set<Int>, val position: CampaignPosition
) : InAppConfigMeta(
    instanceId, campaignId, containerId, supportedOrientations
) {
    override fun toString(): String {
        return "NudgeConfigMeta(position=$position, " + super.toString() + ")"
    }
}
