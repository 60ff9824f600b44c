/*
 * Request body giving a rating state for one entity and user, which Gson serializes with
 * snake_case keys.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * status is a plain Int, and nothing here limits its values.
 */
data class UserRatingRequest(
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("has_given_rating")
    val hasGivenRating: Boolean,
    @SerializedName("status")
    val status: Int,
    @SerializedName("user_id")
    val userId: String
)
