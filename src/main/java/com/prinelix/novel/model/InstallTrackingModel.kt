/*
 * Bundles install details that Gson maps to snake_case JSON keys.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * isReinstall is a non-null Int, while every string field may be null.
 */
data class InstallTrackingModel(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("deep_link") val sourceDeepLink: String?,
    @SerializedName("ad_id") val adId: String?,
    @SerializedName("is_reinstall") val isReinstall: Int
)
