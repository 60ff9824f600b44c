/*
 * Carries flags choosing which onboarding screens to show, plus a background image string and an
 * age flag.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps defaults for
 * absent keys; explicit JSON null still yields null.
 */
data class OnboardingScreensModel(
    @SerializedName("fill_detail_screen")
    val fillDetailScreen: Boolean? = false,
    @SerializedName("login_options_screen")
    val loginOptionsScreen: Boolean? = true,
    @SerializedName("onb_feed_screen")
    val onbFeedScreen: Boolean? = false,
    @SerializedName("recr_image_url")
    val existingScreenBg: String? = "",
    @SerializedName("show_age")
    val showAge: Boolean? = true
)
