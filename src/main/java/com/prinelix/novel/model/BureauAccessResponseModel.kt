package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Only the numeric status is read from the bureau access response.
 */
data class BureauAccessResponseModel(
    @JsonKeyName(value="status") val status: Int
)
