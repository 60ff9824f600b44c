/*
 * Install-tracking data for Gson: the four strings may be null, the property sourceDeepLink maps
 * to the key deep_link, and isReinstall is a non-null Int, so it goes out as a number.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class UpdateInstallTrackingModel(
    @field:SerializedName("device_id")                   val deviceId: String?,
    @field:SerializedName("app_version")                 val appVersion: String?,
    @field:SerializedName("deep_link")                   val sourceDeepLink: String?,
    @field:SerializedName("ad_id")                       val adId: String?,
    @field:SerializedName("is_reinstall")                val isReinstall: Int

)
