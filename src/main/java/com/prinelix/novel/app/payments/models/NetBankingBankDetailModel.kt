/*
 * Gson model for one bank entry that maps img_url onto imageUrl; because it extends Data, it can
 * be used wherever a Data is expected.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

data class NetBankingBankDetailModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("img_url")
    val imageUrl: String
) : Data()
