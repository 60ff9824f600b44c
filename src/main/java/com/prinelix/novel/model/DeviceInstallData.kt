package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The id is nullable, so callers must handle a missing id.
 */
data class DeviceInstallData(
    @c_2("id")
    var id: String?
)
