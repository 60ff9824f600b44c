/*
 * Single callback receiving an order's gateway, payment URL, days, discount and transaction id.
 */
package app.bridge;

public interface OrderCallback {
    void onOrderReady(String paymentGateway, String paymentUrl, Integer daysCount, Integer discountPrice, String transactionId);
}
