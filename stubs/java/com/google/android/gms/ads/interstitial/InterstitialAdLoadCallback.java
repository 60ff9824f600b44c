// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (part of the Google Mobile Ads API
// that no served play-services-ads version holds in this shape).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
