/*
 * Declares the shared read-only fields of an in-app campaign payload as abstract properties that
 * each subclass must supply. The constructor parameters are not stored here, so a subclass passes
 * them to super and also assigns its own overriding properties. The payload parameter has no
 * abstract counterpart, so each subclass decides how to keep and expose it.
 */
package inapp.campaign

import com.moengage.inapp.model.CampaignContext
import org.json.JSONObject
import com.moengage.inapp.model.enums.CampaignType

abstract class BaseCampaignPayload (
    campaignId: String,
    campaignName: String,
    templateType: String,
    dismissInterval: Long,
    payload: JSONObject,
    campaignContext: CampaignContext,
    inAppType: CampaignType,
    supportedOrientations: Set<*>,
) {
    abstract val campaignId: String
    abstract val campaignName: String
    abstract val templateType: String
    abstract val dismissInterval: Long
    abstract val campaignContext: CampaignContext
    abstract val inAppType: CampaignType
    abstract val supportedOrientations: Set<*>
}
