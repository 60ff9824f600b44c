package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Keys in SerializedName are the JSON field names; renaming a property is safe, changing a key breaks
 * parsing. The show info fields and addShows may be null.
 */
data class OnboardingCategoriesModelWrapper (
    @SerializedName("status")
    val status: Int,
    @SerializedName("result")
    val result : List<OnboardingCategoryModel>,
    @SerializedName("activated_show_info")
    val activatedShow: ShowLikeModelEntity?,
    @SerializedName("non_activated_show_info")
    val nonActivatedShow: ShowLikeModelEntity?,
    @SerializedName("intra_onb_done")
    val isIntraOnboardingDone: Boolean,
    @SerializedName("state")
    val flowState: String?,
    @SerializedName("ad_shows")
    val addShows: List<ShowLikeModelEntity>?
)
