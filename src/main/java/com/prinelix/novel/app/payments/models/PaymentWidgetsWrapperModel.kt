package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Response wrapper for payment widgets; implements Serializable, so every nested type it holds
 * must also be Serializable to pass it whole.
 */
data class PaymentWidgetsWrapperModel(
    @c_2("order_id")
    val orderId: String,
    @c_2("widgets")
    var checkoutOptions: List<BaseCheckoutOptionModel<*>>,
    @c_2("payment_bottom_text")
    val paymentBottomText: String?,
    @c_2("billing_dialog_title")
    val billingDialogTitle: String?,
    @c_2("billing_dialog_description")
    val billingDialogDescription: String?,
    @c_2("pg_configs")
    val paymentGatewayConfigs: PaymentGatewayConfigs,
    @c_2("user_choice_billing")
    val userChoiceBilling: Boolean,
) : Serializable {
    /**
     * True only when both an order id and at least one widget exist; an empty id with widgets
     * still counts as no billing widget.
     */
    fun hasAtLeastSingleBillingWidget() = orderId.isNotEmpty() && checkoutOptions.isNotEmpty()
    data class PaymentGatewayConfigs(
        @c_2("paytm")
        val paytm: Paytm
    ) : Serializable {
        data class Paytm(
            @c_2("mid")
            val mid: String
        ) : Serializable
    }
}
