// Stand-in for Xiaomi's install referrer API (com.miui.referrer:homereferrer, which no registry
// serves): the listener interface that AppsFlyer's referrer code names. There is no Xiaomi referrer
// client here (GetAppsReferrerClient), so AppsFlyer finds none and asks no Xiaomi referrer.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
