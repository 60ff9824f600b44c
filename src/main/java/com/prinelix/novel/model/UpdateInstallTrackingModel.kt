package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * isReinstall is an Int, not a Boolean, so it serializes as a number. Every other field may be
 * null.
 */
data class UpdateInstallTrackingModel(
    @field:JsonKeyName("device_id")                   val deviceId: String?,
    @field:JsonKeyName("app_version")                 val appVersion: String?,
    @field:JsonKeyName("deep_link")                   val sourceDeepLink: String?,
    @field:JsonKeyName("ad_id")                       val adId: String?,
    @field:JsonKeyName("is_reinstall")                val isReinstall: Int

)
