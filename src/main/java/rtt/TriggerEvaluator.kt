/*
 * Holds the checks that decide whether an RTT campaign may be shown and whether a sync is due. The
 * current time and clock values are passed in, so most results depend only on the arguments.
 * isSyncDue also reads the registered instances, and isDndActive hands the time window to
 * DndChecker. The logger is used only to record why canShowTriggerMessage rejects a campaign.
 */
package rtt

import logger.Logger
import campaign.delivery.Campaign
import campaign.delivery.DndTime
import sdk.instance.DndChecker
import sdk.instance.SdkInstanceManager
import rtt.SdkInstanceUtils.getMaxSyncTime

internal class TriggerEvaluator(private val logger: Logger) {
    private val tag = "RTT_2.6.1_Evaluator"

    /**
     * Checks run in order: type "general", not expired and status "active", updated recently
     * enough, minimum delay since last shown, then shown count under the cap; the first failing
     * check returns false.
     */
    fun canShowTriggerMessage(campaign: Campaign, maxNotUpdatedDuration: Long, currentTime: Long): Boolean {
        if (campaign.campaignType != "general") {
            logger.log(3) { "$tag canShowTriggerMessage() : ${campaign.campaignId} is not of type general. Cannot show" }
            return false
        }
        val expiry: Long = campaign.expiry
        val isActive: Boolean = campaign.status == "active"
        if (expiry < currentTime || !isActive) {
            logger.log(3) { "$tag canShowTriggerMessage() : ${campaign.campaignId} is no longer active cannot show" }
            return false
        }
        // A maxNotUpdatedDuration of 0 turns this staleness check off; with lastUpdatedTime 100,
        // duration 50 and now 200, 150 < 200 rejects the campaign.
        if (campaign.campaignState.lastUpdatedTime + maxNotUpdatedDuration < currentTime && maxNotUpdatedDuration != 0L) {
            logger.log(3) { "$tag canShowTriggerMessage() : ${campaign.campaignId} has not been updated in a " + "while. Cannot show without update" }
            return false
        }
        // With lastShownTime 1000, minimumDelay 300 and now 1200, 1300 > 1200 rejects the
        // campaign; at now 1300 it passes.
        if (campaign.campaignState.lastShownTime + campaign.deliveryConfig.minimumDelay > currentTime) {
            logger.log(3) { "$tag canShowTriggerMessage() : ${campaign.campaignId} was shown recently. Cannot show now" }
            return false
        }
        // A shownCount equal to -9090909 skips the cap; otherwise shownCount at or above
        // maxShownCount rejects.
        if (campaign.campaignState.shownCount != (-9090909).toLong() && campaign.campaignState.shownCount >= campaign.deliveryConfig.maxShownCount) {
            logger.log(3) { "canShowTriggerMessage() : ${campaign.campaignId} has been shown maximum number of times. Cannot be shown" + " again" }
            return false
        }
        return true
    }

    fun isEligibleForDelivery(message: Campaign, dndTime: DndTime, hours: Int, minutes: Int): Boolean {
        // All three must hold: a non-empty payload, an eligible campaign state, and the given hour
        // and minute outside the DND window.
        return !isPayloadEmpty(message) && message.campaignState.isEligible && !isDndActive(dndTime, hours, minutes)
    }

    fun isDndActive(dndTime: DndTime, hours: Int, minutes: Int): Boolean {
        val dndChecker = DndChecker()
        return dndChecker.isWithinDnd(dndTime.startTime, dndTime.endTime, hours, minutes)
    }

    fun isPayloadEmpty(message: Campaign): Boolean {
        return message.payload == null || message.payload?.length() == 0
    }

    fun containsTriggerEvent(eventSet: Set<String>, eventName: String): Boolean {
        return eventSet.contains(eventName)
    }

    fun isSyncDue(lastSync: Boolean, lastSyncTime: Long, currentTime: Long, first: Boolean): Boolean {
        // On the first sync a fixed lag is used, and otherwise the largest sync time across
        // instances; with lastSync false the sync is always due.
        val timeLag: Long = if (first) {
            900000
        } else {
            getMaxSyncTime(
                SdkInstanceManager.instanceMap
            )
        }
        return !lastSync || lastSyncTime + timeLag < currentTime
    }

    /**
     * The comparison is strict, so when lastTime + diff equals currentTime the interval has not
     * yet elapsed.
     */
    fun hasElapsed(lastTime: Long, diff: Long, currentTime: Long): Boolean {
        return lastTime + diff < currentTime
    }
}
