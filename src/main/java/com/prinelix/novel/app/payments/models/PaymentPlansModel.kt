package com.prinelix.novel.app.payments.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One payment plan as sent in JSON; each property reads the key named in its JsonFieldName, not
 * the property name (for example, isPremiumGradable reads "is_premium_upgradable"). Renaming a
 * property is safe, but changing a key string breaks the mapping. Only the fields typed with "?"
 * may be null. percentOff is kept as text, while priceOff and the values are numbers.
 */
data class PaymentPlansModel(
        @JsonFieldName("id") val planId: String,
        @JsonFieldName("plan_value") val planValue: Double,
        @JsonFieldName("discounted_value") val discountedValue: Double,
        @JsonFieldName("is_most_popular") val isMostPopular: Boolean,
        @JsonFieldName("plan_name") val planName: String,
        @JsonFieldName("plan_image_url") val planImageUrl: String,
        @JsonFieldName("plan_validity") val planValidity: String,
        @JsonFieldName("plan_type") val planType: String,
        @JsonFieldName("perc_off") val percentOff: String,
        @JsonFieldName("price_off") val priceOff: Double,
        @JsonFieldName("plan_desc") val planDesc: String,
        @JsonFieldName("currency") val currencyCode : String,
        @JsonFieldName("price_details") val planPriceDetails : PlanPriceDetails?,
        @JsonFieldName("locale") val locale : String,
        @JsonFieldName("plan_div_name") val planDivName: String?,
        @JsonFieldName("monthly_plan_div_name") val monthlyPlanName: String?,
        @JsonFieldName("plan_ui") val planUiModel: PlanUiModel?,
        @JsonFieldName("is_subscription") val isSubscription: Boolean,
        @JsonFieldName("is_trial") val isTrial: Boolean,
        @JsonFieldName("is_premium") val isPremium: Boolean,
        @JsonFieldName("is_premium_upgradable") val isPremiumGradable: Boolean,
        @JsonFieldName("helper_text") val helperDetail : List<PlanHelperDetail>?,
        @JsonFieldName("show_badge") val showBadge : Boolean,
) : Serializable
