// Stand-in for Tapjoy's error (the Tapjoy SDK is served by no registry).
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
