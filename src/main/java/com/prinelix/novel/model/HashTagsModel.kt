/*
 * Maps one JSON object's "tag" key to a non-null string.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class HashTagsModel(
    @SerializedName("tag")
    val tag: String
)
