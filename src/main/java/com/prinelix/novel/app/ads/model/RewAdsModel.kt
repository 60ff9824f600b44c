/*
 * Gson maps the JSON key result here; it may be null.
 */
package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName

data class RewAdsModel(
    @SerializedName("result") val result: Result?
)
