/*
 * Carries a billing purchase to sync: the order id, the Google purchase token, the purchase state
 * and the checkout extras, nested under the extras key.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.prinelix.novel.app.payments.models.CheckoutOptionsFragmentExtras
import com.google.gson.annotations.SerializedName

/**
 * Only orderId is fixed; the other fields are var and can be reassigned.
 */
@StabilityInferred(parameters = 0)
data class GoogleBillingSyncModel(
       @SerializedName("order_id")
       val orderId: String,
       @SerializedName("google_purchase_token")
       var googlePurchaseToken: String,
       @SerializedName("purchase_state")
       var purchaseState: Int,
       @SerializedName("extras")
       var extras: CheckoutOptionsFragmentExtras
)
