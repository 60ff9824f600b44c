// Stand-in for Tapjoy's connect callback (the Tapjoy SDK is served by no registry).
package com.tapjoy;

public abstract class TJConnectListener {
    public void onConnectSuccess() {
    }

    public void onConnectFailure(int code, String message) {
    }

    public void onConnectWarning(int code, String message) {
    }
}
