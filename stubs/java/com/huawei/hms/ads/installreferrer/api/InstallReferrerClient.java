// Stand-in for Huawei's AppGallery install-referrer client (com.huawei.hms:ads-installreferrer, which
// no public registry serves). Branch's store-referrer code names it; there is no AppGallery here, so
// a connection reports that the feature is not supported.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        // Calls the listener synchronously inside startConnection; Huawei's client answers only
        // after binding its service.
        listener.onInstallReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
