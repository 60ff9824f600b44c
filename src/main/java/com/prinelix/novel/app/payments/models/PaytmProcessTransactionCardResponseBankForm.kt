/*
 * Holds the bank form returned in a card transaction response.
 */
package com.prinelix.novel.app.payments.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * It is Serializable, so it can be passed as Java-serialized data. The redirect form is nullable
 * and may be absent.
 */
data class PaytmProcessTransactionCardResponseBankForm(
    @SerializedName("redirectForm") val paytmProcessTransactionCardResponseRedirectForm: PaytmProcessTransactionCardResponseRedirectForm?
) : Serializable
