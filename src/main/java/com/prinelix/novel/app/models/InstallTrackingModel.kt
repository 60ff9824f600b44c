package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * isReinstall is a non-null Int, unlike the other fields, so it is always sent as a number, not a
 * boolean.
 */
data class InstallTrackingModel(
    @field:JsonFieldName("device_id")
    val deviceId: String?,

    @field:JsonFieldName("app_version")
    val appVersion: String?,

    @field:JsonFieldName("deep_link")
    val sourceDeepLink: String?,

    @field:JsonFieldName("ad_id")
    val adId: String?,

    @field:JsonFieldName("is_reinstall")
    val isReinstall: Int
)
