// Stand-in for Huawei's AppGallery install-referrer callback (com.huawei.hms:ads-installreferrer,
// which no public registry serves); Branch's store-referrer code implements it.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
