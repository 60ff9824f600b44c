package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * Only the numeric status is read from the bureau access response.
 */
data class BureauAccessResponseModel(
    @JsonKeyName(value="status") val status: Int
)
