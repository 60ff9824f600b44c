/*
 * Gson-mapped request body reporting a sent gift by author, chapter and book id and the coins
 * donated.
 */
package com.prinelix.novel.app.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendGiftSuccessRequest(
    @field:SerializedName("author_id") val authorId: String,
    @field:SerializedName("chapter_id") val chapterId: String,
    @field:SerializedName("book_id") val bookId: String,
    @field:SerializedName("coins_donated") val coinsDonated: Int
)
