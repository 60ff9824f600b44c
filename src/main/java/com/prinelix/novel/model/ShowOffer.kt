/*
 * Describes a coin offer for a show as parsed by Gson, with actual and discounted coin costs,
 * heading, icon, validity and coupon display details.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShowOffer(
    @SerializedName("offer_text")
    val offerText: String?,
    @SerializedName("offer_heading")
    val offerHeading: String?,
    @SerializedName("actual_coins_required")
    val actualCoinsRequired: Int?,
    @SerializedName("discounted_coins_required")
    val discountedCoinsRequired: Int?,
    @SerializedName("offer_validity")
    @JvmField
    var offerValidity: Long?,
    @SerializedName("offer_icon")
    val offerIcon: String?,
    @SerializedName("is_coupon_show")
    val isCouponShow: Boolean?,
    @SerializedName("coupon_text")
    val couponText: String?
) : Serializable
