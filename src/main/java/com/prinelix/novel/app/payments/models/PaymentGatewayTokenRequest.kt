package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.UCBData

/**
 * Wire keys come from each field's annotation, not the Kotlin name; for example, currencyCode is
 * sent as "currency". The order's amount, planId, currencyCode and postalCode have no default and
 * cannot be null. Omitted billing fields and paymentMethodId default to empty strings, while
 * paypalNonce and ucbData default to null.
 */
data class PaymentGatewayTokenRequest(
    @field:c_2("order_id")
    val existingOrderId: String?,
    @field:c_2("amount")
    val amount: Double,
    @field:c_2("plan_id")
    val planId: String,
    @field:c_2("preferred_pg")
    val preferredGateway: String?,
    @field:c_2("currency")
    val currencyCode: String,
    @field:c_2("postal_code")
    val postalCode: String,
    @field:c_2("c_locale")
    val locale: String?,
    @field:c_2("show_id")
    val showId: String? = "",
    @field:c_2("billing_name")
    val billingName: String? = "",
    @field:c_2("billing_phone")
    val billingPhone: String? = "",
    @field:c_2("billing_email")
    val billingEmail: String? = "",
    @field:c_2("billing_line_1")
    val billingLine1: String? = "",
    @field:c_2("billing_zip_code")
    val billingZipCode: String? = "",
    @field:c_2("billing_city")
    val billingCity: String? = "",
    @field:c_2("billing_state")
    val billingState: String? = "",
    @field:c_2("billing_country_iso")
    val billingCountryISOCode: String?= "",
    @field:c_2("paypalNonce") val paypalNonce: String?= null,
    @field:c_2("payment_method_id") val paymentMethodId: String?= "",
    @field:c_2("is_subscription")
    val isSubscription: Boolean? = false,
    @field:c_2("ucb_meta_data")
    val ucbData: UCBData? = null
)
