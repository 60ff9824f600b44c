package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * entities may be null when result is absent, so callers must null-check.
 */
data class OnboardingCategoryFeedModelWrapper (
    @c_2("status")
    val status: Int,
    @c_2("message")
    val message: String,
    @c_2("result")
    val entities: List<ShowLikeModelEntity>?
)
