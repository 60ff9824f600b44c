package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.prinelix.novel.app.payments.models.CheckoutOptionsFragmentExtras
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Sent to sync a Google Play purchase with the backend; token, state and extras are var so they
 * can be updated after creation.
 */
@StabilityInferred(parameters = 0)
data class GoogleBillingSyncModel(
       @JsonFieldName("order_id")
       val orderId: String,
       @JsonFieldName("google_purchase_token")
       var googlePurchaseToken: String,
       @JsonFieldName("purchase_state")
       var purchaseState: Int,
       @JsonFieldName("extras")
       var extras: CheckoutOptionsFragmentExtras
)
