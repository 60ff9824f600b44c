/*
 * Gson model for a block of books with a count, header text, icon URL and optional call-to-action
 * text, mapped from snake_case JSON keys.
 */
package com.prinelix.novel.app.payments.models

import com.prinelix.novel.app.models.BookModel
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("books")
    val books: List<BookModel>,
    @SerializedName("books_count")
    val booksCount: Int,
    @SerializedName("header_text")
    val headerText: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("cta_text")
    val ctaText: String?
)
