package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

import com.prinelix.novel.model.PaidTransactionModel
import com.prinelix.novel.model.PaymentPlansModel
import com.prinelix.novel.model.RewardProps

/**
 * Response model keyed by JSON names; list, plan, payment-gateway and coin/reward fields are
 * nullable, so callers must handle their absence, while the primitive fields always hold a value
 * once built.
 */
data class UserReferralsModel(
    @field:JsonKeyName(value = "result")
    val referredUsers: List<UserModel>?,

    @field:JsonKeyName(value = "txn_result")
    val transactions: List<PaidTransactionModel>?,

    @field:JsonKeyName(value = "days_left")
    val daysLeft: Int,

    @field:JsonKeyName(value = "txn_validity")
    var transactionValidity: Int,

    @field:JsonKeyName(value = "is_subscription_active")
    val isSubscriptionActive: Boolean,

    @field:JsonKeyName(value = "is_trial")
    val isTrial: Boolean,

    @field:JsonKeyName(value = "expire_time")
    val expireTime: String,

    @field:JsonKeyName(value = "next_billing_date")
    val nextBillingDate: String,

    @field:JsonKeyName(value = "plan_amount")
    val planAmount: Double,

    @field:JsonKeyName(value = "last_plan_info")
    val lastPlan: PaymentPlansModel?,

    @field:JsonKeyName(value = "pg")
    val latestPg: String?,

    @field:JsonKeyName(value = "is_coin_user")
    val isCoinUser: Boolean?,
    @field:JsonKeyName(value = "total_coin_balance")
    val totalCoinBalance: Int?,
    @field:JsonKeyName(value = "reward_balance")
    val rewardBalance: String?,
    @field:JsonKeyName(value = "reward_expiry")
    val rewardExpiry: String?,
    @field:JsonKeyName(value = "reward_props")
    val rewardProps: RewardProps?,
    @field:JsonKeyName(value = "amount")
    val amount: Float?,
    @field:JsonKeyName(value = "is_battle_pass_user")
    val isBattlePassUser: Boolean?


)
