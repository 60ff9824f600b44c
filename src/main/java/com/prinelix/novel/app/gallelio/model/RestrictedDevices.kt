package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * One device entry; modelName may be null, sdkVersion is always an Int.
 */
data class RestrictedDevices(
    @JsonKeyName("sdk_version")
    val sdkVersion: Int,
    @JsonKeyName("model_name")
    val modelName: String?,
)
