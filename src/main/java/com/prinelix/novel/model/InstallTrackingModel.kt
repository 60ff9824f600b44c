package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * isReinstall is a non-null Int rather than Boolean, so it serializes as a number; the other
 * fields may be null.
 */
data class InstallTrackingModel(
    @JsonKeyName("device_id") val deviceId: String?,
    @JsonKeyName("app_version") val appVersion: String?,
    @JsonKeyName("deep_link") val sourceDeepLink: String?,
    @JsonKeyName("ad_id") val adId: String?,
    @JsonKeyName("is_reinstall") val isReinstall: Int
)
