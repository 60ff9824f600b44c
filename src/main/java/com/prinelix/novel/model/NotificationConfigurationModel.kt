package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Maps the allow_local and override_remote flags to Boolean properties.
 */
data class NotificationConfigurationModel(
    @JsonKeyName("allow_local")
    val isLocalNotificationEnabled: Boolean,
    @JsonKeyName("override_remote")
    val canOverrideLocalNotification: Boolean
)
