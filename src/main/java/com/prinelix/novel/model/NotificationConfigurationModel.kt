/*
 * Gson-mapped switches for local notifications and whether remote ones may override them.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class NotificationConfigurationModel(
    @SerializedName("allow_local")
    val isLocalNotificationEnabled: Boolean,
    @SerializedName("override_remote")
    val canOverrideLocalNotification: Boolean
)
