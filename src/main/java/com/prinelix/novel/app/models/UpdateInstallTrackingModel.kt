/*
 * Carries install tracking values as JSON; every string may be null, and is_reinstall goes out as
 * an Int, not a Boolean.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * The deep_link key fills sourceDeepLink, so the JSON and Kotlin names differ here.
 */
data class UpdateInstallTrackingModel(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("deep_link") val sourceDeepLink: String?,
    @SerializedName("ad_id") val adId: String?,
    @SerializedName("is_reinstall") val isReinstall: Int
)
