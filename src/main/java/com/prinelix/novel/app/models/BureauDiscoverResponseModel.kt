/*
 * Decodes a JSON reply whose only field is the supported flag.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class BureauDiscoverResponseModel(
    @field:SerializedName("supported") val supported: Boolean
)
