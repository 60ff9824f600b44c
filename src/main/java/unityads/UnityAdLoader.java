/*
 * Loads interstitial, banner and rewarded ads through a UnityAdWrapper built from the placement ID
 * given at construction. Each load method builds the matching loader from the context, the
 * wrapper, the placement, the inherited field d and a listener. It then passes a Runnable that
 * starts the load to l_2.a. Interstitial and rewarded loaders are put into b under the placement's
 * ID once their load reports success.
 */
package unityads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import adwrapper.UnityAdWrapper;
import adloaders.BannerAdLoader;
import adloaders.InterstitialAdLoader;
import adloaders.RewardedAdLoader;
import scar.ScarAdLoader;
import adconfig.AdUnitConfig;
import adcommon.AdLoadListener;
import adcommon.AdPlacement;

public class UnityAdLoader extends k_2 implements f_2 {

    private UnityAdWrapper wrapper;

    /**
     * Builds the one wrapper shared by every loader this instance creates, and hands it to the
     * ScarAdLoader stored in the inherited field a.
     */
    public UnityAdLoader(d_2 adapterConfig, String placementId) {

        super(adapterConfig);

        wrapper = new UnityAdWrapper(new AdUnitConfig(placementId));

        a = new ScarAdLoader(wrapper);

    }

    @Override
    public void c(Context context, AdPlacement placement, i_2 listener) {

        InterstitialAdLoader loader = new InterstitialAdLoader(context, wrapper, placement, d, listener);

        l_2.a(new Runnable() {

            @Override
            public void run() {

                loader.loadAd(new AdLoadListener() {

                    @Override
                    public void onAdLoaded() {

                        // Runs only from onAdLoaded, so nothing is put into b for a placement
                        // until its load completes.
                        b.put(placement.getId(), loader);

                    }
                });

            }
        });

    }

    @Override
    public void e(Context context, RelativeLayout container, AdPlacement placement, int width, int height, g_2 listener) {

        BannerAdLoader loader = new BannerAdLoader(context, container, wrapper, placement, width, height, d, listener);

        l_2.a(new Runnable() {

            @Override
            public void run() {

                // Passes null instead of a load listener, so banner loaders are never put into b.
                loader.loadAd(null);

            }
        });

    }

    @Override
    public void f(Context context, AdPlacement placement, h_2 listener) {

        RewardedAdLoader loader = new RewardedAdLoader(context, wrapper, placement, d, listener);

        l_2.a(new Runnable() {

            @Override
            public void run() {

                loader.loadAd(new AdLoadListener() {

                    @Override
                    public void onAdLoaded() {

                        // As with interstitials, the rewarded loader is put into b only after
                        // onAdLoaded fires.
                        b.put(placement.getId(), loader);

                    }
                });

            }
        });

    }

}
