/*
 * Response envelope that maps only the JSON "body" object into a PaytmValidateVPAResponseBody.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateVPAResponseWrapper(
    @SerializedName("body")
    val paytmValidateVPAResponseBody: PaytmValidateVPAResponseBody
)
