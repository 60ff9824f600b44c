// Stand-in for Google Mobile Ads' LoadAdError (part of the Google Mobile Ads API that no served
// play-services-ads version holds in this shape): why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
