/*
 * Describes one onboarding category: module id, title and image URL read from JSON.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class OnboardingCategoryModel(
        @SerializedName("module_id") val moduleId: String,
        @SerializedName("title") val title: String,
        @SerializedName("image_url") val imageUrl: String
)
