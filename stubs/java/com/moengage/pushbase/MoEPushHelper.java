// Stand-in for MoEngage's push helper (com.moengage:moe-android-sdk, which no registry serves).
// It can show no notification, so it claims no push as its own and the app shows them itself;
// a tap on the app's own notification has no MoEngage campaign to report to.
package com.moengage.pushbase;

import android.content.Context;
import android.content.Intent;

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

    public void logNotificationClick(Context context, Intent intent) {
    }
}
