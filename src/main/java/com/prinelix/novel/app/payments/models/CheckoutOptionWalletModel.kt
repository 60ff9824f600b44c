/*
 * Gson model for a wallet checkout option that carries only its preferred gateway.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

data class CheckoutOptionWalletModel(
    @SerializedName("pref_pg") val preferredGateway:String,
):Data()
