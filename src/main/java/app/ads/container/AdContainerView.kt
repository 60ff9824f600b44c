/*
 * Hosts one banner ad inside an inflated widget and chooses an ad-network controller for each
 * request. requestAd stores the model and sizes, may size a placeholder, builds a controller
 * through createAdLoader and starts the load. The controller reports back through the AdListener2
 * built in initListener. That listener relays each event outward and, for a loaded view, calls
 * onAdLoaded to insert the view and show the container. Lifecycle callbacks act on whichever
 * controller is current, and a new controller is only built after the previous one is destroyed.
 */
package app.ads.container

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdSize
import com.prinelix.novel.ads.AdMobBannerAd
import ads.gam.GamBannerAd
import app.ads.IronSourceBannerAd
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.ads.model.SizeModel
import com.prinelix.novel.app.common.base.CustomViewLifeCycleObserver
import app.databinding.ImageAdWidgetBinding
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.share.hide
import app.share.show
import app.view.MainView
import server.AdViewController
import server.ServerListener
import ads.rewarded.AdListener2
import com.prinelix.novel.app.base.LifecycleCallbacks as LifeCycleHandler

class AdContainerView(
    context: Context,
    val fireBaseEventUseCase: AnalyticsTracker,
    lifecycle: Lifecycle,
    private var listener: AdListener2?,
    private val adLoaderFactory: ServerListener?
) : BaseAdContainer(context), BannerAdLoadable, LifeCycleHandler,
    MainView {
    /**
     * Declared above the init block, so it is already inflated when init adds its root.
     */
    var binding: ImageAdWidgetBinding = ImageAdWidgetBinding.inflate(LayoutInflater.from(context))
    /**
     * Gates latency tracking: onAdLoaded reports only while this is true and then clears it, and
     * the listener's no-argument onAdLoaded sets it back to true.
     */
    var firstAd: Boolean = true
    private var adViewController: AdViewController? = null
    private var adListener: AdListener2? = null

    /**
     * Set to true on any load failure; nothing in this class sets it back to false.
     */
    var shouldLoadNewAd = false

    /**
     * Fallback sizes used when the model lists none; their smallest height is 50.
     */
    private val defaultSizes =
        listOf(SizeModel(300, 50), SizeModel(320, 50), SizeModel(320, 100))

    override fun getMainView(): View = this

    private val lifecycleObserver: CustomViewLifeCycleObserver

    init {
        addView(binding.root)
        lifecycleObserver = CustomViewLifeCycleObserver(this, lifecycle)
        initListener()
    }

    override fun onStart() {
    }

    /**
     * These callbacks do nothing until a request has created a controller.
     */
    override fun onResume() {
        adViewController?.resume()
    }

    override fun onDestroy() {
        adViewController?.destroy()
    }

    override fun onPause() {
        adViewController?.pause()
    }

    private var lastLoadTime = 0L

    private lateinit var mExternalAdModel: ExternalAdModel

    /**
     * Returns the smallest height that converts to Int, or Int.MAX_VALUE when no entry has one.
     * With the defaults 50, 50, 100 the result is 50: the second 50 passes the <= test and 100
     * does not.
     */
    private fun minHeight(list: List<SizeModel>): Int {
        var minHeight = Integer.MAX_VALUE
        list.forEach { size ->
            size.height?.toInt()?.let { if (it <= minHeight) minHeight = it }
        }
        return minHeight
    }

    private lateinit var mAdSizes: List<SizeModel>

    private fun createAdLoader(
        externalAdModel: ExternalAdModel,
        adPlacements: AdPlacements,
        stream: String?
    ) {
        // Entries missing a width or height become null rather than being dropped, so positions
        // match mAdSizes.
        val adSizes = mAdSizes.map {
            val width = it.width ?: return@map null
            val height = it.height ?: return@map null
            AdSize(width.toInt(), height.toInt())
        }
        // the current loader is only replaced when a placement id is present
        externalAdModel.placementId?.let {
            adViewController?.destroy()
            // An unknown or null adServer falls back to GAM. The IronSource branch casts context
            // to Activity, which throws if the view was built from another kind of Context.
            adViewController = when (externalAdModel.adServer) {
                "IRON_SOURCE" -> IronSourceBannerAd(
                    context as Activity,
                    it,
                    adPlacements,
                    stream,
                    fireBaseEventUseCase,
                    adListener,
                    adLoaderFactory
                )

                "ADMOB" -> AdMobBannerAd(
                    context,
                    it,
                    adSizes,
                    adPlacements,
                    stream,
                    fireBaseEventUseCase,
                    adListener
                )

                "GAM" -> GamBannerAd(
                    context,
                    it,
                    adSizes,
                    adPlacements,
                    stream,
                    fireBaseEventUseCase,
                    adListener,
                    adLoaderFactory
                )

                else ->
                    GamBannerAd(
                        context,
                        it,
                        adSizes,
                        adPlacements,
                        stream,
                        fireBaseEventUseCase,
                        adListener,
                        adLoaderFactory
                    )
            }
        }
    }

    private fun initListener() {
        // Built in init, so it exists before any requestAd hands it to a controller.
        adListener = object : AdListener2() {
            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdClosed()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                listener?.onAdClicked()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Re-arms latency tracking and empties the slot, so the next load that delivers a
                // view is reported again.
                firstAd = true
                clearAdViews()
                listener?.onAdLoaded()
            }

            override fun onAdLoaded(adView: ViewGroup, adSize: SizeModel) {
                super.onAdLoaded(adView, adSize)
                // The outer listener sees the view before this container inserts and shows it.
                listener?.onAdLoaded(adView, adSize)
                this@AdContainerView.onAdLoaded(adView, adSize)

            }

            override fun onAdFailed() {
                super.onAdFailed()
                shouldLoadNewAd = true
                listener?.onAdFailed()
            }

        }
    }

    override fun addAdView(adView: ViewGroup) {
        // Removing first keeps at most one ad view in the slot.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)
    }

    override fun clearAdViews() {
        binding.adContainer.removeAllViews()
        binding.imageAdRoot.hide()
    }

    override fun requestAd(
        externalAdModel: ExternalAdModel,
        adPlacements: AdPlacements,
        stream: String?
    ) {
        // Kept for onAdLoaded, which reports latency under its placementId.
        this.mExternalAdModel = externalAdModel
        this.mAdSizes = if (externalAdModel.adSizes.isNullOrEmpty()) {
            defaultSizes
        } else {
            externalAdModel.adSizes ?: defaultSizes
        }
        if (externalAdModel.showLoader == true) {
            binding.adPlaceholder.show()
            binding.adPlaceholder.run {
                // The cast requires FrameLayout.LayoutParams; the height becomes the smallest ad
                // height, for example 50 with the defaults.
                layoutParams = (layoutParams as LayoutParams).apply {
                    height = minHeight(mAdSizes)
                }
            }
        }
        createAdLoader(this.mExternalAdModel, adPlacements, stream)
        // Stamped just before loadAd, so latency covers the whole load. If the model had no
        // placementId, loadAd reaches the earlier controller, or nothing when none exists.
        lastLoadTime = System.currentTimeMillis()
        adViewController?.loadAd()
    }

    override fun showAdContainer() {
        binding.adPlaceholder.hide()
        binding.adContainer.show()
    }

    override fun onAdLoaded(adView: ViewGroup, adSize: SizeModel) {
        addAdView(adView)
        showAdContainer()
        // Example: a request at 1000 ms and a 320x50 view arriving at 1350 ms report the size
        // 320x50 and the latency 350.
        if (firstAd) {
            firstAd = false
            fireBaseEventUseCase.trackExternalAdLatency(
                mExternalAdModel.placementId,
                "${adSize.width}x${adSize.height}",
                (System.currentTimeMillis() - lastLoadTime).toString()
            )
        }
    }
}
