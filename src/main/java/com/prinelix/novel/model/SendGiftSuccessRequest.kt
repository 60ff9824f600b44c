/*
 * Carries non-null author, chapter and book ids plus an integer coin count, which Gson serializes
 * under snake_case keys.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class SendGiftSuccessRequest(
    @field:SerializedName("author_id")
    val authorId: String,

    @field:SerializedName("chapter_id")
    val chapterId: String,

    @field:SerializedName("book_id")
    val bookId: String,

    @field:SerializedName("coins_donated")
    val coinsDonated: Int
)
