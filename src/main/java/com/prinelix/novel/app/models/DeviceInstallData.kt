package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The id is nullable, so callers must handle an absent value.
 */
data class DeviceInstallData(
    @c_2("id")
    var id: String?
)
