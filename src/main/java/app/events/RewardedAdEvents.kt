/*
 * Pairs a reassignable RewardedAdType with a fixed, non-null RewardedVideoAdModel instance.
 */
package app.events

import com.prinelix.novel.ads.model.RewardedAdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel

data class RewardedAdEvents(
    var type: RewardedAdType,
    val cachedRewardedAdModel: RewardedVideoAdModel
)
