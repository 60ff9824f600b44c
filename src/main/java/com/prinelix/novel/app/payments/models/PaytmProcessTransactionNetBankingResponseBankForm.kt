/*
 * Wraps the "redirectForm" object of a net-banking response in a Serializable class.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this class also requires the redirect-form type to be Serializable.
 */
data class PaytmProcessTransactionNetBankingResponseBankForm(@field:SerializedName("redirectForm") val paytmProcessTransactionNetBankingResponseRedirectForm: PaytmProcessTransactionNetBankingResponseRedirectForm) : Serializable
