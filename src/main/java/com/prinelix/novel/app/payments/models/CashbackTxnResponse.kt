/*
 * Response wrapper whose one nullable field Gson reads from the success_msg key; it stays null
 * when the key is absent.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.PaymentSuccessMessage

data class CashbackTxnResponse(
        @SerializedName("success_msg")
        val successMessage: PaymentSuccessMessage?
)
