/*
 * Maps the tag_name and tag_id JSON keys to a Serializable pair of mutable strings.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RelatedTagModel(
    @SerializedName("tag_name")
        var tagName: String,
        @SerializedName("tag_id")
        var tagId: String
):Serializable
