package com.prinelix.novel.app.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class SendGiftSuccessRequest(
    @field:JsonFieldName("author_id") val authorId: String,
    @field:JsonFieldName("chapter_id") val chapterId: String,
    @field:JsonFieldName("book_id") val bookId: String,
    @field:JsonFieldName("coins_donated") val coinsDonated: Int
)
