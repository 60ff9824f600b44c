/*
 * Describes an ad slot that Gson maps from snake_case JSON keys; it is Serializable so it can be
 * passed as a serialized object.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable, so keys missing from the JSON stay null; only placement cannot be
 * reassigned.
 */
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
    var adType: String? = null,
    @SerializedName("props")
    var props: String? = null
) : Serializable {
    // No-arg form starts every field except props as an empty string
    constructor() : this("", "", "", "", "", "")
}
