/*
 * Gson-mapped response body that holds the "vpa" string and the "valid" boolean flag.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateVPAResponseBody(
    @SerializedName("vpa")
    val vpaId: String,

    @SerializedName("valid")
    val valid: Boolean
)
