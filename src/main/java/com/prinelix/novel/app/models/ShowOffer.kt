package com.prinelix.novel.app.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from renaming or removing this class, and Serializable lets it travel
 * whole, for example in a Bundle. offerValidity alone is mutable and exposed as a plain field.
 */
@Keep
data class ShowOffer(
    @c_2("offer_text") val offerText: String?,
    @c_2("offer_heading") val offerHeading: String?,
    @c_2("actual_coins_required") val actualCoinsRequired: Int?,
    @c_2("discounted_coins_required") val discountedCoinsRequired: Int?,
    @JvmField @c_2("offer_validity") var offerValidity: Long?,
    @c_2("offer_icon") val offerIcon: String?,
    @c_2("is_coupon_show") val isCouponShow: Boolean?,
    @c_2("coupon_text") val couponText: String?
) : Serializable
