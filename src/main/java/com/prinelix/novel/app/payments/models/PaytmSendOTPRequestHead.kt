package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries the transaction token under the "txnToken" key of the head.
 */
data class PaytmSendOTPRequestHead(
        @c_2("txnToken")
        val txnToken: String)
