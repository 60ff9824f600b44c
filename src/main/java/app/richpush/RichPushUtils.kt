/*
 * Helpers for rich push notifications: clearing the notifications of active template campaigns,
 * picking layouts by device manufacturer, building the cleared-notification intent and the pending
 * intent, and formatting text and time. clearNotificationsSafely wraps the clearing so that any
 * failure is logged instead of thrown. Both layout choosers compare the upper-cased manufacturer
 * name against a list. Most helpers report their choice through sdkInstance.logger.
 */
@file:JvmName("RichPushUtils")

package app.richpush

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Spanned
import android.text.format.DateFormat
import androidx.core.text.HtmlCompat
import com.moengage.pushbase.internal.MoEPushWorker
import com.moengage.pushbase.internal.e_2
import com.moengage.pushbase.internal.q_2
import com.moengage.pushbase.internal.w_2
import core.utils.CoreUtils
import coreutils.DeviceUtils
import app.model.MetaData
import pushmeta.TemplateMeta
import pushpayload.MessagePayload
import app.ads.template.Template
import remoteconfig.RemoteConfig
import sdkcore.SdkInstance
import java.util.Calendar

/**
 * Gets the active template campaigns for this SDK instance. For each one, it cancels the posted
 * notification by tag and fixed id, then hands the campaign to NotificationCanceller.
 */
fun clearNotificationsAndCancelAlarms(context: Context, sdkInstance: SdkInstance) {
    var notificationId: String?
    val activeTemplateCampaigns =
        q_2.b.a().j(context, sdkInstance)
    sdkInstance.logger
        .log(
            message = { "RichPush_5.0.0_RichPushUtils clearNotificationsAndCancelAlarms() : active template campaigns: ${activeTemplateCampaigns.size}" },
        )
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    for (templateCampaign in activeTemplateCampaigns) {
        notificationId = w_2.n(templateCampaign)
        // A blank id is only logged. That campaign is not cancelled and is not passed to
        // NotificationCanceller.
        if (notificationId.isBlank()) {
            sdkInstance.logger.log(message = { "RichPush_5.0.0_RichPushUtils clearNotificationsAndCancelAlarms() : NotificationId is Blank" })
        } else {
            // NotificationManager matches on both the tag and the id, so a notification posted
            // under another id stays visible.
            notificationManager.cancel(notificationId, 17987)
            NotificationCanceller.clearNotification(context, templateCampaign, sdkInstance)
        }
    }
}

/**
 * returns if the current android version is android 12 or higher
 */
fun isAndroid12OrAbove(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}

@Throws(PackageManager.NameNotFoundException::class)
fun getAppName(context: Context): String {
    val packageManager = context.packageManager
    val info = packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    )
    // The lookup throws NameNotFoundException, as declared, if the package is not found.
    return packageManager.getApplicationLabel(info) as String
}

/**
 * Returns smallLayoutId when the device manufacturer, upper-cased, is in the blocked list, and
 * defaultLayoutId otherwise. The list is compared against the upper-cased name, so it must hold
 * upper-case entries.
 */
fun getDecoratedStyleTemplateLayout(
    smallLayoutId: Int,
    defaultLayoutId: Int,
    sdkInstance: SdkInstance
): Int {
    var layoutId = smallLayoutId
    val blockedManufacturerList = getBlockedManufacturers()
    val deviceManufacturer = DeviceUtils.deviceManufacturer()
    if (blockedManufacturerList.contains(deviceManufacturer.uppercase())) {
        sdkInstance.logger.log(message = { "RichPush_5.0.0_RichPushUtils getDecoratedStyleTemplateLayout(): Small layout selected" })
    } else {
        sdkInstance.logger.log(message = { "RichPush_5.0.0_RichPushUtils getDecoratedStyleTemplateLayout(): Default layout selected" })
        layoutId = defaultLayoutId
    }
    return layoutId
}

fun fromHtmlString(string: String): Spanned {
    // Compact mode separates block-level elements with a single line break.
    return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun getNotificationClearedIntent(
    context: Context,
    metaData: MetaData,
    template: Template
): Intent {
    // Targets MoEPushWorker. The intent carries the payload extras, the serialized template meta
    // and the cleared action.
    val intent = Intent(context, MoEPushWorker::class.java)
    intent.putExtras(metaData.payload.toBundle())
    intent.putExtra(
        "moe_template_meta",
        e_2.c(
            TemplateMeta(
                template.getTemplateId(),
                -1,
                -1
            )
        )
    )
    intent.action = "ACTION_NOTIFICATION_CLEARED"
    return intent
}

fun getTemplateLayout(bigSmallId: Int, bigStyleId: Int, sdkInstance: SdkInstance): Int {
    // The big style id is returned only when the manufacturer is on the remote-config blocklist.
    // Otherwise bigSmallId is returned.
    if (isBigLayoutEnabled(sdkInstance.remoteConfig)) {
        sdkInstance.logger.log(message = { "RichPush_5.0.0_RichPushUtils getTemplateLayout() : Big layout selected" })
        return bigStyleId
    }
    sdkInstance.logger.log(message = { "RichPush_5.0.0_RichPushUtils getTemplateLayout() : Big small selected" })
    return bigSmallId
}

fun getCurrentTimeString(): String {
    // "hh" is the 12-hour hour padded to two digits, and "aaa" is the AM/PM marker. For example,
    // 14:05 formats as "02:05 PM".
    return DateFormat.format("hh:mm aaa", Calendar.getInstance().time) as String
}

/**
 * Safely clears the notifications of the active template campaigns,
 * logging any error instead of throwing it.
 */
fun clearNotificationsSafely(context: Context, sdkInstance: SdkInstance) {
    try {
        clearNotificationsAndCancelAlarms(context, sdkInstance)
    } catch (e: Throwable) {
        sdkInstance.logger.log(logLevel = 1, message = { "RichPush_5.0.0_RichPushUtils onLogout() : " }, th = e)
    }
}

fun isBigLayoutEnabled(remoteConfig: RemoteConfig): Boolean {
    val blockedManufacturerList = remoteConfig.pushConfig.manufacturerBlocklist
    val deviceManufacturer = DeviceUtils.deviceManufacturer()
    // The comparison is case-sensitive against the upper-cased name. The remote-config list must
    // therefore hold upper-case entries to match.
    return blockedManufacturerList.contains(deviceManufacturer.uppercase())
}

fun isTemplateSupported(payload: MessagePayload, sdkInstance: SdkInstance): Boolean {
    val richPushEvaluator = RichPushEvaluator(sdkInstance.logger)
    // The && short-circuits, so no evaluator check runs when templates are disabled in the
    // metadata. The result is logged before it is returned.
    val isTemplateSupported =
        payload.metaData.isTemplateEnabled() && richPushEvaluator.isSupportedPayload(payload)
    sdkInstance.logger
        .log(
            message = { "RichPush_5.0.0_RichPushUtils isTemplateSupported() : Template Supported? $isTemplateSupported" },
        )
    return isTemplateSupported
}

fun attachPendingIntent(context: Context, metaData: MetaData, finalIntent: Intent) {
    // The extra flag value is OR-ed onto the shared flags from CoreUtils.
    val pendingIntent = CoreUtils.getPendingIntent(
        context, CoreUtils.getPendingIntentFlags() or 501, finalIntent
    )
    // Changes metaData's builder in place. Nothing is returned.
    metaData.builder.setPendingIntent(pendingIntent)
}
