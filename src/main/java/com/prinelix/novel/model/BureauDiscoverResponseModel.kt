package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Holds just the supported flag from the bureau discover response.
 */
data class BureauDiscoverResponseModel(
    @JsonKeyName(value="supported") val supported: Boolean
)
