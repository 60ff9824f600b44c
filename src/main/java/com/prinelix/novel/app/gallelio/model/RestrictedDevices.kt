/*
 * Describes one device entry: an SDK version and an optional model name.
 */
package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName

data class RestrictedDevices(
    @SerializedName("sdk_version")
    val sdkVersion: Int,
    @SerializedName("model_name")
    val modelName: String?,
)
