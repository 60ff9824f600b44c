// Stand-in for MoEngage's tracked action (com.moengage:moe-android-sdk, which no registry serves):
// the event's name and attributes that the SDK hands to its modules.
package com.moengage.core.internal.model

import org.json.JSONObject

class ActionData(val eventName: String, val attributes: JSONObject)
