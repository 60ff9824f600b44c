/*
 * Request envelope that nests the txnToken head and the vpa body under the JSON keys "head" and
 * "body".
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateVPARequestWrapper(
    @SerializedName("head")
    val paytmValidateVPARequestHead: PaytmValidateVPARequestHead,

    @SerializedName("body")
    val paytmValidateVPARequestBody: PaytmValidateVPARequestBody
)
