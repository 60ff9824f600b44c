/*
 * Request head with a single string, serialized under the key "txnToken".
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateVPARequestHead(
    @SerializedName("txnToken")
    val txnToken: String
)
