package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.QuoteModel
import com.prinelix.novel.model.StoryStats

/**
 * Post for an uploaded quote. Its fields mirror PostUpdateOfficialQuoteShare one for one. Renaming
 * a key in one class does not update the other.
 */
data class PostUpdateQuoteUploaded(
    @JsonKeyName("post_id") val postId: String,
    @JsonKeyName("from_user") val fromUser: UserModel,
    @JsonKeyName("quote_info") val shareQuote: QuoteModel,
    @JsonKeyName("show_info") val quoteShowModel: StoryModel,
    @JsonKeyName("stats") val postStats: StoryStats,
    @JsonKeyName("create_time") val createTime: String
) : Data()
