/*
 * Declares a banner-loadable presenter holding a context and an optional listener.
 */
package app.ads.container

import android.content.Context
import ads.rewarded.AdListener2

internal class AdPresenter(
    private val context: Context, var listener: AdListener2?
) : BannerAdLoadable
