/*
 * Holds one campaign's stored record: ids, type, status and template strings, timing and
 * impression limits, and a serialized meta payload. Only lastShownTime and state can change after
 * construction.
 */
package inapp.campaign

import campaign.delivery.CampaignState

class CampaignRecord(
    var lastShownTime: Long,
    val campaignId: String,
    val campaignType: String,
    val status: String,
    val templateType: String,
    var state: CampaignState,
    val delayMillis: Long,
    val expiryTime: Long,
    val sessionCount: Long,
    val maxImpressions: Long,
     val metaPayload: String,
)
