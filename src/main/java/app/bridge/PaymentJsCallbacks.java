/*
 * Payment-page callbacks exposed to JavaScript in a WebView; every method carries
 * JavascriptInterface so scripts can call it. They cover closing the flow, plan choice, success
 * and failure, clipboard copy, sharing, storing an order id and PayPal approvals. Arguments arrive
 * as strings or ints passed from the script.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

public interface PaymentJsCallbacks {

    @JavascriptInterface
    public void finishPaymentFlow();

    @JavascriptInterface
    public void onPlanSelected(String uid, int coins, String rezo, String paytm);

    @JavascriptInterface
    public void onPaymentSuccess();

    @JavascriptInterface
    public void onPaymentFailed();

    @JavascriptInterface
    public void onRenewPlansClicked();

    @JavascriptInterface
    public void onCopyToClipBoard(String text);

    @JavascriptInterface
    public void shareBannerClicked();

    @JavascriptInterface
    public void saveRecentlyCreatedOrderId(String razorPayId);

    @JavascriptInterface
    public void onPaypalPaymentApproved(String mode, String id, String status, String payer_id, String cancel_url);

    @JavascriptInterface
    public void onPaypalPaymentApprovedSubscription(String subscription_id, String ba_token);

    @JavascriptInterface
    public void onPaypalSmartButtonClicked();
}
