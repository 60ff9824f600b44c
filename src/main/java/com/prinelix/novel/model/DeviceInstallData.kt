/*
 * Holds the install id that Gson maps from the JSON key "id".
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class DeviceInstallData(
    @SerializedName("id")
    var id: String?
)
