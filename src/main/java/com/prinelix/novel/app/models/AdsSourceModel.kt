package com.prinelix.novel.app.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

@Keep
@StabilityInferred(parameters = 0)
data class AdsSourceModel(
    @c_2("screen_name")
    var screenName: String? = null,
    @c_2("uid")
    var uId: String? = null,
    @c_2("ad_server")
    var adServer: String? = null,
    @c_2("ad_unit_id")
    var adUnitId: String? = null,
    @c_2("placement")
    val placement: String? = null,
    @c_2("ad_type")
    var adType: String? = null
) : Serializable {
    /**
     * The no-arg constructor fills every field with an empty string, while omitted named arguments
     * stay null.
     */
    constructor() : this(
        screenName = "",
        uId = "",
        adServer = "",
        adUnitId = "",
        placement = "",
        adType = "")
}
