package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys in c_2 are the JSON field names; renaming a property is safe, changing a key breaks
 * parsing. The show info fields and addShows may be null.
 */
data class OnboardingCategoriesModelWrapper (
    @c_2("status")
    val status: Int,
    @c_2("result")
    val result : List<OnboardingCategoryModel>,
    @c_2("activated_show_info")
    val activatedShow: ShowLikeModelEntity?,
    @c_2("non_activated_show_info")
    val nonActivatedShow: ShowLikeModelEntity?,
    @c_2("intra_onb_done")
    val isIntraOnboardingDone: Boolean,
    @c_2("state")
    val flowState: String?,
    @c_2("ad_shows")
    val addShows: List<ShowLikeModelEntity>?
)
