/*
 * Gson parses a response envelope into a numeric status, a message and a list of PromoFeedModel
 * groups.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PromoFeedModelWrapper(
        @field:SerializedName("status") val status: Int,
        @field:SerializedName("message") val message: String,
        @field:SerializedName("result") val result: List<PromoFeedModel>
)
