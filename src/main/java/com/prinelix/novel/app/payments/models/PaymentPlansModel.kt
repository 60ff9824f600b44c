package com.prinelix.novel.app.payments.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One payment plan as sent in JSON; each property reads the key named in its SerializedName, not
 * the property name (for example, isPremiumGradable reads "is_premium_upgradable"). Renaming a
 * property is safe, but changing a key string breaks the mapping. Only the fields typed with "?"
 * may be null. percentOff is kept as text, while priceOff and the values are numbers.
 */
data class PaymentPlansModel(
        @SerializedName("id") val planId: String,
        @SerializedName("plan_value") val planValue: Double,
        @SerializedName("discounted_value") val discountedValue: Double,
        @SerializedName("is_most_popular") val isMostPopular: Boolean,
        @SerializedName("plan_name") val planName: String,
        @SerializedName("plan_image_url") val planImageUrl: String,
        @SerializedName("plan_validity") val planValidity: String,
        @SerializedName("plan_type") val planType: String,
        @SerializedName("perc_off") val percentOff: String,
        @SerializedName("price_off") val priceOff: Double,
        @SerializedName("plan_desc") val planDesc: String,
        @SerializedName("currency") val currencyCode : String,
        @SerializedName("price_details") val planPriceDetails : PlanPriceDetails?,
        @SerializedName("locale") val locale : String,
        @SerializedName("plan_div_name") val planDivName: String?,
        @SerializedName("monthly_plan_div_name") val monthlyPlanName: String?,
        @SerializedName("plan_ui") val planUiModel: PlanUiModel?,
        @SerializedName("is_subscription") val isSubscription: Boolean,
        @SerializedName("is_trial") val isTrial: Boolean,
        @SerializedName("is_premium") val isPremium: Boolean,
        @SerializedName("is_premium_upgradable") val isPremiumGradable: Boolean,
        @SerializedName("helper_text") val helperDetail : List<PlanHelperDetail>?,
        @SerializedName("show_badge") val showBadge : Boolean,
) : Serializable
