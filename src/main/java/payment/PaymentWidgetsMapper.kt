/*
 * Turns parsed payment options data into a PaymentWidgetsWrapperModel. toWidgetsModel copies the
 * order id, checkout options, texts and userChoiceBilling as they are. Only the gateway settings
 * are rebuilt, by buildGatewayConfigs.
 */
package payment

import com.prinelix.novel.app.payments.data.model.PaymentOptionsJsonData
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel

class PaymentWidgetsMapper {

    /**
     * Only paytmMid from the paytm block goes into the model's gateway configs.
     */
    private fun buildGatewayConfigs(data: PaymentOptionsJsonData): PaymentWidgetsWrapperModel.PaymentGatewayConfigs {
        return PaymentWidgetsWrapperModel.PaymentGatewayConfigs(
            paytm = data.paymentGatewayConfigsJsonData.paytm.run {
                PaymentWidgetsWrapperModel.PaymentGatewayConfigs.Paytm(
                    paytmMid
                )
            }
        )
    }

    fun toWidgetsModel(paymentOptionsJsonData: PaymentOptionsJsonData): PaymentWidgetsWrapperModel {
        return PaymentWidgetsWrapperModel(
            orderId = paymentOptionsJsonData.orderId,
            checkoutOptions = paymentOptionsJsonData.checkoutOptionsJsonData,
            paymentBottomText = paymentOptionsJsonData.paymentBottomText,
            billingDialogTitle = paymentOptionsJsonData.billingDialogTitle,
            billingDialogDescription = paymentOptionsJsonData.billingDialogDescription,
            paymentGatewayConfigs = paymentOptionsJsonData.run { buildGatewayConfigs(this) },
            userChoiceBilling = paymentOptionsJsonData.userChoiceBilling
        )
    }

}
