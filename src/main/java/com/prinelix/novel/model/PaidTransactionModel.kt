package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only amount and planName are nullable; createTime, duration and currency are non-null Strings.
 */
data class PaidTransactionModel(
    @field:c_2("amount")
    val amount: String?,
    @field:c_2("create_time")
    val createTime: String,
    @field:c_2("plan_name")
    val planName: String?,
    @field:c_2("duration")
    val duration: String,
    @field:c_2("currency")
    val currency: String
)
