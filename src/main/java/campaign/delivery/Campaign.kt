/*
 * Holds one campaign. The identity, status and raw JSON payload are fixed at construction. Its
 * parsed details (type, trigger, delivery controls, state, expiry and notification) are mutable
 * and assigned after creation.
 */
package campaign.delivery

import org.json.JSONObject

class Campaign(
    val campaignId: String,
    val status: String,
    val campaignPayload: JSONObject,
) {

    /**
     * Starts at -1L until assigned.
     */
    var id: Long = -1L

    var campaignType: String = ""

    var triggerCondition: TriggerCondition = TriggerCondition("", JSONObject())

    var deliveryControls: DeliveryControls = DeliveryControls(0, 0, 0, false, 0, 0, false)

    var campaignState: CampaignState = CampaignState(0, 0)

    /**
     * Also starts at -1L, while lastUpdatedTime starts at 0.
     */
    var expiry: Long = -1L

    var lastUpdatedTime: Long = 0

    var notificationPayload: JSONObject? = null

    /**
     * Prints every property, including both full JSON payloads, so the output can be long.
     */
    override fun toString(): String {
        return "TriggerCampaign(campaignId='$campaignId', status='$status', campaignPayload=$campaignPayload, id=$id, campaignType='$campaignType', triggerCondition=$triggerCondition, deliveryControls=$deliveryControls, lastUpdatedTime=$lastUpdatedTime, campaignState=$campaignState, expiry=$expiry, notificationPayload=$notificationPayload)"
    }

}
