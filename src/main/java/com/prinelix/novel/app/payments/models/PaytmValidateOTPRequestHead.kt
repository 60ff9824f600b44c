package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Has the same shape as PaytmSendOTPRequestHead but is a separate type.
 */
data class PaytmValidateOTPRequestHead(
        @c_2("txnToken")
        val txnToken: String)
