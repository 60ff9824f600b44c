/*
 * The @field: target places SerializedName on the backing field, where Gson reads the tag key.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class HashTagsModel(@field:SerializedName("tag") val tag: String)
