/*
 * Gson maps the short JSON keys onto these card checkout settings, and the type extends Data.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

data class CheckoutOptionCardsModel(
    @SerializedName("pref_pg")
    val preferredGateway: String,
    @SerializedName("billing_info_required")
    val billingInfoRequired: Boolean,
    @SerializedName("zip_check_req")
    val zipCodeRequired: Boolean
): Data()
