package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Flags choosing which onboarding screens appear; defaults apply only when the constructor omits
 * them, while an explicit null stays null.
 */
data class OnboardingScreensModel(
        @c_2("fill_detail_screen") val fillDetailScreen: Boolean? = false,
        @c_2("login_options_screen") val loginOptionsScreen: Boolean? = true,
        @c_2("onb_feed_screen") val onbFeedScreen: Boolean? = false,
        @c_2("recr_image_url") val existingScreenBg: String? = "",
        @c_2("show_age") val showAge: Boolean? = true
)
