/*
 * Decodes a JSON reply whose only field is an integer status.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class BureauAccessResponseModel(
    @field:SerializedName("status") val status: Int
)
