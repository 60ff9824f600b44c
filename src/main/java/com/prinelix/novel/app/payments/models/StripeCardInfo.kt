/*
 * Holds a Stripe payment method's card details, with Gson mapping each property to the snake_case
 * JSON key beside it.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class StripeCardInfo(
    @SerializedName("type")
    val paymentMethodType: String,

    @SerializedName("number")
    val number: String,

    @SerializedName("exp_month")
    val expMonth: String,

    @SerializedName("exp_year")
    val expYear: String,

    @SerializedName("cvc")
    val cvc: String
)
