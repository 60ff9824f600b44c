/*
 * Lists rewarded ad lifecycle events, each paired with a camelCase string value.
 */
package com.prinelix.novel.ads.model

enum class RewardedAdType(val value: String) {
    OnAdFailed("onAdFailed"),
    OnAdLoaded("onAdLoaded"),
    OnAdShown("onAdShown"),
    OnUserEarnedReward("onUserEarnedReward"),
    OnAdClosed("onAdClosed")
}
