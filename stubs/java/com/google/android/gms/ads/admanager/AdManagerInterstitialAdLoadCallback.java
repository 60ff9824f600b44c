// Stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback (part of the Google Mobile
// Ads API that no served play-services-ads version holds in this shape).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
