// Stand-in for MoEngage's analytics entry point (com.moengage:moe-android-sdk, which no registry
// serves). There is no MoEngage account or server here, so events and user attributes go nowhere.
package com.moengage.core.analytics

import android.content.Context
import account.UpdateType
import com.moengage.core.Properties

object MoEAnalyticsHelper {
    fun trackEvent(context: Context, eventName: String, properties: Properties) {
    }

    fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any) {
    }

    fun setAppStatus(context: Context, status: UpdateType) {
    }

    fun trackDeviceLocale(context: Context) {
    }

    fun setUniqueId(context: Context, uniqueId: Any) {
    }
}
