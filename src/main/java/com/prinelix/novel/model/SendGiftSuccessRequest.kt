package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Gift request body; all ids are required and coinsDonated is a whole coin count.
 */
data class SendGiftSuccessRequest(
    @field:JsonKeyName("author_id")
    val authorId: String,

    @field:JsonKeyName("chapter_id")
    val chapterId: String,

    @field:JsonKeyName("book_id")
    val bookId: String,

    @field:JsonKeyName("coins_donated")
    val coinsDonated: Int
)
