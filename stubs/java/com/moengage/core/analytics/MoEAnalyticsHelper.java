// Stand-in for MoEngage's analytics helper (com.moengage:moe-android-sdk, which no registry serves):
// the user attributes that the app sets are kept in memory, as there is no MoEngage server here.
package com.moengage.core.analytics;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MoEAnalyticsHelper {
    private static final Map<String, Object> ATTRIBUTES = new ConcurrentHashMap<>();

    private MoEAnalyticsHelper() {
    }

    public static void setUserAttribute(Context context, String name, Object value) {
        ATTRIBUTES.put(name, value);
    }
}
