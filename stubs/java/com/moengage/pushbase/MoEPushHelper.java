// Stand-in for MoEngage's push helper (com.moengage:moe-android-sdk, which no registry serves).
// It can show no notification, so it claims no push as its own and the app shows them itself.
package com.moengage.pushbase;

import android.content.Context;

import java.util.Map;

public class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return false;
    }

    public void handlePushPayload(Context context, Map<String, String> payload) {
    }
}
