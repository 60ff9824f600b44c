// Stand-in for Google Mobile Ads' InitializationStatus (part of the Google Mobile Ads API that no
// served play-services-ads version holds in this shape).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
