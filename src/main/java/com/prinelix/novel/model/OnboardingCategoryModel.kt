/*
 * Describes one onboarding category by module id, title and image URL, as listed in the categories
 * wrapper's result.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class OnboardingCategoryModel (
    @SerializedName("module_id")
    val moduleId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image_url")
    val imageUrl: String
)
