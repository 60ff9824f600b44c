/*
 * Unwraps the JSON object whose banks array holds the bank entries.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaymentAllBanksResponseWrapper(@SerializedName("banks") val allBanks: List<NetBankingBankDetailModel>)
