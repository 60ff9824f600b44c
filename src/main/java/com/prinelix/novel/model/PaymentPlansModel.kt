/*
 * Holds one payment plan that Gson reads from JSON. Each @SerializedName gives the JSON key that
 * fills a Kotlin property, and many keys differ from the property names. Price details, UI content
 * and helper lines are kept in their own nested model types.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization can write a whole plan only because every nested type it holds
 * (PlanPriceDetails, PlanUiModel and each PlanHelperDetail) also implements Serializable. Callers
 * must null-check only the properties typed as nullable.
 */
data class PaymentPlansModel(
    @SerializedName("id")
    val planId: String,
    @SerializedName("plan_value")
    val planValue: Double,
    @SerializedName("discounted_value")
    val discountedValue: Double,
    @SerializedName("is_most_popular")
    val isMostPopular: Boolean,
    @SerializedName("plan_name")
    val planName: String,
    @SerializedName("plan_image_url")
    val planImageUrl: String,
    @SerializedName("plan_validity")
    val planValidity: String,
    @SerializedName("plan_type")
    val planType: String,
    @SerializedName("perc_off")
    val percentOff: String,
    @SerializedName("price_off")
    val priceOff: Double,
    @SerializedName("plan_desc")
    val planDesc: String,
    @SerializedName("currency")
    val currencyCode: String,
    @SerializedName("price_details")
    val planPriceDetails: PlanPriceDetails?,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("plan_div_name")
    val planDivName: String?,
    @SerializedName("monthly_plan_div_name")
    val monthlyPlanName: String?,
    @SerializedName("plan_ui")
    val planUiModel: PlanUiModel?,
    @SerializedName("is_subscription")
    val isSubscription:Boolean,
    @SerializedName("is_trial")
    val isTrial:Boolean,
    @SerializedName("is_premium")
    val isPremium: Boolean,
    @SerializedName("is_premium_upgradable")
    val isPremiumGradable: Boolean,
    @SerializedName("helper_text")
    val helperDetail: List<PlanHelperDetail>?,
    @SerializedName("show_badge")
    val showBadge: Boolean
): Serializable
