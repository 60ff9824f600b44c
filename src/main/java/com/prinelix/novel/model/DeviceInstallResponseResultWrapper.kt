package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Payload sits under the "result" key; a response without it yields a null deviceInstallData.
 */
data class DeviceInstallResponseResultWrapper(
    @c_2("result")
    val deviceInstallData: DeviceInstallData?
)
