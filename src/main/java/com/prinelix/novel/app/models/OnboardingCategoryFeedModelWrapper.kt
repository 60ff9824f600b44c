package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Feed for one category; the entity list is nullable, so an absent result is distinct from empty.
 */
data class OnboardingCategoryFeedModelWrapper(
        @c_2("status") val status: Int,
        @c_2("message") val message: String,
        @c_2("result") val entities: List<ShowLikeModelEntity>?
)
