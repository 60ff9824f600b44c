/*
 * Lists the ad formats, as Serializable values for Java serialization.
 */
package com.prinelix.novel.app.ads.model

import java.io.Serializable

enum class AdType : Serializable {
    BANNER, INTERNAL, REWARDED_VIDEO, REWARDED_INTERSTITIAL, NATIVE, INTERSTITIAL
}
