/*
 * Holds one ad slot's settings as Gson reads them from JSON; every field is nullable and the class
 * is Serializable.
 */
package com.prinelix.novel.app.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class AdsSourceModel(
    @SerializedName("screen_name")
    var screenName: String? = null,
    @SerializedName("uid")
    var uId: String? = null,
    @SerializedName("ad_server")
    var adServer: String? = null,
    @SerializedName("ad_unit_id")
    var adUnitId: String? = null,
    @SerializedName("placement")
    val placement: String? = null,
    @SerializedName("ad_type")
    var adType: String? = null
) : Serializable {
    /**
     * This no-argument constructor sets every field to an empty string instead of null.
     */
    constructor() : this(
        screenName = "",
        uId = "",
        adServer = "",
        adUnitId = "",
        placement = "",
        adType = "")
}
