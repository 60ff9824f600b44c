/*
 * Carries a coin donation's author, chapter, book, amount and badge URL, each mapped by
 * SerializedName to a JSON key.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are mutable and default to null.
 */
data class SendGiftModel(
    @SerializedName("author_id") var authorId: String? = null,
    @SerializedName("chapter_id") var chapterId: String? = null,
    @SerializedName("book_id") var bookId: String? = null,
    @SerializedName("coins_donated") var coinsDonated: Int? = null,
    @SerializedName("author_tier_badge_url") var authorTierBadgeUrl: String? = null
): Serializable
