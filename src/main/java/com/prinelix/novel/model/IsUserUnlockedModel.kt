package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Wraps the integer status field read from the "status" key; no other fields are mapped.
 */
data class IsUserUnlockedModel(
    @field:JsonKeyName("status")
    val status: Int
)
