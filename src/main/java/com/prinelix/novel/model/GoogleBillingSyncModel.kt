package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The key names are the wire names expected for the sync payload; orderId is fixed while the other
 * fields stay mutable.
 */
data class GoogleBillingSyncModel(
    @JsonKeyName ("order_id") val orderId: String,
    @JsonKeyName ("google_purchase_token") var googlePurchaseToken: String,
    @JsonKeyName ("purchase_state") var purchaseState: Int,
    @JsonKeyName ("extras") var extras: CheckoutOptionsFragmentExtras
)
