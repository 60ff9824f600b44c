/*
 * Holds the checkout settings as a Gson-mapped data class whose JSON keys are fixed by
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Only shouldRestorePlayer has a default (true), so callers must pass the other thirteen values.
 * Every property is a var, and amountOfCoins is a String while planAmount is a Double.
 */
data class CheckoutOptionsExtras(
    @SerializedName("should_restore_player")
    var shouldRestorePlayer: Boolean = true,
    @SerializedName("is_subscription_flow")
    var isSubscriptionFlow: Boolean,
    @SerializedName("module_name")
    var moduleName: String,
    @SerializedName("story_id_to_unlock")
    var storyIdToUnlock: String,
    @SerializedName("episode_count_to_unlock")
    var episodeCountToUnlock: Int,
    @SerializedName("episode_unlocking_allowed")
    var episodeUnlockingAllowed: Boolean,
    @SerializedName("entity_id")
    var entityId: String,
    @SerializedName("entity_type")
    var entityType: String,
    @SerializedName("coupon")
    var coupon: String,
    @SerializedName("plan_amount")
    var planAmount: Double,
    @SerializedName("currency_code")
    var currencyCode: String,
    @SerializedName("book_id_to_unlock")
    var bookIdToUnlock: String,
    @SerializedName("amount_of_coins")
    var amountOfCoins: String,
    @SerializedName("recharge_from_unlock")
    var rechargeFromUnlock: Boolean,
)
