package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Defaults are empty strings and lists, yet all are nullable, so a null in JSON can still replace
 * them.
 */
data class OnboardingStatesModel(
    @JsonKeyName("detail_screen_title")
    val detailScreenTitle: String? = "",
    @JsonKeyName("states")
    val states: ArrayList<State>? = arrayListOf(),
    @JsonKeyName("ad_deep_link")
    val adDeepLink: String? = "",
    @JsonKeyName("default_lang")
    val defaultLanguage: String? = "",
) : Serializable {

    /**
     * Props is nullable, so a state may carry no configuration.
     */
    data class State(
        @JsonKeyName("is_active")
        val isActive: Boolean,
        @JsonKeyName("name")
        val name: String,
        @JsonKeyName("props")
        val props: Props?
    ) : Serializable {

        data class Props(
            @JsonKeyName("languages")
            val languages: ArrayList<LanguageConfigModel>?= arrayListOf(),
            @JsonKeyName("onb_supported_lang")
            val onbSupportedLang: List<String>,
            @JsonKeyName("language_screen_heading")
            val languageScreenHeading: String? = "",
            @JsonKeyName("linkText")
            val linkText: ArrayList<LinkTextOptions>? = arrayListOf(),
            @JsonKeyName("errorMessage")
            val errorMessage: String? = "",
        ) : Serializable

        /**
         * All three fields default to empty strings when a key is absent.
         */
        data class LinkTextOptions(
            @JsonKeyName("type")
            val type: String? = "",
            @JsonKeyName("text")
            val text: String? = "",
            @JsonKeyName("link")
            val link: String?= ""
        ) : Serializable
    }
}
