/*
 * Holds a parsed feed response: an integer status, a message and a nullable list of shows.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class OnboardingCategoryFeedModelWrapper (
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val entities: List<ShowLikeModelEntity>?
)
