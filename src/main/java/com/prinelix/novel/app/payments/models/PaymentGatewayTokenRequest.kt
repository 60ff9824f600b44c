/*
 * Describes the JSON body of a payment request for Gson. Each property is written under the key in
 * its `@SerializedName` annotation rather than its Kotlin name, so properties can be renamed
 * without changing what is sent.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.UCBData

/**
 * Only the first seven parameters have no default and must be passed. The billing fields and
 * `paymentMethodId` default to empty strings, `paypalNonce` and `ucbData` default to null, and
 * `isSubscription` defaults to false, so callers that skip them get those values.
 */
data class PaymentGatewayTokenRequest(
    @field:SerializedName("order_id")
    val existingOrderId: String?,
    @field:SerializedName("amount")
    val amount: Double,
    @field:SerializedName("plan_id")
    val planId: String,
    @field:SerializedName("preferred_pg")
    val preferredGateway: String?,
    @field:SerializedName("currency")
    val currencyCode: String,
    @field:SerializedName("postal_code")
    val postalCode: String,
    @field:SerializedName("c_locale")
    val locale: String?,
    @field:SerializedName("show_id")
    val showId: String? = "",
    @field:SerializedName("billing_name")
    val billingName: String? = "",
    @field:SerializedName("billing_phone")
    val billingPhone: String? = "",
    @field:SerializedName("billing_email")
    val billingEmail: String? = "",
    @field:SerializedName("billing_line_1")
    val billingLine1: String? = "",
    @field:SerializedName("billing_zip_code")
    val billingZipCode: String? = "",
    @field:SerializedName("billing_city")
    val billingCity: String? = "",
    @field:SerializedName("billing_state")
    val billingState: String? = "",
    @field:SerializedName("billing_country_iso")
    val billingCountryISOCode: String?= "",
    @field:SerializedName("paypalNonce") val paypalNonce: String?= null,
    @field:SerializedName("payment_method_id") val paymentMethodId: String?= "",
    @field:SerializedName("is_subscription")
    val isSubscription: Boolean? = false,
    @field:SerializedName("ucb_meta_data")
    val ucbData: UCBData? = null
)
