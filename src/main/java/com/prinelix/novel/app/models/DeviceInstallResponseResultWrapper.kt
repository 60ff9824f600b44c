package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The result and the id inside it are both nullable, so callers check two levels.
 */
data class DeviceInstallResponseResultWrapper(
    @c_2("result")
    val deviceInstallData: DeviceInstallData?
)
