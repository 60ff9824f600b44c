/*
 * Holds the wallet plans response read through Gson serialized names: plan groups, modal banners,
 * an offer nudge, a display message and ad call-to-action data.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.NameValueResponse
import com.prinelix.novel.model.NudgeModel
import com.prinelix.novel.model.mystore.BannerHeaderModel

/**
 * Every field is nullable and has no default, so any key absent from the JSON leaves its field
 * null. Each plan group is its own NameValueResponse, so callers must null-check each one before
 * reading it.
 */
data class WalletPlanWrapper(
    @SerializedName("one_time_purchase_plans")
    val oneTimePurchasePlans: NameValueResponse?,
    @SerializedName("subscription_plans")
    val subscriptionPlans: NameValueResponse?,
    @SerializedName("basic_plans")
    val basicPlans: NameValueResponse?,
    @SerializedName("offer_plans")
    val offerPlans: NameValueResponse?,
    @SerializedName("reward_plans")
        val rewardsPlans: NameValueResponse?,
    @SerializedName("price_laddering_recommended_plans")
        val priceLadderingRecommendedPlans: NameValueResponse?,
    @SerializedName("price_laddering_more_coin_plans")
        val priceLadderingMoreCoinPlans: NameValueResponse?,
    @SerializedName("modal_banners")
    val modalBanners: List<BannerHeaderModel>?,
    @SerializedName("offer_nudge")
    val offerNudge: NudgeModel?,
    @SerializedName("display_message")
    val displayMessage: String?,
    @SerializedName("rv_ads_cta")
    val rvAdsCta: RvAdsCta?,
)
