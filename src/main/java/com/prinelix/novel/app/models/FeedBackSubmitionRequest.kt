package com.prinelix.novel.app.models

import ch.JsonKeyName

/**
 * Request body carrying the rating and review text for feedback submission.
 */
data class FeedBackSubmitionRequest(
    @JsonKeyName("rating")
    val rating: Int,
    @JsonKeyName("review")
    val review: String,
)
