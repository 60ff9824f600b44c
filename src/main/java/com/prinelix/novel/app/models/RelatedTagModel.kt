/*
 * Pairs a tag name and a tag id, both strings, read by Gson from "tag_name" and "tag_id", and is
 * Java-serializable.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class RelatedTagModel (
    @field:SerializedName("tag_name")
    var tagName: String,
    @field:SerializedName("tag_id")
    var tagId: String
): Serializable
