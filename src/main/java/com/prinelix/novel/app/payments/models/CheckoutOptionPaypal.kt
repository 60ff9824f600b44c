package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data

/**
 * PayPal checkout data; token and product id are nullable and must be checked before starting
 * payment.
 */
data class CheckoutOptionPaypal(
    @JsonKeyName("pref_pg") val preferredPg:String?,
    @JsonKeyName("client_token") val clientToken:String?,
    @JsonKeyName("product_id") val productId:String?,
):Data()
