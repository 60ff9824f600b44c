/*
 * Holds the serialized "result" key as a nullable map from Long keys to AdModel lists.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class AdPackageModel(
    @field:SerializedName("result")
    val map: Map<Long, List<AdModel>>?
)
