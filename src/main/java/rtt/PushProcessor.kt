package rtt

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import campaign.delivery.Campaign
import com.moengage.pushbase.internal.q_2
import com.moengage.rtt.internal.RttReceiver
import model.SdkInstance
import org.json.JSONException
import org.json.JSONObject
import core.utils.CoreUtils
import core.utils.TimeUtils
import java.util.Calendar
import java.util.TimeZone

internal class PushProcessor(private val sdkInstance: SdkInstance) {

    private val tag = "RTT_2.6.1_PushProcessor"

    internal fun showCampaignFromPayload(
        context: Context,
        campaignId: String,
        payloadString: String,
        isOfflineNotification: Boolean
    ) {
        if (campaignId.isBlank() || payloadString.isBlank()) {
            // invalid payload
            return
        }
        val campaign = RttControllerFactory.getRepository(context, sdkInstance)
            .getCampaign(campaignId)

        // A campaign whose expiry time is already past the current time is dropped without being
        // shown or tracked.
        if (campaign == null || campaign.expiryTime < TimeUtils.getCurrentTimeMillis()) {
            // campaign not found or has expired
            return
        }
        campaign.payload = JSONObject(payloadString)
        // For an offline notification this displays the campaign here, and when the campaign is
        // deliverable showOfflineNotification calls showNotification itself.
        if (isOfflineNotification)
            showOfflineNotification(context, campaign)
        else
            showNotification(context, campaign)
    }

    /**
     *
     * Hands the campaign payload to the push module for display
     * and marks the campaign as shown.
     * @param campaign [Campaign]
     */
    private fun showNotification(context: Context, campaign: Campaign) {
        // A campaign without a payload is neither handed to the push module nor marked shown.
        val payloadBundle = CoreUtils.jsonToBundle(campaign.payload ?: return)
        q_2.b.a()
            .n(context, payloadBundle)
        val rttRepository = RttControllerFactory.getRepository(context, sdkInstance)
        rttRepository.markShown(campaign, TimeUtils.getCurrentTimeMillis())
    }

    /**
     *
     * Schedules the offline notification if it has a delay,
     * otherwise tries to display it offline.
     *
     * @param context [Context]
     * @param campaign [Campaign]
     */
    internal fun processOfflineNotification(context: Context, campaign: Campaign) {
        // Any exception from scheduling or the offline display is logged here rather than rethrown
        // to the caller.
        try {
            when {
                campaign.deliveryConfig.delay > 0 -> {
                    scheduleNotification(context, campaign, isOfflineNotification = true)
                }
                else -> showOfflineNotification(context, campaign)
            }
        } catch (exception: Exception) {
            sdkInstance.logger.logException(1, exception) {
                "$tag processOfflineNotification() : "
            }
        }
    }

    /**
     *
     * Checks if the notification has delay, if it does then schedules it.
     * If it does not have a delay then displays the notification
     *
     * @param campaign [Campaign]
     */
    internal fun showNotificationOrScheduleNotification(context: Context, campaign: Campaign) {
        sdkInstance.logger.log {
            "$tag showNotificationOrScheduleNotification() : $campaign"
        }
        // Without a payload there is nothing to schedule or display, so the campaign is dropped
        // here.
        campaign.payload ?: run {
            sdkInstance.logger.log {
                "$tag showNotificationOrScheduleNotification() : payload empty, cannot show campaign."
            }
            return
        }
        when {
            campaign.deliveryConfig.delay > 0 -> {
                scheduleNotification(context, campaign, isOfflineNotification = false)
            }
            else -> showNotification(context, campaign)
        }
    }

    /**
     * Sets notification to be displayed on the device
     *
     * @param campaign [Campaign]
     * @param isOfflineNotification [Boolean]
     */
    private fun scheduleNotification(
        context: Context,
        campaign: Campaign,
        isOfflineNotification: Boolean
    ) {
        try {
            sdkInstance.logger.log {
                "$tag scheduleNotification() : Scheduling: $campaign"
            }
            // The payload is sent as a string extra, so a campaign without one is never scheduled
            // or tracked as scheduled.
            campaign.payload ?: return
            RttAnalytics.trackCampaignScheduled(context, sdkInstance, campaign)
            // create an alarm
            val intent = Intent(context, RttReceiver::class.java)
            intent.action = "MOE_ACTION_SHOW_NOTIFICATION"
            intent.putExtra("MOE_CAMPAIGN_ID", campaign.campaignId)
            intent.putExtra("MOE_NOTIFICATION_PAYLOAD", campaign.payload.toString())
            intent.putExtra("isOffline", isOfflineNotification)
            intent.putExtra("moe_app_id", sdkInstance.instanceMeta.instanceId)
            val pendingIntent = CoreUtils.getBroadcastIntent(
                context,
                TimeUtils.getCurrentTimeMillis().toInt(),
                intent
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The trigger time is the current time plus the campaign delay, e.g. a delay of 60000
            // fires about one minute after scheduling.
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                TimeUtils.getCurrentTimeMillis() + campaign.deliveryConfig.delay,
                pendingIntent
            )
        } catch (exception: Exception) {
            sdkInstance.logger.logException(1, exception) { "$tag scheduleNotification() : " }
        }
    }

    /**
     * Displays the push notification offline if the campaign is currently
     * eligible for delivery
     *
     * @param campaign [Campaign]
     */
    @Throws(JSONException::class)
    private fun showOfflineNotification(context: Context, campaign: Campaign) {
        sdkInstance.logger.log {
            "$tag showOfflineNotification() : Will try to show notification offline. $campaign"
        }

        campaign.payload ?: return
        val evaluator = TriggerEvaluator(sdkInstance.logger)
        // Hour and minute are read in GMT, so the DND window from the repository is compared
        // against GMT time, not the device's local time.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val isDeliverable = evaluator.isEligibleForDelivery(
            campaign,
            RttControllerFactory.getRepository(context, sdkInstance).getDndConfig(),
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE]
        )

        if (isDeliverable) {
            campaign.payload?.put("shownOffline", true)
            // The original campaign id is kept here so the analytics event reports it rather than
            // the suffixed id written back below.
            val campaignId = campaign.payload?.getString("gcm_campaign_id") ?: return
            // makes the campaign id unique for this display
            campaign.payload?.put(
                "gcm_campaign_id",
                campaignId + "DTSDK" + TimeUtils.getCurrentTimeMillis()
            )
            RttAnalytics.trackOfflineNotification(context, sdkInstance, campaignId)
            showNotification(context, campaign)
        }
    }
}
