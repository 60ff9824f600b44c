// Stand-in for Google Mobile Ads' AdRequest (part of the Google Mobile Ads API that no served
// play-services-ads version holds in this shape). The stand-in ads load nothing, so a request
// carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
