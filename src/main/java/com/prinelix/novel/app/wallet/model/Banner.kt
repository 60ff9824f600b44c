/*
 * Gson maps JSON to this nullable banner; the key campaign_name fills campaignName.
 */
package com.prinelix.novel.app.wallet.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Banner(
    val cta: String?,
    val image: String?,
    @SerializedName("campaign_name")  val campaignName: String?,
) : TrackingResponse()
