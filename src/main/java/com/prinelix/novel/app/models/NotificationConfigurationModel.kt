package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both flags are required, with no default when the field is missing.
 */
data class NotificationConfigurationModel(
    @c_2("allow_local")
    val isLocalNotificationEnabled: Boolean,
    @c_2("override_remote")
    val canOverrideLocalNotification: Boolean,
)
