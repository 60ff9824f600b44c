package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is nullable, so a response missing any key still parses and callers must handle null
 * for each part.
 */
data class FeedBackSubmitionResponse(
    @JsonKeyName("button")
    val button: Button?,
    @JsonKeyName("description")
    val description: String?,
    @JsonKeyName("subtitle")
    val subtitle: String?,
    @JsonKeyName("title")
    val title: String?,
    @JsonKeyName("url")
    val url: String?
) {
    data class Button(
        @JsonKeyName("color")
        val color: String?,
        @JsonKeyName("text")
        val text: String?
    )
}
