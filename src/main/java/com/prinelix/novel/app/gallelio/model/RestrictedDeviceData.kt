package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Wraps the "devices" list from the JSON payload.
 */
data class RestrictedDeviceData(
    @JsonKeyName("devices")
    val devices: List<RestrictedDevices>,
)
