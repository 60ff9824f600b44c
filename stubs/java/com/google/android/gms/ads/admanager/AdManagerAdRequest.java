// Stand-in for Google Mobile Ads' AdManagerAdRequest (part of the Google Mobile Ads API that no
// served play-services-ads version holds in this shape). The stand-in ads load nothing, so a
// request carries nothing.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
