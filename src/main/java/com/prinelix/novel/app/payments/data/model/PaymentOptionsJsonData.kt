/*
 * Describes the checkout payload: an order id, a list of checkout widgets, optional bottom and
 * billing-dialog texts, a user-choice-billing flag, and nested gateway configs that hold the Paytm
 * merchant id. Each of the three classes here implements Serializable, and Gson fills them from
 * the snake_case keys named in the annotations.
 */
package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.payments.models.BaseCheckoutOptionModel
import java.io.Serializable

data class PaymentOptionsJsonData(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("widgets")
        var checkoutOptionsJsonData: List<BaseCheckoutOptionModel<*>>,
        @SerializedName("payment_bottom_text")
        val paymentBottomText: String?,
        @SerializedName("billing_dialog_title")
        val billingDialogTitle: String?,
        @SerializedName("billing_dialog_description")
        val billingDialogDescription: String?,
        @SerializedName("pg_configs")
        val paymentGatewayConfigsJsonData: PaymentGatewayConfigs,
        @SerializedName("user_choice_billing")
        val userChoiceBilling: Boolean
) : Serializable {
    data class PaymentGatewayConfigs(
            @SerializedName("paytm")
            val paytm: Paytm
    ) : Serializable {
        data class Paytm(
                @SerializedName("mid")
                val paytmMid: String
        ) : Serializable
    }
}
