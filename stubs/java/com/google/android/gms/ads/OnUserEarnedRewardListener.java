// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (part of the Google Mobile Ads API
// that no served play-services-ads version holds in this shape).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
