// Stand-in for the Tapjoy offerwall SDK (com.tapjoy:tapjoy-android-sdk, which no registry
// serves): an ad service that shows nothing. Connecting always fails through the listener, so no
// content is ever requested or shown.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();

    public static TJPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        if (listener != null) {
            // Unlike Tapjoy, the failure is reported before connect returns.
            listener.onConnectFailure(0, "Tapjoy is not available here");
        }
        return false;
    }

    public static boolean isConnected() {
        return false;
    }

    /**
     * placementName is ignored.
     */
    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void optOutAdvertisingID(Context context, boolean optOut) {
    }

    public static void setActivity(Activity activity) {
    }
}
