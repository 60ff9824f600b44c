/*
 * Sealed set of streak outcomes: ad failure, coin reward, next-ad timer, or cancellation.
 */
package com.prinelix.novel.ads.model

sealed class RvStreaksFlow {
    data object AdFailed : RvStreaksFlow()
    data class CoinsRewarded(val contextualRvReward: ContextualRvReward?) : RvStreaksFlow()
    data object NextAdTimer : RvStreaksFlow()
    data object StreakCancelled : RvStreaksFlow()
}
