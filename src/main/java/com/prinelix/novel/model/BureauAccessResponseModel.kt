/*
 * Gson fills the single Int field from the JSON status key.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class BureauAccessResponseModel(
    @SerializedName(value="status") val status: Int
)
