package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Request body carrying the rating and review text for feedback submission.
 */
data class FeedBackSubmitionRequest(
    @JsonKeyName("rating")
    val rating: Int,
    @JsonKeyName("review")
    val review: String,
)
