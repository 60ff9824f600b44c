package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * One selectable onboarding category, keyed by its module identifier.
 */
data class OnboardingCategoryModel(
        @c_2("module_id") val moduleId: String,
        @c_2("title") val title: String,
        @c_2("image_url") val imageUrl: String
)
