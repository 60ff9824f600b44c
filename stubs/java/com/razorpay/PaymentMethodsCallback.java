// Stand-in for Razorpay Custom UI's payment methods callback (com.razorpay:customui is served by
// no registry).
package com.razorpay;

public interface PaymentMethodsCallback {
    void onPaymentMethodsReceived(String result);

    void onError(String error);
}
