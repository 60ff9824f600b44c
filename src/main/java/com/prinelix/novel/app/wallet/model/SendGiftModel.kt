package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable so it can be passed between screens; every field defaults to null, so a partially
 * filled gift still constructs.
 */
data class SendGiftModel(
    @c_2("author_id") var authorId: String? = null,
    @c_2("chapter_id") var chapterId: String? = null,
    @c_2("book_id") var bookId: String? = null,
    @c_2("coins_donated") var coinsDonated: Int? = null,
    @c_2("author_tier_badge_url") var authorTierBadgeUrl: String? = null
): Serializable
