package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Amount and plan name may be absent; time and duration stay as strings.
 */
data class PaidTransactionModel(
    @c_2("amount")
    val amount: String?,
    @c_2("create_time")
    val createTime: String,
    @c_2("plan_name")
    val planName: String?,
    @c_2("duration")
    val duration: String,
    @c_2("currency")
    val currency: String
)
