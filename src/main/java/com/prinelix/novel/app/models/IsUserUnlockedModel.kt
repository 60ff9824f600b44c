package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * status is a non-null Int, so a missing key cannot read as null.
 */
data class IsUserUnlockedModel(
    @field:JsonFieldName("status")
    val status: Int
)
