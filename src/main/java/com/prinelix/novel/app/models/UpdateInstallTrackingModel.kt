package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field but isReinstall may be null. isReinstall is an Int flag rather than a Boolean.
 */
data class UpdateInstallTrackingModel(
    @c_2("device_id") val deviceId: String?,
    @c_2("app_version") val appVersion: String?,
    @c_2("deep_link") val sourceDeepLink: String?,
    @c_2("ad_id") val adId: String?,
    @c_2("is_reinstall") val isReinstall: Int
)
