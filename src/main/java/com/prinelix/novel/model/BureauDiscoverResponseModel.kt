package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * Holds just the supported flag from the bureau discover response.
 */
data class BureauDiscoverResponseModel(
    @JsonKeyName(value="supported") val supported: Boolean
)
