// Stand-in for Razorpay's Custom UI SDK (com.razorpay:customui, which no registry serves; the
// served com.razorpay:checkout holds the result listeners and PaymentData). It is a payment service
// with no payment network behind it: it checks a VPA by its form alone (a name, "@", a handle), lists
// no payment method and takes no payment, so each other call fails through its callback, on the main
// thread, and never reports a payment that did not happen.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

public class Razorpay {
    private static final String UNAVAILABLE = "Razorpay is not available here";

    private final Handler main = new Handler(Looper.getMainLooper());

    public Razorpay(Activity activity) {
    }

    /**
     * Ignores the WebView; Razorpay's Custom UI runs its payment pages in it.
     */
    public void setWebView(WebView webView) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void isValidVpa(String vpa, ValidateVpaCallback callback) {
        if (vpa == null || !vpa.matches("[\\w.-]+@[A-Za-z]+")) {
            main.post(callback::onFailure);
            return;
        }
        main.post(() -> {
            callback.onResponse(true);
            callback.onResponse(new JSONObject(Map.of("vpa", vpa, "success", true)));
        });
    }

    public void getPaymentMethods(PaymentMethodsCallback callback) {
        main.post(() -> callback.onError(UNAVAILABLE));
    }

    public String getBankLogoUrl(String bankCode) {
        // Always null; Razorpay returns the bank's logo URL.
        return null;
    }

    public void submit(JSONObject payload, PaymentResultListener listener) {
        main.post(() -> listener.onPaymentError(Checkout.NETWORK_ERROR, UNAVAILABLE));
    }

    public void submit(JSONObject payload, PaymentResultWithDataListener listener) {
        main.post(() -> listener.onPaymentError(Checkout.NETWORK_ERROR, UNAVAILABLE, new PaymentData()));
    }
}
