package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Each property maps to the JSON key named in its annotation, so renaming a property is safe but
 * changing a key string breaks parsing. Money amounts arrive as Double, while percentOff arrives
 * as a String. Serializable lets a plan be passed whole between screens, which requires every
 * nested type it holds to be Serializable too.
 */
data class PaymentPlansModel(
    @JsonKeyName("id")
    val planId: String,
    @JsonKeyName("plan_value")
    val planValue: Double,
    @JsonKeyName("discounted_value")
    val discountedValue: Double,
    @JsonKeyName("is_most_popular")
    val isMostPopular: Boolean,
    @JsonKeyName("plan_name")
    val planName: String,
    @JsonKeyName("plan_image_url")
    val planImageUrl: String,
    @JsonKeyName("plan_validity")
    val planValidity: String,
    @JsonKeyName("plan_type")
    val planType: String,
    @JsonKeyName("perc_off")
    val percentOff: String,
    @JsonKeyName("price_off")
    val priceOff: Double,
    @JsonKeyName("plan_desc")
    val planDesc: String,
    @JsonKeyName("currency")
    val currencyCode: String,
    @JsonKeyName("price_details")
    val planPriceDetails: PlanPriceDetails?,
    @JsonKeyName("locale")
    val locale: String,
    @JsonKeyName("plan_div_name")
    val planDivName: String?,
    @JsonKeyName("monthly_plan_div_name")
    val monthlyPlanName: String?,
    @JsonKeyName("plan_ui")
    val planUiModel: PlanUiModel?,
    @JsonKeyName("is_subscription")
    val isSubscription:Boolean,
    @JsonKeyName("is_trial")
    val isTrial:Boolean,
    @JsonKeyName("is_premium")
    val isPremium: Boolean,
    @JsonKeyName("is_premium_upgradable")
    val isPremiumGradable: Boolean,
    @JsonKeyName("helper_text")
    val helperDetail: List<PlanHelperDetail>?,
    @JsonKeyName("show_badge")
    val showBadge: Boolean
): Serializable
