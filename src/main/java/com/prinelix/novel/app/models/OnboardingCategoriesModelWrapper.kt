/*
 * Holds the onboarding categories response. Gson fills each property from the JSON key named in
 * its annotation, pairing the category list with optional activated and non-activated shows, ad
 * shows and a flow state.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class OnboardingCategoriesModelWrapper(
        @SerializedName("status") val status: Int,
        @SerializedName("result") val result: List<OnboardingCategoryModel>,
        @SerializedName("activated_show_info") val activatedShow: ShowLikeModelEntity?,
        @SerializedName("non_activated_show_info") val nonActivatedShow: ShowLikeModelEntity?,
        @SerializedName("intra_onb_done") val isIntraOnboardingDone: Boolean,
        @SerializedName("state") val flowState: String?,
        @SerializedName("ad_shows") val addShows: List<ShowLikeModelEntity>?
)
