package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * All fields nullable, so any key may be absent from the payload.
 */
data class ContextualRvChapterListing(
    @JsonKeyName("is_spender")
    val isSpender: Boolean?,
    @JsonKeyName("subtitle")
    val subtitle: String?,
    @JsonKeyName("title")
    val title: String?,
    @JsonKeyName("total_rewarded_chapters")
    val totalRewardedChapters: Int?,
    @JsonKeyName("total_videos_to_watched")
    val totalVideosToWatched: Int?,
    @JsonKeyName("trans_id")
    val transId: String?,
    @JsonKeyName("user_ad_hash")
    val userAdHash: String?,
)
