/*
 * Holds one paid transaction read from JSON with Gson, each property bound to its quoted key; only
 * amount and planName are declared nullable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class PaidTransactionModel(
    @field:SerializedName("amount")
    val amount: String?,
    @field:SerializedName("create_time")
    val createTime: String,
    @field:SerializedName("plan_name")
    val planName: String?,
    @field:SerializedName("duration")
    val duration: String,
    @field:SerializedName("currency")
    val currency: String
)
