/*
 * Maps two settings flags to and from JSON. The Android ID flag reads as false when its key is
 * absent, while the SDK enabled flag reads as true when absent. The status parser falls back to an
 * enabled SdkStatus if building it throws, and the serializer logs any error and returns whatever
 * was written.
 */
package core.utils

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkStatus
import org.json.JSONObject

internal fun parseAndroidIdTrackingEnabled(jsonObject: JSONObject) = jsonObject.optBoolean("isAndroidIdTrackingEnabled", false)

internal fun androidIdTrackingToJson(isAndroidIdTrackingEnabled: Boolean): JSONObject {
    return JsonBuilder()
        .putBoolean("isAndroidIdTrackingEnabled", isAndroidIdTrackingEnabled)
        .json()
}

/**
 * Converts json object to SdkStatus object.
 */
internal fun jsonToFeatureStatus(jsonObject: JSONObject): SdkStatus {
    // optBoolean returns the default value instead of throwing when the key is missing or not a
    // boolean, so a missing key leaves the SDK enabled.
    return try {
        SdkStatus(
            isSdkEnabled = jsonObject.optBoolean("isSdkEnabled", true)
        )
    } catch (e: Exception) {
        Logger.print(1, e) { "Core_Mapper fromJson() : " }
        // If building the status fails, the result is an enabled SDK, not a disabled one.
        SdkStatus(true)
    }
}

/**
 * Converts SdkStatus object to json object.
 */
internal fun featureStatusToJson(sdkStatus: SdkStatus): JSONObject {
    val jsonObject = JSONObject()
    try {
        jsonObject.put("isSdkEnabled", sdkStatus.isSdkEnabled)
    } catch (e: Exception) {
        Logger.print(1, e) { "Core_Mapper featureStatusToJson() : " }
    }

    return jsonObject
}
