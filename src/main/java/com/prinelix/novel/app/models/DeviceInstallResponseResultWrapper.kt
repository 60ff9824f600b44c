/*
 * Unwraps the JSON "result" object into DeviceInstallData, which is null when the object is
 * absent.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class DeviceInstallResponseResultWrapper(
    @SerializedName("result")
    val deviceInstallData: DeviceInstallData?
)
