/*
 * Plays promo preview videos in a vertical ViewPager2, with one ExoPlayer that moves to the
 * PlayerView of whichever page is selected. onCreate reads the arguments and gets its
 * AnalyticsTracker injected. onViewCreated loads the feed and installs the adapter, and each page
 * selection calls attachPlayerView and then playPromo. Three main-looper loops run next to the
 * player: one hides the controls overlay, one writes a percentage into progressState for the
 * adapter, and one logs progress analytics. onDestroyView stops and releases the player, then
 * clears both handlers before the binding is dropped.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.ApiClientFactory
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.PromoFeedAdapter
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.models.PromoFeedModelWrapper
import com.prinelix.novel.model.PromoFeedModelEntity
import com.prinelix.novel.model.TopSourceModel
import app.databinding.PlayerPagerBinding
import app.events.CheckoutEvent
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import playback.PlayerSession
import app.util.isTrue
import java.util.concurrent.TimeUnit

class PreviewFeedFragment : Fragment(), PromoFeedAdapter.PromoActionListener {
    companion object {
        /**
         * onCreate reads these arguments back under the same "show_id" and "source" keys.
         */
        fun newInstance(showId: String, source: String): PreviewFeedFragment {
            return PreviewFeedFragment().apply {
                arguments =
                    bundleOf("show_id" to showId, "source" to source)
            }
        }
    }

    private var showId: String? = null
    private var source: String? = null

    /**
     * It is assigned in onCreate, so any method that uses it before then throws.
     */
    private lateinit var analyticsHandler: Handler

    private var httpClient: OkHttpClient? = null

    private var promoFeedEntities: List<PromoFeedModelEntity>? = null
    private var promoFeedAdapter: PromoFeedAdapter? = null

    /**
     * One player serves every page; playPromo creates it on first use, and onDestroyView releases
     * it and sets it back to null.
     */
    private var player: ExoPlayer? = null

    private var playerView: PlayerView? = null
    private var thumbnailView: ImageView? = null

    private var feedActivity: FeedActivity? = null

    /**
     * The adapter receives this LiveData, and progressTicker writes the percentage of the current
     * preview into it.
     */
    private var progressState: MutableLiveData<Int> = MutableLiveData()

    private var _binding: PlayerPagerBinding? = null

    /**
     * It throws outside the window from onCreateView to onDestroyView, so the listeners and
     * runnables that touch it must not run after teardown.
     */
    val binding: PlayerPagerBinding
        get() = _binding!!
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * It is lateinit and set by the injection call in onCreate; recordScreenLoad relies on that
     * having run first.
     */
    lateinit var fireBaseEventUseCase: AnalyticsTracker


    // Hides the playback controls overlay
    private val progressRunnable = Runnable {
        binding.controlsOverlay.visibility = View.GONE
    }

    /**
     * playPromo removes this listener before adding it, so it is registered on the shared player
     * only once.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    binding.loadingProgress.visibility = View.GONE
                }

                Player.STATE_BUFFERING -> {
                    binding.loadingProgress.visibility = View.VISIBLE
                }

                // The thumbnail is hidden only while playing, so a preview that is ready but
                // paused keeps its still image.
                Player.STATE_READY -> {
                    binding.loadingProgress.visibility = View.GONE
                    if (player?.playWhenReady.isTrue()) {
                        thumbnailView?.visibility = View.INVISIBLE
                    }
                }

                Player.STATE_ENDED -> {
                    // This stops the progress-logging loop, because the position no longer
                    // advances.
                    analyticsHandler.removeCallbacks(analyticsRunnable)
                    binding.loadingProgress.visibility = View.GONE

                    // Drag the pager on to the next preview once this one has finished
                    if (player?.playWhenReady.isTrue()) {
                        val pager = binding.previewPager
                        pager.beginFakeDrag()
                        // On a 1920 px tall screen this drags by -1280 px, which is enough for the
                        // pager to settle on the adjacent page.
                        pager.fakeDragBy(-CommonLib.getScreenHeightPixels(activity!!) / 1.5f)
                        pager.post {
                            // endFakeDrag is posted so the drag offset is applied before the drag
                            // ends.
                            pager.endFakeDrag()
                        }
                    }
                }
            }
        }
    }

    /**
     * The ticker posts itself again every second while a player exists; once onDestroyView sets
     * player to null, the next run does not repost.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            if (player != null) {
                if (player!!.playWhenReady) {
                    // An unknown duration, which is not positive, falls back to 1000 ms, so the
                    // divisor below becomes 1.
                    val duration = if (player!!.duration > 0L) player!!.duration else 1000L
                    // Integer math truncates at each step: a position of 45,300 ms and a duration
                    // of 90,000 ms give 45 * 100 / 90 = 50.
                    val progress = player!!.currentPosition / 1000 * 100 / (duration / 1000)

                    progressState.value = progress.toInt()
                }
                mainHandler.postDelayed(this, 1000L)
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (promoFeedEntities.isNullOrEmpty().not()) {
                val currentPromoFeedModel = promoFeedEntities?.getOrNull(position)
                val nextPromoFeedModel = try {
                    promoFeedEntities?.getOrNull(position + 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
                // The holder is looked up through the pager's inner RecyclerView; if the page is
                // not laid out yet, nulls are attached and playback still starts.
                val holder =
                    (binding.previewPager.getChildAt(0) as? RecyclerView)
                        ?.findViewHolderForAdapterPosition(position)
                val currentPlayerView =
                    (holder as? PromoFeedAdapter.PromoViewHolder)?.previewPlayer

                val currentPlayerThumbView =
                    (holder as? PromoFeedAdapter.PromoViewHolder)?.previewThumb

                attachPlayerView(currentPlayerView, currentPlayerThumbView)
                playPromo(
                    promoModel = currentPromoFeedModel,
                    nextPromoModel = nextPromoFeedModel
                )
            }
        }
    }

    private fun initHttpClient() {
        httpClient = ApiClientFactory.applyDnsConfig(
            OkHttpClient.Builder()
                .connectTimeout(8000L, TimeUnit.MILLISECONDS)
                .readTimeout(8000L, TimeUnit.MILLISECONDS)
        )
    }

    private var lastProgressEvent: String? = null
    /**
     * playPromo sets this, and it is part of the analytics event key, so each new preview logs its
     * progress steps from the beginning again.
     */
    private var currentShowId: String? = null

    // Logs playback progress in 5 second steps while the preview plays
    private val analyticsRunnable = object : Runnable {
        override fun run() {
            try {
                if (player != null && player!!.playWhenReady) {
                    val seconds = player!!.currentPosition / 1000
                    // The value rounds down to a 5-second step: 12,700 ms gives 12 s and then step
                    // 10.
                    val step = 5 * (seconds / 5)

                    val event = "video_progress_" + currentShowId + "_" + step

                    // This guards against logging the same show and step twice in a row.
                    if (event != lastProgressEvent) {
                        fireBaseEventUseCase.recordEvent(
                            "preview",
                            currentShowId,
                            "video_progress_$step",
                            ""
                        )
                    }

                    // The loop reposts only while the player exists and is playing, so pausing or
                    // releasing the player ends it until it is posted again.
                    analyticsHandler.postDelayed(this, 5000L)
                    lastProgressEvent = event
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Throwable) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun seekBack() {
        try {
            player?.let {
                // A jump back only happens past about 10 s: at 15,000 ms it goes to 5,001 ms, and
                // at 8,000 ms nothing happens.
                if (it.currentPosition > 10001L)
                    it.seekTo(it.currentPosition - 9999)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun seekForward() {
        try {
            player?.let {
                // The jump happens only when more than 9,999 ms remain before the end.
                if (it.duration > it.currentPosition + 9999)
                    it.seekTo(it.currentPosition + 9999)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun createPlayer() {
        player = ExoPlayer.Builder(requireContext()).build()
    }

    private fun toggleControls() {
        if (binding.controlsOverlay.visibility == View.VISIBLE) {
            binding.controlsOverlay.visibility = View.GONE
            mainHandler.removeCallbacks(progressRunnable)
        } else {
            binding.controlsOverlay.visibility = View.VISIBLE
            // The overlay hides itself after 2 s only while playing; while paused it stays until
            // it is tapped.
            if (player?.playWhenReady.isTrue()) {
                mainHandler.postDelayed(progressRunnable, 2000L)
            }
        }
    }

    override fun onPreviewReleased(playerView: PlayerView?) {
        // This unbinds the shared player from a view the adapter is releasing.
        playerView?.player = null
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onPromoClick(deepLink: String?, buttonText: String?) {
        // The click is recorded first; then this fragment is popped, and the checkout is requested
        // through EventBus.
        fireBaseEventUseCase.recordClickEvent(
            deepLink,
            "deeplink",
            buttonText,
            "button",
            source,
            "0",
            "",
            "",
            ""
        )

        getActivity()?.supportFragmentManager?.popBackStack()
        val event = CheckoutEvent(deepLink)
        // source must be present here, so the fragment has to be created through newInstance with
        // a non-null source.
        event.topSource = TopSourceModel(source!!, "preview", "", "", "")

        EventBus.getDefault().post(event)
    }

    open fun attachPlayerView(playerView: PlayerView?, thumbnailView: ImageView?) {
        // The references are stored right away, but the setup is posted and reads this.playerView
        // when it runs, so if two attaches happen quickly, the later view is the one configured.
        this.playerView = playerView
        this.thumbnailView = thumbnailView

        playerView?.post {
            this.playerView?.visibility = View.VISIBLE
            this.playerView?.player = player
            // The built-in controller is turned off because this fragment's own overlay and
            // buttons control playback.
            this.playerView?.setUseController(false)
            this.playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            this.playerView?.getVideoSurfaceView()?.setOnClickListener {
                toggleControls()
            }
        }
    }

    /**
     * It stops playback, shows the play icon, and cancels both the overlay auto-hide and the
     * analytics loop.
     */
    open fun pausePlayback() {
        if (player != null) {
            player!!.playWhenReady = false
            binding.playPauseButton.showPlayIcon()
            mainHandler.removeCallbacks(progressRunnable)
        }
        analyticsHandler.removeCallbacks(analyticsRunnable)
    }

    /**
     * The overlay auto-hide is rescheduled and the analytics loop restarted even when no player
     * exists yet; the runnables check for the player themselves.
     */
    open fun resumePlayback() {
        if (player != null) {
            player!!.playWhenReady = true
            binding.playPauseButton.showPauseIcon()
        }
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.postDelayed(progressRunnable, 2000L)
        analyticsHandler.removeCallbacks(analyticsRunnable)
        analyticsHandler.post(analyticsRunnable)
    }

    open fun playPromo(
        promoModel: PromoFeedModelEntity?,
        nextPromoModel: PromoFeedModelEntity?
    ) {
        // A page index with no entity does nothing, and the previous preview keeps its state.
        if (promoModel == null) return

        if (player == null) createPlayer()
        currentShowId = promoModel.showId
        // setMediaItem replaces whatever the shared player held, so only the selected page's video
        // is loaded.
        val mediaItem = MediaItem.fromUri(promoModel.videoUrl)
        player?.removeListener(playerListener)
        player?.addListener(playerListener)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        // Autoplay is off only when a PlayerSession is active and the host is a FeedActivity; in
        // every other combination the preview starts on its own.
        player?.playWhenReady = !PlayerSession.isActive() || feedActivity == null

        // The click listeners are set again on every call and replace the previous ones, which
        // work on the same player.
        binding.controlsOverlay.setOnClickListener {
            binding.controlsOverlay.visibility = View.GONE
            mainHandler.removeCallbacks(progressRunnable)
        }

        if (player?.playWhenReady.isTrue()) {
            binding.playPauseButton.showPauseIcon()
        } else {
            binding.playPauseButton.showPlayIcon()
        }
        binding.playPauseButton.setOnClickListener {
            if (player?.playWhenReady.isTrue()) {
                pausePlayback()
            } else {
                resumePlayback()
            }
        }
        binding.seekBackButton.setOnClickListener {
            seekBack()
            mainHandler.removeCallbacks(progressRunnable)
            mainHandler.postDelayed(progressRunnable, 2000L)
        }
        binding.seekForwardButton.setOnClickListener {
            seekForward()
            mainHandler.removeCallbacks(progressRunnable)
            mainHandler.postDelayed(progressRunnable, 2000L)
        }

        // The ticker starts here, so progressState begins updating once the first preview is
        // played.
        mainHandler.post(progressTicker)
        // The old analytics callback is removed first, so only one logging loop runs.
        analyticsHandler.removeCallbacks(analyticsRunnable)
        analyticsHandler.post(analyticsRunnable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // feedActivity stays null for any other host, and that alone makes playPromo autoplay.
        if (context is FeedActivity) feedActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before recordScreenLoad below, because fireBaseEventUseCase is
        // lateinit.
        RadioLyApplication.getInstance().getAppComponent().injectPreviewFeedFragment(this)

        showId = arguments?.getString("show_id")
        source = arguments?.getString("source")

        initHttpClient()
        // The analytics loop reads the player, which works only on the main thread, so its
        // handler posts to the main looper.
        analyticsHandler = Handler(Looper.getMainLooper())
        fireBaseEventUseCase.recordScreenLoad("preview")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        // Other player UI is told to hide while the preview is shown; onDestroyView posts true to
        // restore it.
        EventBus.getDefault().post(PlayerVisibilityEvent(false))

        _binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.preview_feed_fragment, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        // The player is released and set to null before the handlers are cleared, so a
        // progressTicker run that is already due finds no player and does not repost.
        player?.playWhenReady = false
        player?.stop()
        player?.release()
        player = null

        mainHandler.removeCallbacks(progressTicker)
        // Clearing with null also drops pending progressRunnable posts, so nothing touches the
        // binding after it is set to null.
        mainHandler.removeCallbacksAndMessages(null)

        analyticsHandler.removeCallbacks(analyticsRunnable)
        // Its queue is cleared, so no analytics callback outlives the view.
        analyticsHandler.removeCallbacksAndMessages(null)
        // The binding is dropped last, after every callback that could read it has been removed.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        feedActivity = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the preview and cancels analytics; onResume below starts them
        // again.
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        resumePlayback()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the cast
        // throws if the repository emits any other type.
        RadioLyApplication.getInstance().getDataRepository().getPromoFeedData(showId)
            .observe(viewLifecycleOwner) { wrapper ->
                    val promoModelWrapper = wrapper as PromoFeedModelWrapper
                    if (promoModelWrapper.result.isNotEmpty()) {
                        binding.previewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                        // Only the entities of the first result are shown.
                        promoFeedEntities = promoModelWrapper.result.firstOrNull()?.entities
                        // Every emission builds a new adapter over the new entities and passes
                        // this fragment both as the action listener and as the owner.
                        promoFeedAdapter = PromoFeedAdapter(
                            requireActivity(),
                            promoFeedEntities,
                            this,
                            progressState,
                            this
                        )
                        binding.previewPager.setAdapter(promoFeedAdapter)
                        // Unregistering before registering keeps exactly one page callback when
                        // the data emits more than once.
                        binding.previewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                        binding.previewPager.registerOnPageChangeCallback(pageChangeCallback)
                    } else
                        getActivity()?.supportFragmentManager?.popBackStack()
            }

    }
}
