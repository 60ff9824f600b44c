package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * planId has no default, so callers must pass it even when null.
 */
data class CashbackTxnRequest(
    @c_2("uid")
    val uid: String? = "",
    @c_2("product_id")
    val productId: String? = "",
    @c_2("plan_id")
    val planId: Int?,
)
