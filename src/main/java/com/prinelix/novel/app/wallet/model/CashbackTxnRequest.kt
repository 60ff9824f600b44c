/*
 * Gson request body with a user id, product id and plan id; uid and productId default to empty
 * strings, and planId must be passed.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName

data class CashbackTxnRequest(
    @SerializedName("uid")
    val uid: String? = "",
    @SerializedName("product_id")
    val productId: String? = "",
    @SerializedName("plan_id")
    val planId: Int?,
)
