/*
 * Wraps a single integer status field read from JSON "status".
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class IsUserUnlockedModel(
    @field:SerializedName("status")
    val status: Int
)
