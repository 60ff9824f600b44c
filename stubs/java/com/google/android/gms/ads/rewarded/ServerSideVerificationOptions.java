// Stand-in for Google Mobile Ads' ServerSideVerificationOptions (part of the Google Mobile Ads
// API that no served play-services-ads version holds in this shape): the stand-in ads load
// nothing, so no reward is checked and the custom data is not kept.
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {
    /**
     * The SDK's Builder also has setUserId, absent here.
     */
    public static final class Builder {
        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
