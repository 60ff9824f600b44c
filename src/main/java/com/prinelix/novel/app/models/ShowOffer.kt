/*
 * Holds a show's coin offer: its texts, original and discounted coin prices, validity and coupon
 * details, all nullable so that missing JSON keys parse as null.
 */
package com.prinelix.novel.app.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class ShowOffer(
    @SerializedName("offer_text") val offerText: String?,
    @SerializedName("offer_heading") val offerHeading: String?,
    @SerializedName("actual_coins_required") val actualCoinsRequired: Int?,
    @SerializedName("discounted_coins_required") val discountedCoinsRequired: Int?,
    @JvmField @SerializedName("offer_validity") var offerValidity: Long?,
    @SerializedName("offer_icon") val offerIcon: String?,
    @SerializedName("is_coupon_show") val isCouponShow: Boolean?,
    @SerializedName("coupon_text") val couponText: String?
) : Serializable
