package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * The result of the rewarded-ad request for a placement; the ad may be absent.
 */
data class RewardedAdResponseWrapper(
    @SerializedName("rewarded_video_ad_model") val rewardedVideoAdModel: RewardedAdModel?
)
