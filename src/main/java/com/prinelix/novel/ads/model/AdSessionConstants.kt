/*
 * Mutable process-wide flags for IronSource rewarded and banner initialization state.
 */
package com.prinelix.novel.ads.model

object AdSessionConstants {
    var isIronSourceRewardedInitialized = false

    var iSBannerAdState: SdkInitState = SdkInitState.NotInitialized
}
