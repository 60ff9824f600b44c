/*
 * Gson model for a PayPal checkout payload with a gateway, a client token and a product id.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

/**
 * Every field is nullable.
 */
data class CheckoutOptionPaypal(
    @SerializedName("pref_pg") val preferredPg:String?,
    @SerializedName("client_token") val clientToken:String?,
    @SerializedName("product_id") val productId:String?,
):Data()
