package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds only the integer status from the response.
 */
data class BureauAccessResponseModel(
    @field:JsonFieldName("status") val status: Int
)
