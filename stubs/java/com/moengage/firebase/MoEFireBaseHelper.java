// Stand-in for MoEngage's Firebase Messaging bridge (com.moengage:moe-android-sdk, which no
// registry serves): it takes the pushes and tokens that the app's messaging service hands on, and
// as there is no MoEngage server here, keeps none of them.
package com.moengage.firebase;

import android.content.Context;

import java.util.Map;

public class MoEFireBaseHelper {
    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    public static MoEFireBaseHelper getInstance() {
        return INSTANCE;
    }

    public void passPushPayload(Context context, Map<String, String> payload) {
    }

    public void passPushToken(Context context, String token) {
    }
}
