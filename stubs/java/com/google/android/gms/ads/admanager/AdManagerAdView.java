// Stand-in for Google Mobile Ads' AdManagerAdView (part of the Google Mobile Ads API that no
// served play-services-ads version holds in this shape): a banner view that stays empty. An ad
// loads nothing, so each load fails with a LoadAdError through its listener, on the main thread.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class AdManagerAdView extends ViewGroup {
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sizes are ignored here; the SDK keeps them as the sizes a loaded ad may take.
     */
    public void setAdSizes(AdSize... adSizes) {
    }

    /** The size of the loaded ad: none loads here. */
    public AdSize getAdSize() {
        return null;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(
                        new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", MobileAds.ERROR_DOMAIN, null));
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Frees nothing, while the SDK's destroy releases the banner.
     */
    public void destroy() {
    }
}
