/*
 * Request body sending a numeric rating and review text as "rating" and "review".
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class FeedBackSubmitionRequest(
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("review")
    val review: String,
)
