package com.prinelix.novel.app.payments.models

import com.prinelix.novel.app.models.BookModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field maps to the JSON key named in its annotation. Only ctaText may be absent.
 */
data class Data(
    @c_2("books")
    val books: List<BookModel>,
    @c_2("books_count")
    val booksCount: Int,
    @c_2("header_text")
    val headerText: String,
    @c_2("icon_url")
    val iconUrl: String,
    @c_2("cta_text")
    val ctaText: String?
)
