/*
 * Carries one server reply that Gson parses, combining referred users, paid transactions,
 * subscription and trial state, the last plan and coin and reward balances. Each @SerializedName
 * sits on the backing field and ties a property to its JSON key, so Kotlin names can change
 * without changing what is parsed.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.model.PaidTransactionModel
import com.prinelix.novel.model.PaymentPlansModel
import com.prinelix.novel.model.RewardProps

/**
 * With no no-argument constructor, Gson fills the fields without running this constructor, so a
 * missing key leaves a non-null type such as expireTime holding null and numbers at zero.
 */
data class UserReferralsModel(
    @field:SerializedName(value = "result")
    val referredUsers: List<UserModel>?,

    @field:SerializedName(value = "txn_result")
    val transactions: List<PaidTransactionModel>?,

    @field:SerializedName(value = "days_left")
    val daysLeft: Int,

    @field:SerializedName(value = "txn_validity")
    var transactionValidity: Int,

    @field:SerializedName(value = "is_subscription_active")
    val isSubscriptionActive: Boolean,

    @field:SerializedName(value = "is_trial")
    val isTrial: Boolean,

    @field:SerializedName(value = "expire_time")
    val expireTime: String,

    @field:SerializedName(value = "next_billing_date")
    val nextBillingDate: String,

    @field:SerializedName(value = "plan_amount")
    val planAmount: Double,

    @field:SerializedName(value = "last_plan_info")
    val lastPlan: PaymentPlansModel?,

    @field:SerializedName(value = "pg")
    val latestPg: String?,

    @field:SerializedName(value = "is_coin_user")
    val isCoinUser: Boolean?,
    @field:SerializedName(value = "total_coin_balance")
    val totalCoinBalance: Int?,
    @field:SerializedName(value = "reward_balance")
    val rewardBalance: String?,
    @field:SerializedName(value = "reward_expiry")
    val rewardExpiry: String?,
    @field:SerializedName(value = "reward_props")
    val rewardProps: RewardProps?,
    @field:SerializedName(value = "amount")
    val amount: Float?,
    @field:SerializedName(value = "is_battle_pass_user")
    val isBattlePassUser: Boolean?


)
