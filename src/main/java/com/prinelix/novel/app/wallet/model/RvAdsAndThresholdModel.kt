/*
 * Holds a reward ad payload and a wrapped threshold coin list together as one value.
 */
package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.model.ThresholdCoin

data class RvAdsAndThresholdModel(
    val rewardAdDataModel: RewardAdDataModel?,
    val thresholdCoin: BaseResponse<List<ThresholdCoin>>?
)
