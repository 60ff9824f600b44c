package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds the boolean "supported" flag from the response.
 */
data class BureauDiscoverResponseModel(
    @field:JsonFieldName("supported") val supported: Boolean
)
