// Stand-in for MoEngage's analytics entry point (com.moengage:moe-android-sdk, which no registry
// serves). There is no MoEngage account or server here, so events and user attributes are not
// sent; as the SDK's core does, a tracked event (and the install or update status, which the SDK
// tracks as an event) is handed to the in-app module through the core's InAppManager, which shows
// a campaign that the event triggers.
package com.moengage.core.analytics

import android.content.Context
import account.UpdateType
import app.inapp2.InAppManager
import com.moengage.core.Properties
import com.moengage.core.internal.model.ActionData
import com.moengage.core.internal.model.SdkInstance
import org.json.JSONObject
import sdk.instance.SdkInstanceManager

object MoEAnalyticsHelper {
    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        onEvent(context, eventName)
    }

    fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any) {
    }

    fun setAppStatus(context: Context, status: UpdateType) {
        onEvent(context, status.name)
    }

    fun trackDeviceLocale(context: Context) {
    }

    fun setUniqueId(context: Context, uniqueId: Any) {
    }

    private fun onEvent(context: Context, eventName: String) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
            ?: SdkInstance().also { SdkInstanceManager.addInstanceIfPossible(it) }
        // Hands the module an empty attribute object, so a trigger never sees the event's
        // Properties; MoEngage passes the tracked attributes.
        InAppManager.onActionPerformed(context, ActionData(eventName, JSONObject()), sdkInstance)
    }
}
