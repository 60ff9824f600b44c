/*
 * Maps a billing order's ID, purchase token, purchase state and extras to snake_case JSON keys.
 * Only orderId is read-only.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class GoogleBillingSyncModel(
    @SerializedName ("order_id") val orderId: String,
    @SerializedName ("google_purchase_token") var googlePurchaseToken: String,
    @SerializedName ("purchase_state") var purchaseState: Int,
    @SerializedName ("extras") var extras: CheckoutOptionsFragmentExtras
)
