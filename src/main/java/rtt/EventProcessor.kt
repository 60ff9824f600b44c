/*
 * Decides, for one tracked event of one SDK instance, whether a real-time trigger notification
 * should be shown. processEvent passes the event through a chain of gates built on the repository
 * and TriggerEvaluator: enough time since the last sync, a matching trigger event, then an
 * eligible campaign. It then asks the repository for user segment data and hands the campaign to
 * PushProcessor, either for offline display or to be shown or scheduled with a new payload. Any
 * exception is logged and swallowed.
 */
package rtt

import logger.Logger
import android.content.Context
import model.ActionData
import model.SdkInstance
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import core.utils.TimeUtils
import rtt.repository.RttRepository

internal class EventProcessor(private val sdkInstance: SdkInstance) {

    private val tag = "RTT_2.6.1_EventProcessor"

    fun processEvent(
        context: Context,
        event: ActionData,
    ) {
        try {
            sdkInstance.logger.log { "$tag processEvent() : event: " + event.eventName }
            val repository: RttRepository = RttControllerFactory.getRepository(context, sdkInstance)
            val evaluator = TriggerEvaluator(sdkInstance.logger)
            // Proceeds only when lastSyncTime plus the sync interval is strictly before now: with
            // lastSyncTime 1000 and interval 500, now 1600 passes but now 1500 does not.
            if (evaluator.hasElapsed(repository.lastSyncTime, repository.getSyncInterval(), TimeUtils.currentTimeMillis())) {
                sdkInstance.logger.log { "$tag processEvent() : Trigger Events: " + repository.getTriggerEvents().events }
                if (evaluator.containsTriggerEvent(repository.getTriggerEvents().events, event.eventName)) {
                    val campaign = repository.findEligibleCampaign(event)
                    if (campaign != null) {
                        sdkInstance.logger.log { "$tag processEvent() : Eligible campaign $campaign" }
                        val uisData = repository.getUisData(campaign, event)
                        // Without segment data the campaign goes down the offline path with its
                        // stored payload, and no segment check is made.
                        if (uisData == null) {
                            PushProcessor(sdkInstance).processOfflineNotification(context, campaign)
                            return
                        }
                        // Both flags must be true and the payload must be non-empty; the new
                        // payload replaces the campaign's own before display, and otherwise
                        // nothing is shown.
                        if (uisData.isUserInSegment && uisData.shouldShowNotification) {
                            if (uisData.notificationPayload != null && uisData.notificationPayload.length() != 0) {
                                campaign.updatePayload(uisData.notificationPayload)
                                PushProcessor(sdkInstance).showNotificationOrScheduleNotification(context, campaign)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // NetworkRequestDisabledException is logged without its stack trace, and every other
            // exception is logged with it.
            if (e is NetworkRequestDisabledException) {
                sdkInstance.logger.log(1) { "$tag processEvent() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(1, e) { "$tag processEvent() : " }
            }
        }
    }
}
