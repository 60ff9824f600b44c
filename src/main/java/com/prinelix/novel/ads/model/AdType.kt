/*
 * Lists the ad formats, marked Serializable so they can be passed as extras.
 */
package com.prinelix.novel.ads.model

import java.io.Serializable

enum class AdType : Serializable {
    BANNER,
    INTERNAL,
    REWARDED_VIDEO,
    REWARDED_INTERSTITIAL,
    NATIVE,
    INTERSTITIAL
}
