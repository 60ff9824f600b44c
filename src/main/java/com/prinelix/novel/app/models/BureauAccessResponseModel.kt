package com.prinelix.novel.app.models

import qa.JsonFieldName

/**
 * Holds only the integer status from the response.
 */
data class BureauAccessResponseModel(
    @field:JsonFieldName("status") val status: Int
)
