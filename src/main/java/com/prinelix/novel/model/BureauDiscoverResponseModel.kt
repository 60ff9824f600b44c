/*
 * Gson fills the single Boolean field from the JSON supported key.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class BureauDiscoverResponseModel(
    @SerializedName(value="supported") val supported: Boolean
)
