/*
 * Describes an emoji option as decoded by Gson, with nested types for its button colours, review
 * prompt and styled subtitle. Every property is nullable, so readers must handle absent keys.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class Emoji(
    @SerializedName("button")
    val button: Button?,
    @SerializedName("review")
    val review: Review?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("subtitle")
    val subtitle: Subtitle?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?
) {
    /**
     * Background colours for the selected and unselected button states, kept as the strings
     * received.
     */
    data class Button(
        @SerializedName("selectedBgColor")
        val selectedBgColor: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("unSelectedBgColor")
        val unSelectedBgColor: String?
    )

    /**
     * The review box flag maps from is_review_box_enabled and may be null as well as true or
     * false.
     */
    data class Review(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("is_review_box_enabled")
        val isReviewBoxEnable: Boolean?,

        )

    /**
     * startIndex and endIndex are plain integers from the payload; nothing here checks them
     * against the length of text.
     */
    data class Subtitle(
        @SerializedName("color")
        val color: String?,
        @SerializedName("endIndex")
        val endIndex: Int?,
        @SerializedName("isSpannable")
        val isSpannable: Boolean?,
        @SerializedName("startIndex")
        val startIndex: Int?,
        @SerializedName("text")
        val text: String?
    )
}
