package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

data class Emoji(
    @JsonKeyName("button")
    val button: Button?,
    @JsonKeyName("review")
    val review: Review?,
    @JsonKeyName("id")
    val id: Int?,
    @JsonKeyName("subtitle")
    val subtitle: Subtitle?,
    @JsonKeyName("title")
    val title: String?,
    @JsonKeyName("type")
    val type: String?,
    @JsonKeyName("url")
    val url: String?
) {
    /**
     * Holds the two background colors for the selected and unselected states, plus the label.
     */
    data class Button(
        @JsonKeyName("selectedBgColor")
        val selectedBgColor: String?,
        @JsonKeyName("text")
        val text: String?,
        @JsonKeyName("unSelectedBgColor")
        val unSelectedBgColor: String?
    )

    /**
     * The trailing comma after the last parameter is allowed in Kotlin.
     */
    data class Review(
        @JsonKeyName("title")
        val title: String?,
        @JsonKeyName("description")
        val description: String?,
        @JsonKeyName("is_review_box_enabled")
        val isReviewBoxEnable: Boolean?,

        )

    /**
     * startIndex and endIndex give the span of text to style with color; all are nullable, so
     * check them before use.
     */
    data class Subtitle(
        @JsonKeyName("color")
        val color: String?,
        @JsonKeyName("endIndex")
        val endIndex: Int?,
        @JsonKeyName("isSpannable")
        val isSpannable: Boolean?,
        @JsonKeyName("startIndex")
        val startIndex: Int?,
        @JsonKeyName("text")
        val text: String?
    )
}
