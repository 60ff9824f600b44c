package com.prinelix.novel.app.gallelio.model

import json.JsonKeyName

/**
 * Wraps the "devices" list from the JSON payload.
 */
data class RestrictedDeviceData(
    @JsonKeyName("devices")
    val devices: List<RestrictedDevices>,
)
