/*
 * Builds SdkTask objects that wrap in-app work, each tagged with a fixed task id string and a
 * background flag. Building a task runs nothing: the lambda captures its arguments and runs only
 * when the task is executed, which the two schedule functions do at once through
 * sdkInstance.taskHandler. Several bodies fetch per-instance objects from InAppInstanceRegistry at
 * run time, so the first task to run for an id may be the one that creates them. The others build
 * a fresh handler, such as InAppShowHandler, on every run.
 */
package app.inapp

import android.app.Activity
import android.content.Context
import campaign.AppOpenHandler
import campaign.TestInAppShowTask
import campaign.UpdateCampaignState
import core.executor.SdkTask
import core.model.ActionData
import core.model.SdkInstance
import inapp.campaign.BaseCampaignPayload
import inapp.config.ConfigMeta
import inapp.entity.Campaign
import inapp.model.SessionTerminationMeta
import inapp.model.UpdateType
import inapp.position.CampaignPosition
import inapp.testing.TestCampaignData
import org.json.JSONObject

fun createTestEventSyncTask(context: Context, sdkInstance: SdkInstance) = SdkTask(
    taskId = "TEST_IN_APP_EVENT_SYNC_TASK",
    isBackground = false
) {
    InAppInstanceRegistry.getPresenter(sdkInstance).syncTestInAppEvents(context)
}

fun createTestSessionStartTask(
    context: Context,
    sdkInstance: SdkInstance,
    testInAppCampaignData: TestCampaignData,
    campaignAttributes: JSONObject
) = SdkTask(
    taskId = "TEST_IN_APP_SESSION_START_TASK",
    isBackground = true
) {
    // The controller receives the campaign data and attributes as captured at task creation; the
    // JSONObject is captured by reference, so changes made to it before the task runs are seen
    // here.
    InAppInstanceRegistry.getController(sdkInstance)
        .startTestInAppSession(context, testInAppCampaignData, campaignAttributes)
}

fun createTestSessionTerminationTask(
    context: Context,
    sdkInstance: SdkInstance,
    sessionTerminationMeta: SessionTerminationMeta
) = SdkTask(
    taskId = "TEST_IN_APP_SESSION_TERMINATION_TASK",
    isBackground = true
) {
    InAppInstanceRegistry.getPresenter(sdkInstance)
        .terminateTestInAppSession(context, sessionTerminationMeta)
}

fun createUpdateCampaignStateTask(
    context: Context,
    sdkInstance: SdkInstance,
    updateType: UpdateType,
    campaignId: String
) = SdkTask(
    taskId = "INAPP_UPDATE_CAMPAIGN_STATE_TASK",
    isBackground = false
) {
    UpdateCampaignState(
        context = context,
        sdkInstance = sdkInstance,
        updateType = updateType,
        campaignId = campaignId,
        isAsync = false
    ).update()
}

fun createUploadStatsTask(
    context: Context,
    sdkInstance: SdkInstance
) = SdkTask(
    taskId = "INAPP_UPLOAD_STATS_TASK",
    isBackground = true
) {
    InAppInstanceRegistry.getRepository(sdkInstance)
        .uploadStats(context)
}

/**
 * Unlike the create functions, this both builds and submits the task; the task holds the activity
 * reference until it runs.
 */
fun scheduleRerenderOnOrientationChange(activity: Activity, sdkInstance: SdkInstance) {
    sdkInstance.taskHandler
        .execute(createRerenderInAppTask(activity, sdkInstance))
}

fun createFetchInAppMetaTask(context: Context, sdkInstance: SdkInstance) = SdkTask(
    taskId = "FETCH_IN_APP_META_TASK",
    isBackground = true
) {
    AppOpenHandler(context, sdkInstance).onAppOpen()
}

/**
 * Submits the task from createShowTestInAppTask for campaignId straight away.
 */
fun scheduleTestInAppShowTask(context: Context, sdkInstance: SdkInstance, campaignId: String) {
    sdkInstance.taskHandler.execute(createShowTestInAppTask(context, sdkInstance, campaignId))
}

fun createShowDelayedInAppTask(
    context: Context,
    sdkInstance: SdkInstance,
    campaign: Campaign,
    payload: BaseCampaignPayload,
    configMeta: ConfigMeta?
) = SdkTask(
    taskId = "SHOW_DELAYED_IN_APP_TASK",
    isBackground = false
) {
    // configMeta may be null and is forwarded unchanged, as in the trigger-based task.
    InAppShowHandler(context, sdkInstance).showDelayedInApp(campaign, payload, configMeta)
}

fun createRerenderInAppTask(
    activity: Activity,
    sdkInstance: SdkInstance
) = SdkTask(
    taskId = "RE_RENDER_INAPP_ON_ORIENTATION_CHANGE",
    isBackground = false
) {
    // Uses the shared UiState instance rather than a registry entry, so nothing here is keyed by
    // instanceId.
    UiState.getInstance().reRenderInApp(activity, sdkInstance)
}

fun createInAppShowTask(
    context: Context,
    sdkInstance: SdkInstance
) = SdkTask("INAPP_SHOW_TASK", true) {
    InAppShowHandler(context, sdkInstance).showGeneralInApp()
}

fun createShowNudgeTask(
    context: Context,
    sdkInstance: SdkInstance,
    inAppPosition: CampaignPosition
) = SdkTask("INAPP_SHOW_NUDGE_TASK", false) {
    // inAppPosition is forwarded to showNudge; the handler is built per run like in the other show
    // tasks.
    InAppShowHandler(context, sdkInstance).showNudge(inAppPosition)
}

fun createShowTestInAppTask(
    context: Context,
    sdkInstance: SdkInstance,
    campaignId: String
) = SdkTask("INAPP_SHOW_TEST_INAPP_TASK", true) {
    TestInAppShowTask(context, sdkInstance, campaignId).show()
}

fun createTriggerBasedInAppTask(
    context: Context,
    sdkInstance: SdkInstance,
    event: ActionData,
    configMeta: ConfigMeta?
) = SdkTask(
    taskId = "INAPP_CHECK_AND_SHOW_TRIGGER_BASED_TASK",
    isBackground = false
) {
    // The event is captured by reference when the task is created and is read only when the task
    // runs.
    InAppShowHandler(context, sdkInstance).showTriggeredInApp(event, configMeta)
}
