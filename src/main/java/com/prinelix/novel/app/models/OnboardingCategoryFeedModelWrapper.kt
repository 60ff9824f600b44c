/*
 * Holds a category feed response whose JSON key result maps to entities, which may be null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class OnboardingCategoryFeedModelWrapper(
        @SerializedName("status") val status: Int,
        @SerializedName("message") val message: String,
        @SerializedName("result") val entities: List<ShowLikeModelEntity>?
)
