// Stand-in for Google Mobile Ads' AdLoadCallback (part of the Google Mobile Ads API that no served
// play-services-ads version holds in this shape): told when a full-screen ad loads or fails to.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
