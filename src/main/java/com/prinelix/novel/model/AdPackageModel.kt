package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The key "result" maps Long keys to ad lists, and the whole map may be null.
 */
data class AdPackageModel(
    @field:JsonKeyName("result")
    val map: Map<Long, List<AdModel>>?
)
