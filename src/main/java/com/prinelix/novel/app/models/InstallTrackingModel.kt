/*
 * Gson model of install-tracking data: device id, app version, source deep link and ad id, each a
 * nullable string.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * isReinstall is a non-null Int, so a missing "is_reinstall" key reads as 0.
 */
data class InstallTrackingModel(
    @field:SerializedName("device_id")
    val deviceId: String?,

    @field:SerializedName("app_version")
    val appVersion: String?,

    @field:SerializedName("deep_link")
    val sourceDeepLink: String?,

    @field:SerializedName("ad_id")
    val adId: String?,

    @field:SerializedName("is_reinstall")
    val isReinstall: Int
)
