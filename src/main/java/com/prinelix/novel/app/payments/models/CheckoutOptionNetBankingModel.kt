package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

import com.prinelix.novel.app.models.Data

/**
 * Unlike other options, both fields are non-null, so they cannot be omitted.
 */
data class CheckoutOptionNetBankingModel(
    @JsonKeyName("top_banks" )
    val listOfTopBanks: List<NetBankingBankDetailModel>,
    @JsonKeyName("pref_pg")
    val preferredGateway: String
): Data()
