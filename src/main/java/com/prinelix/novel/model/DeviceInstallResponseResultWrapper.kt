/*
 * Gson parses the "result" JSON object into a DeviceInstallData.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class DeviceInstallResponseResultWrapper(
    @SerializedName("result")
    val deviceInstallData: DeviceInstallData?
)
