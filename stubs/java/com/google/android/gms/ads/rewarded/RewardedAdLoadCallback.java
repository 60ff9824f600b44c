// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (part of the Google Mobile Ads API that
// no served play-services-ads version holds in this shape).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
