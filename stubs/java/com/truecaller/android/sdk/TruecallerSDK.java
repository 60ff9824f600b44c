// Stand-in for the Truecaller SDK (com.truecaller.android.sdk, which no registry serves): a
// sign-in service that shares no profile. It starts no Truecaller screen, so no result is its own.
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class TruecallerSDK {
    private static TruecallerSDK instance;

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK();
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) {
            throw new RuntimeException("TruecallerSDK is not initialised");
        }
        return instance;
    }

    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
