/*
 * Gson-mapped install record carrying a single nullable id from JSON.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class DeviceInstallData(
    @SerializedName("id")
    var id: String?
)
