// Stand-in for Google Mobile Ads' AdError (part of the Google Mobile Ads API that no served
// play-services-ads version holds in this shape).
package com.google.android.gms.ads;

public class AdError {
    private final String message;
    private final AdError cause;

    /**
     * Drops code and domain, which the real AdError keeps.
     */
    public AdError(int code, String message, String domain, AdError cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public AdError getCause() {
        return cause;
    }
}
