// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (part of the Google Mobile Ads
// API that no served play-services-ads version holds in this shape).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
