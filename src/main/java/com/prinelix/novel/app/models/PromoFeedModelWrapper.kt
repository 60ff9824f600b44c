package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Result is declared non-null, so every entry is a promo feed model list from the payload.
 */
data class PromoFeedModelWrapper(
        @field:c_2("status") val status: Int,
        @field:c_2("message") val message: String,
        @field:c_2("result") val result: List<PromoFeedModel>
)
