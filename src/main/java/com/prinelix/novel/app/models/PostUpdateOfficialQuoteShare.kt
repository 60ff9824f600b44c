/*
 * Holds one feed post in which a user shares a quote from a story. Gson maps the annotated JSON
 * keys onto the properties, and the post's stats and creation time come with it.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.QuoteModel
import com.prinelix.novel.model.StoryStats

/**
 * Extends Data, so it can be held wherever a Data is expected. All six properties are read-only
 * and non-null, and createTime is kept as a raw string.
 */
data class PostUpdateOfficialQuoteShare(
    @SerializedName("post_id") val postId: String,
    @SerializedName("from_user") val fromUser: UserModel,
    @SerializedName("quote_info") val shareQuote: QuoteModel,
    @SerializedName("show_info") val quoteShowModel: StoryModel,
    @SerializedName("stats") val postStats: StoryStats,
    @SerializedName("create_time") val createTime: String
) : Data()
