// Stand-in for Google Mobile Ads' AdListener (part of the Google Mobile Ads API that no served
// play-services-ads version holds in this shape): told what befalls a banner.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
