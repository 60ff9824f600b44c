/*
 * Data subtype, usable as a BaseCheckoutOptionModel payload, holding the top_banks list and the
 * pref_pg gateway code; both are declared non-null.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

data class CheckoutOptionNetBankingModel(
    @SerializedName("top_banks" )
    val listOfTopBanks: List<NetBankingBankDetailModel>,
    @SerializedName("pref_pg")
    val preferredGateway: String
): Data()
