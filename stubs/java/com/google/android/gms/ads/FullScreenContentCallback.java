// Stand-in for Google Mobile Ads' FullScreenContentCallback (part of the Google Mobile Ads API
// that no served play-services-ads version holds in this shape).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
