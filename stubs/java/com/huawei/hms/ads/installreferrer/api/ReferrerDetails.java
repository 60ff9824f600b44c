// Stand-in for Huawei's AppGallery install-referrer details (com.huawei.hms:ads-installreferrer,
// which no public registry serves): there is no AppGallery install, so no referrer.
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {
    public String getInstallReferrer() {
        // Always null; Huawei's gives the install's referrer string.
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }
}
