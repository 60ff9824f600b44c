package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads3.BannerAdUtil
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.ExternalAdModel

/**
 * Holds one mini-player banner. If the loaded banner still has a 1 px height, it is reloaded up to
 * 3 times.
 */
class MiniPlayerBannerView(
    context: Context,
    private val bannerAdUtil: BannerAdUtil,
    private val externalAdModel: ExternalAdModel
) : FrameLayout(context) {

    private var adLoaded = false
    private var retryCount = 0

    init {
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // A height of 1 is the marker for a banner that has not laid out yet. The load callbacks
        // check for it.
        minimumHeight = 1 // Ensure non-zero height
    }

    fun loadBannerIfNeeded() {
        // Only one load happens until hideBanner clears adLoaded.
        if (!adLoaded) {
            val ad = bannerAdUtil.loadAd(externalAdModel, AdPlacements.MINI_PLAYER_BANNER) {
                onBannerLoaded()
            }

            ad?.let {
                adLoaded = true
                if (childCount != 0) {
                    removeAllViews()
                }

                addView(it)
            }

        }
    }

    private fun loadBannerAd() {
        val ad = bannerAdUtil.loadAd(externalAdModel, AdPlacements.MINI_PLAYER_BANNER) {
            onBannerLoadedRetry()
        }

        ad?.let {
            adLoaded = true
            if (childCount != 0) {
                removeAllViews()
            }
            addView(it)
        }
    }

    private fun onBannerLoaded() {
        visibility = View.VISIBLE

        // If the height is still 1, destroy and reload, up to 3 times
        if (height == 1 && retryCount++ < 3) {
            bannerAdUtil.destroyAd()
            loadBannerAd()
        } else {
            // The counter is reset here so a later load gets its full 3 retries again.
            setPadding(0, 32, 0, 0)
            retryCount = 0
        }
    }

    private fun onBannerLoadedRetry() {
        visibility = View.VISIBLE

        // If the height is still 1, destroy and reload, up to 3 times
        if (height == 1 && retryCount++ < 3) {
            bannerAdUtil.destroyAd()
            loadBannerAd()
        } else {
            setPadding(0, 32, 0, 0)
            retryCount = 0
        }
    }

    /** The feed's banner slot coming back into view: loads its banner if none is shown. */
    fun resumeAd() = loadBannerIfNeeded()

    /** Loads a fresh banner in the feed's banner slot. */
    fun startRefreshTimer() = loadBannerAd()

    fun hideBanner() {
        adLoaded = false
        bannerAdUtil.destroyAd()
        visibility = View.GONE
        // The padding goes back to 1 while the view is hidden.
        setPadding(0, 1, 0, 0)
    }

}
