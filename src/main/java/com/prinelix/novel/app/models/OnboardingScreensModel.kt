/*
 * Flags which onboarding screens to show. Every property is nullable with a default, so a null in
 * the JSON still needs handling.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class OnboardingScreensModel(
        @SerializedName("fill_detail_screen") val fillDetailScreen: Boolean? = false,
        @SerializedName("login_options_screen") val loginOptionsScreen: Boolean? = true,
        @SerializedName("onb_feed_screen") val onbFeedScreen: Boolean? = false,
        @SerializedName("recr_image_url") val existingScreenBg: String? = "",
        @SerializedName("show_age") val showAge: Boolean? = true
)
