package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.payments.models.BaseCheckoutOptionModel
import java.io.Serializable

/**
 * Serializable so it can be passed in a Bundle; every nested type must stay Serializable too, or
 * serialization fails at runtime.
 */
data class PaymentOptionsJsonData(
        @JsonKeyName("order_id")
        val orderId: String,
        @JsonKeyName("widgets")
        var checkoutOptionsJsonData: List<BaseCheckoutOptionModel<*>>,
        @JsonKeyName("payment_bottom_text")
        val paymentBottomText: String?,
        @JsonKeyName("billing_dialog_title")
        val billingDialogTitle: String?,
        @JsonKeyName("billing_dialog_description")
        val billingDialogDescription: String?,
        @JsonKeyName("pg_configs")
        val paymentGatewayConfigsJsonData: PaymentGatewayConfigs,
        @JsonKeyName("user_choice_billing")
        val userChoiceBilling: Boolean
) : Serializable {
    /**
     * Gateway settings keyed by gateway name; paytm is required.
     */
    data class PaymentGatewayConfigs(
            @JsonKeyName("paytm")
            val paytm: Paytm
    ) : Serializable {
        /**
         * Carries the Paytm merchant id read from "mid".
         */
        data class Paytm(
                @JsonKeyName("mid")
                val paytmMid: String
        ) : Serializable
    }
}
