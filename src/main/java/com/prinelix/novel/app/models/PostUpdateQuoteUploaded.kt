/*
 * Holds one feed post in which a user's uploaded quote is shown with its story, the post's stats
 * and its creation time, as decoded by Gson.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.QuoteModel
import com.prinelix.novel.model.StoryStats

/**
 * Declares the same keys, names and types as PostUpdateOfficialQuoteShare, so one payload fits
 * either class. Only the class chosen at parse time tells them apart.
 */
data class PostUpdateQuoteUploaded(
    @SerializedName("post_id") val postId: String,
    @SerializedName("from_user") val fromUser: UserModel,
    @SerializedName("quote_info") val shareQuote: QuoteModel,
    @SerializedName("show_info") val quoteShowModel: StoryModel,
    @SerializedName("stats") val postStats: StoryStats,
    @SerializedName("create_time") val createTime: String
) : Data()
