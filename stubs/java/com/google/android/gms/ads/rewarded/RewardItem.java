// Stand-in for Google Mobile Ads' RewardItem (part of the Google Mobile Ads API that no served
// play-services-ads version holds in this shape): the stand-in ads load nothing, so no reward is
// ever earned.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the SDK's getAmount and getType.
 */
public interface RewardItem {
}
