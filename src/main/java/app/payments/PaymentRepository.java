/*
 * Payment operations in the Kotlin suspend convention: each method takes a trailing Continuation
 * and returns Object, which holds either the result or the coroutine suspension marker.
 */
package app.payments;

import com.prinelix.novel.app.payments.models.BillingAddressModel;
import com.prinelix.novel.model.UCBData;

import kotlin.coroutines.Continuation;

public interface PaymentRepository {

    Object createPaymentOrder(String productId, double finalAmount, String currency, boolean isRecharge, String string, Continuation request);

    /**
     * The boxed Boolean showBanner, like the Integer source in fetchPaymentStatus, can carry null
     * where a primitive could not.
     */
    Object submitPurchase(String productId, String orderId, double finalAmount, String paymentMethod,
                          String upiId, String couponCode, String json, String cardId,
                          BillingAddressModel billingAddress, String dynamicCtaResp, String selectedOfferId, Boolean showBanner, UCBData ucbData, Continuation continuation);

    Object fetchPaymentStatus(String orderId, String requestId, String phonePeTransactionId, Integer source, String billingAddressJson, Continuation continuation);

}
