/*
 * Request body with one string, sent under the JSON key "vpa".
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateVPARequestBody(
    @SerializedName("vpa")
    val vpaId: String
)
