/*
 * Holds a banner's call-to-action, image and campaign name, and extends TrackingResponse.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class Banner(
    val cta: String?,
    val image: String?,
    @SerializedName("campaign_name")
    val campaignName: String?
): TrackingResponse()
