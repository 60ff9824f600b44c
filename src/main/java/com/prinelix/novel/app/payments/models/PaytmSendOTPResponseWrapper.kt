package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only the "body" key is read from the response.
 */
data class PaytmSendOTPResponseWrapper(
        @c_2("body")
        val paytmSendOTPResponseBody: PaytmSendOTPResponseBody)
