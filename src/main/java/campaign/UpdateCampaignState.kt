/*
 * Records one display of a stored campaign. It looks the campaign up by id and, when selfHandled
 * is set, requires the SELF_HANDLED template. It then raises the shown count, stamps the
 * last-shown time and flushes the repository. A missing record ends the update quietly. Times come
 * from TimeUtils in seconds.
 */
package campaign

import android.content.Context
import app.inapp.InAppInstanceRegistry
import app.trigger.CampaignMapper
import app.trigger.DeliveryHandler
import sdk.SdkInstance
import core.utils.TimeUtils
import types.UpdateType
import model.CampaignState

internal class UpdateCampaignState(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val updateType: UpdateType,
    private val campaignId: String,
    private val selfHandled: Boolean
) {
    private val logTag = "InApp_8.0.0_UpdateCampaignState"

    fun update() {
        try {
            sdkInstance.logger.print {
                "$logTag update() : Update State: $updateType, Campaign-id:$campaignId"
            }

            val currentTime = TimeUtils.getCurrentTimeSeconds()

            val repository: DeliveryHandler = InAppInstanceRegistry.getDeliveryHandler(
                context = context,
                sdkInstance = sdkInstance
            )

            // Fetch stored campaign
            val campaignDAO = repository.getCampaignRecord(campaignId = campaignId) ?: return

            // Convert to campaign payload
            val campaign = CampaignMapper().toCampaign(campaignDAO)

            // When selfHandled is false, this check is skipped and a campaign with any template is
            // updated.
            if (selfHandled && campaign.campaignMeta.templateType != "SELF_HANDLED") {
                sdkInstance.logger.print {
                    "$logTag update() : Expected template type was self-handled. Not a self handled campaign will ignore update."
                }
                return
            }

            // The global last-update time is written before the campaign state, so it changes even
            // if the state write affects no rows.
            repository.setLastUpdateTime(currentTime)

            // For example, a stored count of 3 becomes 4 and lastShown becomes now. lastUpdated is
            // carried over unchanged from the stored state.
            val toUpdate = CampaignState(
                count = campaign.state.count + 1,
                lastShown = currentTime,
                lastUpdated = campaign.state.lastUpdated
            )

            // Campaigns updated based on campaign-id
            val numberOfAffectedRows = repository.updateCampaignState(
                campaignState = toUpdate,
                campaignId = campaign.campaignMeta.campaignId
            )

            repository.flush()

            sdkInstance.logger.print {
                "$logTag update() : State Updates: $campaignId, Count: $numberOfAffectedRows"
            }

        } catch (e: Exception) {
            // Only Exception is caught here, so an Error still propagates, unlike the Throwable
            // catch in AppOpenHandler.
            sdkInstance.logger.log(1, e) { "$logTag update() : " }
        }
    }
}
