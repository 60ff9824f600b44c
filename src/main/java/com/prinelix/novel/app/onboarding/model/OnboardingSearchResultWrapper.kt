/*
 * Gson-mapped wrapper holding a nullable list of ShowLikeModelEntity items read from the "stories"
 * field.
 */
package com.prinelix.novel.app.onboarding.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.ShowLikeModelEntity

data class OnboardingSearchResultWrapper(
    @SerializedName("stories") val stories: List<ShowLikeModelEntity>?
)
