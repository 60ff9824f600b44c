package com.prinelix.novel.app.models

import qa.JsonFieldName

/**
 * Holds the boolean "supported" flag from the response.
 */
data class BureauDiscoverResponseModel(
    @field:JsonFieldName("supported") val supported: Boolean
)
