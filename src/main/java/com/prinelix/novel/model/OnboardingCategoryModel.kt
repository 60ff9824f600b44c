package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * moduleId is a String, and each field maps from a snake_case JSON key.
 */
data class OnboardingCategoryModel (
    @c_2("module_id")
    val moduleId: String,
    @c_2("title")
    val title: String,
    @c_2("image_url")
    val imageUrl: String
)
