package rtt

import android.content.Context
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import model.ActionData
import model.SdkInstance
import tasks.SdkTask
import core.utils.TimeUtils

/**
 *
 * Uses [TriggerEvaluator] to decide when campaigns are synced
 * and [EventProcessor] to process tracked events.
 */
class RttController(private val sdkInstance: SdkInstance) {

    private val tag = "RTT_2.6.1_RttController"

    private val rttEventHandler = EventProcessor(sdkInstance)

    /**
     * Set only after a sync succeeds; it is held in memory, so it starts false again for every new
     * controller.
     */
    private var syncCompleted: Boolean = false

    /**
     * This method is used to delete all the stored campaign data
     *
     * @param context context
     */
    fun clearData(context: Context) {
        // Failures while clearing are logged and swallowed, so callers never see an exception.
        return try {
            sdkInstance.logger.log { "$tag clearData() : " }
            val repository = RttControllerFactory.getRepository(context, sdkInstance)

            repository.clearData()
        } catch (exception: Throwable) {
            sdkInstance.logger.logException(1, exception) { "$tag clearData() : " }
        }
    }

    /**
     *
     * Submits a task that passes the event to [EventProcessor].
     *
     * @param context
     * @param event [ActionData]
     */
    fun showRtt(context: Context, event: ActionData) {
        sdkInstance.taskManager.submit(
            SdkTask("RTT_SHOW_RTT", false,
                job = {
                    rttEventHandler.processEvent(context, event)
                })
        )
    }

    /**
     * Syncs the campaigns if [TriggerEvaluator] reports that a sync is due.
     *
     * @param context context
     * @param forceSyncRtt `true` for forced syncRtt
     */
    fun syncIfRequired(context: Context, forceSyncRtt: Boolean) {
        // The sync decision combines whether a sync already completed in this controller, the
        // stored last sync time, the current time and the force flag.
        val triggerSync = TriggerEvaluator(sdkInstance.logger).isSyncDue(
            syncCompleted,
            RttControllerFactory.getRepository(context, sdkInstance).lastSyncTime,
            TimeUtils.getCurrentTimeMillis(),
            forceSyncRtt
        )
        if (triggerSync) {
            scheduleCampaignSync(context)
        }
    }

    /**
     * Method to trigger a campaign sync now.
     *
     * @param context context
     */
    fun syncCampaignsNow(context: Context) {
        scheduleCampaignSync(context)
    }

    /**
     * Performs logout steps
     * 1. Clears stored data
     *
     * @param context context
     */
    fun onLogout(context: Context) {
        // Logout does the same as clearData: all stored campaign data for this instance is
        // removed.
        return try {
            sdkInstance.logger.log { "$tag onLogout() : " }
            val repository = RttControllerFactory.getRepository(context, sdkInstance)

            repository.clearData()
        } catch (exception: Throwable) {
            sdkInstance.logger.logException(1, exception) { "$tag onLogout() : " }
        }
    }

    /**
     * Submits a task that syncs the rtt Campaigns
     *
     * @param context context
     */
    private fun scheduleCampaignSync(context: Context) {
        sdkInstance.taskManager.submit(SdkTask(
            "RTT_CAMPAIGN_SYNC",
            postExecutePriority = true,
            job = {
                try {
                    RttControllerFactory.getRepository(context, sdkInstance).syncCampaigns()
                    // Only a sync that returns without throwing marks the sync as completed.
                    syncCompleted = true
                } catch (throwable: Throwable) {
                    when (throwable) {
                        is NetworkRequestDisabledException -> {
                            sdkInstance.logger.log(1) {
                                "$tag syncCampaigns() : Account or SDK Disabled."
                            }
                        }
                        else -> {
                            sdkInstance.logger.logException(1, throwable) {
                                "$tag syncCampaigns() : "
                            }
                        }
                    }
                }
            }
        ))
    }
}
