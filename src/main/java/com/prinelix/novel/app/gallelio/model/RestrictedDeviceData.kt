/*
 * Wraps the JSON devices array as a list of device entries.
 */
package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName

data class RestrictedDeviceData(
    @SerializedName("devices")
    val devices: List<RestrictedDevices>,
)
