/*
 * Wraps the "result" key: ad lists keyed by Long, possibly null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class AdPackageModel(
    @SerializedName("result") val map: Map<Long, List<AdModel>>?
)
