package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * status is an integer code, separate from the hasGivenRating boolean. All four fields are
 * required.
 */
data class UserRatingRequest(
    @c_2("entity_id")
    val entityId: String,
    @c_2("has_given_rating")
    val hasGivenRating: Boolean,
    @c_2("status")
    val status: Int,
    @c_2("user_id")
    val userId: String
)
