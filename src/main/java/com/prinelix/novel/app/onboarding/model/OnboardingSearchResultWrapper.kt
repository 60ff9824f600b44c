package com.prinelix.novel.app.onboarding.model

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.ShowLikeModelEntity

/**
 * stories may be null as well as empty; callers must handle both.
 */
data class OnboardingSearchResultWrapper(
    @c_2("stories") val stories: List<ShowLikeModelEntity>?
)
