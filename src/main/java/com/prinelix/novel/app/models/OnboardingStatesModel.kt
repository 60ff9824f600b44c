/*
 * Describes the onboarding flow read from JSON: a title, a deep link, a default language and a
 * list of named states. Each state can carry optional props such as language choices and link
 * texts.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor and missing keys
 * keep these empty defaults.
 */
data class OnboardingStatesModel(
    @SerializedName("detail_screen_title")
    val detailScreenTitle: String? = "",
    @SerializedName("states")
    val states: ArrayList<State>? = arrayListOf(),
    @SerializedName("ad_deep_link")
    val adDeepLink: String? = "",
    @SerializedName("default_lang")
    val defaultLanguage: String? = "",
) : Serializable {

    data class State(
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("props")
        val props: Props?
    ) : Serializable {

        /**
         * onbSupportedLang has no default, so there is no no-arg constructor and the other
         * defaults apply only when Props is built from Kotlin.
         */
        data class Props(
            @SerializedName("languages")
            val languages: ArrayList<LanguageConfigModel>?= arrayListOf(),
            @SerializedName("onb_supported_lang")
            val onbSupportedLang: List<String>,
            @SerializedName("language_screen_heading")
            val languageScreenHeading: String? = "",
            @SerializedName("linkText")
            val linkText: ArrayList<LinkTextOptions>? = arrayListOf(),
            @SerializedName("errorMessage")
            val errorMessage: String? = "",
        ) : Serializable

        data class LinkTextOptions(
            @SerializedName("type")
            val type: String? = "",
            @SerializedName("text")
            val text: String? = "",
            @SerializedName("link")
            val link: String?= ""
        ) : Serializable
    }
}
