package app.richpush

import android.content.Context
import richpush.template.RichPushNotificationBuilder
import app.model.MetaData
import app.model.NotificationResult
import sdk.SdkInstance

/**
 * This class is responsible for building any of the Rich Push related notifications
 */
internal class RichPushNotificationFactory(private val sdkInstance: SdkInstance) {

    /**
     * Creates the rich push notification for the given meta data
     */
    fun buildRichPush(context: Context, metaData: MetaData): NotificationResult {
        // A new builder is created for every notification, so no builder state carries over
        // between builds.
        return RichPushNotificationBuilder().build(context, metaData, sdkInstance)
    }
}
