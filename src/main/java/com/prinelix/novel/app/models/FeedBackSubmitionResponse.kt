/*
 * Gson-mapped reply to a feedback submission: title, subtitle, description and a url, each
 * nullable, plus an optional nested button.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class FeedBackSubmitionResponse(
    @SerializedName("button")
    val button: Button?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
) {
    /**
     * Button styling arrives as raw strings; nothing here parses the color.
     */
    data class Button(
        @SerializedName("color")
        val color: String?,
        @SerializedName("text")
        val text: String?
    )
}
