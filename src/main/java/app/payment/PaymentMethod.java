package app.payment;

/**
 * The type of payment that you would want to use.
 */
public enum PaymentMethod {

    NetBanking("netbanking"),
    UpiCollect("upi_collect"),
    UpiIntent("upi_intent"),
    PaytmWallet("paytm_wallet"),
    Paypal("paypal"),
    GooglePlay("googleplay");

    private final String code;

    PaymentMethod(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
