package events

import app.events.OpenRewardedVideoEvent
import com.prinelix.novel.app.ads.model.RewardAdDataModel

/** A rewarded ad to open: subscribers of OpenRewardedVideoEvent receive it. */
class RewardedAdClickEvent(
    adModel: RewardAdDataModel?,
    screenName: String?,
    touchpoint: String?,
    placement: String?,
    isFromMyStore: Boolean = false
) : OpenRewardedVideoEvent(adModel, screenName, touchpoint, placement, isFromMyStore)
