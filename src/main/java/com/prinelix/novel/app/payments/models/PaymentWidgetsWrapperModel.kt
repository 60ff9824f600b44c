/*
 * Holds the payment screen payload that Gson maps from JSON: an order id, a replaceable list of
 * checkout widgets, optional footer and billing dialog texts, a user choice billing flag and Paytm
 * gateway config holding mid, with every nested config class also Serializable.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentWidgetsWrapperModel(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("widgets")
    var checkoutOptions: List<BaseCheckoutOptionModel<*>>,
    @SerializedName("payment_bottom_text")
    val paymentBottomText: String?,
    @SerializedName("billing_dialog_title")
    val billingDialogTitle: String?,
    @SerializedName("billing_dialog_description")
    val billingDialogDescription: String?,
    @SerializedName("pg_configs")
    val paymentGatewayConfigs: PaymentGatewayConfigs,
    @SerializedName("user_choice_billing")
    val userChoiceBilling: Boolean,
) : Serializable {
    /**
     * True only when both parts are present, so an empty orderId with three widgets still gives
     * false.
     */
    fun hasAtLeastSingleBillingWidget() = orderId.isNotEmpty() && checkoutOptions.isNotEmpty()
    data class PaymentGatewayConfigs(
        @SerializedName("paytm")
        val paytm: Paytm
    ) : Serializable {
        data class Paytm(
            @SerializedName("mid")
            val mid: String
        ) : Serializable
    }
}
