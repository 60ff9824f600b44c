// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback (part of the Google Mobile
// Ads API that no served play-services-ads version holds in this shape).
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
