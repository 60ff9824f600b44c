/*
 * Gson model for UPI checkout: a list of apps, a direct flag and a preferred gateway.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

/**
 * Unlike the PayPal model, these fields are declared non-null.
 */
data class CheckoutOptionUPIModel(
    @SerializedName("apps") val listOfApps:List<String>,
    @SerializedName("is_direct") val isDirect:Boolean,
    @SerializedName("pref_pg") val preferredGateway:String,
):Data()
