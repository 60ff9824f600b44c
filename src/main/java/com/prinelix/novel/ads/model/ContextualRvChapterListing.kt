/*
 * Gson model of a chapter-listing rewarded-video offer. Every field is nullable. It uses
 * ContextualRv's keys except total_coins_req and adds trans_id and user_ad_hash.
 */
package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName

data class ContextualRvChapterListing(
    @SerializedName("is_spender")
    val isSpender: Boolean?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("total_rewarded_chapters")
    val totalRewardedChapters: Int?,
    @SerializedName("total_videos_to_watched")
    val totalVideosToWatched: Int?,
    @SerializedName("trans_id")
    val transId: String?,
    @SerializedName("user_ad_hash")
    val userAdHash: String?,
)
