package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Serializable, so it can travel in an Intent or Bundle; the primary constructor leaves every
 * field null, unlike the no-arg one.
 */
data class AdsSourceModel(
    @JsonKeyName("screen_name")
    var screenName: String? = null,
    @JsonKeyName("uid")
    var uId: String? = null,
    @JsonKeyName("ad_server")
    var adServer: String? = null,
    @JsonKeyName("ad_unit_id")
    var adUnitId: String? = null,
    @JsonKeyName("placement")
    val placement: String? = null,
    @JsonKeyName("ad_type")
    var adType: String? = null,
    @JsonKeyName("props")
    var props: String? = null
) : Serializable {
    // No-arg form starts every field except props as an empty string
    constructor() : this("", "", "", "", "", "")
}
