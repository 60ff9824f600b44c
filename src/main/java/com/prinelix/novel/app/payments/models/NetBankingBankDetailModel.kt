package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data

/**
 * Net banking bank entry; code is mutable while name and image stay fixed.
 */
data class NetBankingBankDetailModel(
    @JsonKeyName("name")
    val name: String,
    @JsonKeyName("code")
    var code: String,
    @JsonKeyName("img_url")
    val imageUrl: String
) : Data()
