/*
 * Gson model carrying one integer "status"; if the key is missing it reads as 0.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class IsUserUnlockedModel(
    @field:SerializedName("status")
    val status: Int
)
