package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.model.WatchVideoAckRequest

/**
 * A rewarded video to load, and the acknowledgement to send once it has been watched.
 */
data class RewardedAdModel(
    @SerializedName("rewarded_video_ad_model") val rewardedVideoAdModel: RewardedVideoAdModel?,
    @SerializedName("watch_video_ack_request") val watchVideoAckRequest: WatchVideoAckRequest?
)
