package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * Wraps the integer status field read from the "status" key; no other fields are mapped.
 */
data class IsUserUnlockedModel(
    @field:JsonKeyName("status")
    val status: Int
)
