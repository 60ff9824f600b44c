/*
 * Gson-mapped notification flags; the JSON keys allow_local and override_remote differ from the
 * Kotlin property names.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class NotificationConfigurationModel(
    @SerializedName("allow_local")
    val isLocalNotificationEnabled: Boolean,
    @SerializedName("override_remote")
    val canOverrideLocalNotification: Boolean,
)
