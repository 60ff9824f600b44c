/*
 * Carries a native in-app campaign: the shared campaign fields plus either layout data (primary
 * container, alignment, position) or a custom payload string. Two secondary constructors build the
 * two shapes: one takes a primary container and a chosen position, the other takes a custom
 * payload string with no container and position ANY. Both forward to the full constructor, which
 * passes the values to the base class and then sets every property here. The raw JSON is private
 * and is read only through getCampaignPayload.
 */
package inapp.campaign

import com.moengage.inapp.internal.model.PrimaryContainer
import com.moengage.inapp.model.CampaignContext
import com.moengage.inapp.model.enums.Alignment
import com.moengage.inapp.model.enums.CampaignPosition
import com.moengage.inapp.model.enums.CampaignType
import org.json.JSONObject

class NativeCampaignPayload : BaseCampaignPayload {
    override val campaignId: String
    override val campaignName: String
    override val templateType: String
    override val dismissInterval: Long
    private val payload: JSONObject
    override val campaignContext: CampaignContext
    override val inAppType: CampaignType
    override val supportedOrientations: Set<*>
    /**
     * Null when the custom-payload constructor was used.
     */
    val primaryContainer: PrimaryContainer?
    val alignment: Alignment
    /**
     * Null when the primary-container constructor was used.
     */
    val customPayload: String?
    val position: CampaignPosition

    /**
     * Builds a container-based campaign, so customPayload becomes null. Its parameter order
     * differs from the other constructors (primaryContainer comes third, alignment fifth), so
     * check positional calls against this signature.
     */
    constructor(
        campaignId: String,
        campaignName: String,
        primaryContainer: PrimaryContainer,
        templateType: String,
        alignment: Alignment,
        dismissInterval: Long,
        campaignPayload: JSONObject,
        campaignContext: CampaignContext,
        inAppType: CampaignType,
        supportedOrientations: Set<Any?>,
        position: CampaignPosition
    ) : this(campaignId, campaignName, templateType, dismissInterval, campaignPayload, campaignContext, inAppType, supportedOrientations, primaryContainer, alignment, null, position)

    /**
     * Builds a custom-payload campaign with no primary container and position fixed to ANY. Here
     * alignment comes before templateType, unlike in the other constructors.
     */
    constructor(
        campaignId: String,
        campaignName: String,
        alignment: Alignment,
        templateType: String,
        dismissInterval: Long,
        campaignPayload: JSONObject,
        customPayload: String,
        campaignContext: CampaignContext,
        inAppType: CampaignType,
        supportedOrientations: Set<Any?>,
    ) : this(
        campaignId,
        campaignName,
        templateType,
        dismissInterval,
        campaignPayload,
        campaignContext,
        inAppType,
        supportedOrientations,
        null,
        alignment,
        customPayload,
        CampaignPosition.ANY
    )

    /**
     * Full constructor that both secondary constructors delegate to. The base class does not keep
     * the values it receives, so each property must still be assigned below or the class would not
     * compile.
     */
    constructor(
        campaignId: String,
        campaignName: String,
        templateType: String,
        dismissInterval: Long,
        campaignPayload: JSONObject,
        campaignContext: CampaignContext,
        inAppType: CampaignType,
        supportedOrientations: Set<*>,
        primaryContainer: PrimaryContainer?,
        alignment: Alignment,
        customPayload: String?,
        position: CampaignPosition,
    ) : super(
        campaignId,
        campaignName,
        templateType,
        dismissInterval,
        campaignPayload,
        campaignContext,
        inAppType,
        supportedOrientations
    ) {
        this.campaignId = campaignId
        this.campaignName = campaignName
        this.templateType = templateType
        this.dismissInterval = dismissInterval
        payload = campaignPayload
        this.campaignContext = campaignContext
        this.inAppType = inAppType
        this.supportedOrientations = supportedOrientations
        this.primaryContainer = primaryContainer
        this.alignment = alignment
        this.customPayload = customPayload
        this.position = position
    }

    /**
     * Returns the stored JSONObject itself, so any change a caller makes to it also changes this
     * payload.
     */
    fun getCampaignPayload(): JSONObject {
        return payload
    }

    /**
     * Includes the whole JSON payload, so the string grows with the payload size.
     */
    override fun toString(): String {
        return "NativeCampaignPayload{" +
                "campaignId=" + campaignId +
                ",campaignName=" + campaignName +
                ",templateType=" + templateType +
                ",dismissInterval=" + dismissInterval +
                ",payload=" + getCampaignPayload() +
                ",campaignContext=" + campaignContext +
                ",inAppType=" + inAppType +
                ",supportedOrientations=" + supportedOrientations +
                ",primaryContainer=" + primaryContainer +
                ",alignment=" + alignment +
                ",customPayload=" + customPayload +
                ",position=" + position +
                "}"
    }
}
