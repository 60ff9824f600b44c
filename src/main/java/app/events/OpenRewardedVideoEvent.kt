/*
 * Carries a rewarded ad and where it appears; isFromMyStore defaults to false.
 */
package app.events

import com.prinelix.novel.app.ads.model.RewardAdDataModel

open class OpenRewardedVideoEvent(
    val adModel: RewardAdDataModel?,
    val screenName: String?,
    val touchpoint: String?,
    val placement: String?,
    val isFromMyStore: Boolean = false
)
