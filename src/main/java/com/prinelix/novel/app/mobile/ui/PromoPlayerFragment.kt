/*
 * Plays a list of promo videos one at a time in a story-style viewer, with one thin progress bar
 * per promo across the top. currentIndex starts at -1. advanceToNext and returnToPrevious move it,
 * resetProgressBars fills the bars before it and clears the rest, and loadPromo points the one
 * shared ExoPlayer at the chosen URL. A main-thread Runnable moves the current bar once a second
 * from the player position, and the player listener advances when a video ends. Quick taps on the
 * overlay go forward and quick taps on the background go back, while press and release pause and
 * resume.
 */
package com.prinelix.novel.app.mobile.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.ApiClientFactory
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.ShowPromoFragmentBinding
import app.events.CommentsRefreshRequestEvent
import app.events.MiniPlayerCrossedEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import app.events.ShowClickEvent
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import app.util.isTrue
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.model.PromoFeedModelEntity
import app.events.CheckoutEvent
import com.prinelix.novel.model.TopSourceModel
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class PromoPlayerFragment : BaseFragment() {

    private var _binding: ShowPromoFragmentBinding? = null
    /**
     * Reports quick single taps to gestureDetector, which the two touch listeners treat as
     * navigation.
     */
    private val gestureListener = PromoGestureListener()
    /**
     * Replaced in onCreate by the list passed to newInstance.
     */
    private var promos = ArrayList<PromoFeedModelEntity>(0)
    /**
     * -1 means nothing has been shown yet; the first advanceToNext moves it to 0.
     */
    private var currentIndex = -1
    private var player: ExoPlayer? = null
    private var currentPromo: PromoFeedModelEntity? = null
    /**
     * Created on first use and bound to the main looper, so progressTicker runs on the UI thread.
     */
    private val mainHandler: Handler by lazy { createMainHandler() }
    private var progressContainer: LinearLayout? = null
    private var httpClient: OkHttpClient? = null
    /**
     * Stays true unless the play button is pressed; onDestroyView uses it to choose between
     * posting PlayerVisibilityEvent(true) and clearing FeedActivity.promoActive.
     */
    private var closeOnDestroy: Boolean = true

    val binding: ShowPromoFragmentBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication
            .instance
            .component()
            .injectPromoPlayerFragment(this)
        exploreViewModel =
            ViewModelProviders.of(requireActivity()).get(ExploreViewModel::class.java)
        // Reads back the list that newInstance stored under the same key.
        promos = arguments?.getSerializable("promos") as ArrayList<PromoFeedModelEntity>
        createHttpClient()
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShowPromoFragmentBinding.inflate(inflater, container, false)
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        // Posts PlayerVisibilityEvent(false) on view creation; onDestroyView posts
        // PlayerVisibilityEvent(true) while closeOnDestroy is still true.
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // gestureDetector reports true only on the ACTION_UP of a quick tap, which moves forward.
        // Any other ACTION_DOWN pauses, and any other ACTION_UP, such as the end of a long press,
        // resumes. Returning true in every case keeps the rest of the gesture coming to this view.
        binding.overlayView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return if (gestureDetector.onTouchEvent(event)) {
                    advanceToNext()
                    true
                } else {
                    if (event.action == android.view.MotionEvent.ACTION_UP) {
                        resumePlayback()
                    } else if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                        pausePlayback()
                    }
                    true
                }

            }
        })
        // Mirrors the overlay handler, except that a quick tap steps back to the previous promo.
        binding.backgroundView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return if (gestureDetector.onTouchEvent(event)) {
                    returnToPrevious()
                    true
                } else {
                    if (event.action == android.view.MotionEvent.ACTION_UP) {
                        resumePlayback()
                    } else if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                        pausePlayback()
                    }
                    true
                }

            }
        })

        // The bars are built before the first advanceToNext because resetProgressBars and
        // progressTicker look them up by child index; the root view must be a FrameLayout for this
        // cast.
        buildProgressBars(view as FrameLayout)

        binding.retryButton.visibility = View.VISIBLE
        binding.backgroundView.visibility = View.VISIBLE
        binding.overlayView.visibility = View.VISIBLE
        // Moves currentIndex from -1 to 0 and starts the first promo.
        advanceToNext()

        binding.retryButton.setOnClickListener {
            // Ignores a press made before any promo has been reached.
            if (currentIndex >= 0) {
                binding.loadingProgress.visibility = View.VISIBLE

                sessionUseCase.logEvent("play", "feed")
                // Marks that this screen is being left to play content, so onDestroyView clears
                // FeedActivity.promoActive instead of posting PlayerVisibilityEvent(true).
                closeOnDestroy = false
                pausePlayback()

                // entityType is matched ignoring case. "show" fetches the feed and posts a
                // ShowClickEvent, and "story" fetches one story and hands it to postTopSourceList
                // as a one-item list. Any other type leaves the loading spinner showing.
                if (promos[currentIndex].entityType.equals("show", true)) {
                    exploreViewModel.getStoryFeed(promos[currentIndex].entityId, "", "min", -1, false, null, false, false)
                        .observe(viewLifecycleOwner) {
                            val topSourceModel = TopSourceModel()

                            binding.loadingProgress.visibility = View.GONE
                            topSourceModel.screenName = "promo"

                            EventBus.getDefault().post(ShowClickEvent(it as StoryModel, false, topSourceModel))
                        }
                } else if (promos[currentIndex].entityType.equals("story", true)) {
                    RadioLyApplication.instance.repository().fetchStory(
                        promos[currentIndex].entityId
                    ).observe(viewLifecycleOwner) {
                        // A null story leaves the spinner visible and posts nothing.
                        if (it != null) {
                            binding.loadingProgress.visibility = View.GONE
                            val topSourceModel = TopSourceModel()
                            topSourceModel.screenName = "promo"
                            val storyList = ArrayList<StoryModel>(1)
                            storyList.add(it)
                            exploreViewModel.postTopSourceList(storyList, 0, topSourceModel)
                        }
                    }
                }
            }
        }


        // Each emission backs out of this screen first, then passes the pair to openSource as deep
        // link and source.
        exploreViewModel.getOpenSourceLiveData().observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
            openSource(it.first, it.second)
        }
    }

    /**
     * Opens the deep link (first) that a promo asks for from the given source (second), once this
     * screen has been popped, as the preview feed opens its call to action's link.
     */
    private fun openSource(deepLink: String?, source: String?) {
        val event = CheckoutEvent(deepLink)
        // A null source becomes an empty string; "promo" fills the screen name slot.
        event.topSource = TopSourceModel(source ?: "", "promo", "", "", "")
        EventBus.getDefault().post(event)
    }

    /**
     * Pauses the current video playback.
     *
     * This method sets the `playWhenReady` flag of the player to `false`, halting the playback.
     */
    fun pausePlayback() {
        player?.playWhenReady = false
    }

    /**
     * Loads and prepares a promo video for playback within the given PlayerView.
     *
     * This function sets up the player to load the video from the URL specified in the provided
     * PromoFeedModelEntity. It configures the PlayerView, attaches touch listeners, and
     * initializes the player if necessary.
     *
     * @param view The PlayerView where the video will be displayed.
     * @param model The PromoFeedModelEntity containing the video URL and other promo details.
     *
     */
    @SuppressLint("ClickableViewAccessibility")
    fun loadPromo(view: PlayerView?, model: PromoFeedModelEntity?) {
        view?.visibility = View.VISIBLE
        binding.statusText.visibility = View.GONE
        binding.posterImage.visibility = View.GONE
        binding.retryButton.text = "PLAY NOW"
        currentPromo = model

        if (player == null) {
            createPlayer()
        }

        // A null model or a null URL gives a MediaItem for an empty URI.
        val mediaItem = MediaItem.fromUri(model?.videoUrl ?: "")

        view?.player = player
        view?.useController = false
        view?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // Replaces any earlier touch listener on the player view, so pressing the video pauses it
        // and releasing resumes it.
        view?.setOnTouchListener { v, event -> handlePlayerTouch(this, v, event) }
        // Removing before adding keeps playerListener registered only once, however many times
        // loadPromo runs on the same player.
        player?.removeListener(playerListener)
        player?.addListener(playerListener)
        player?.prepare()
        player?.setMediaItem(mediaItem)
        player?.playWhenReady = true

        // Removing before posting keeps a single progressTicker chain; without it, each load would
        // start another once-a-second loop.
        mainHandler.removeCallbacks(progressTicker)
        mainHandler.post(progressTicker)
    }

    /**
     * Resumes the playback of the currently loaded media.
     *
     * This method sets the `playWhenReady` flag of the player to `true`, allowing the media to start playing.
     */
    fun resumePlayback() {
        player?.playWhenReady = true
    }

    private fun createGestureDetector(): GestureDetector {
        return GestureDetector(requireActivity(), gestureListener)
    }

    /**
     * Lazy, so requireActivity is first called from a touch, when the fragment is attached.
     */
    private val gestureDetector: GestureDetector by lazy { createGestureDetector() }

    private fun buildProgressBars(fname: FrameLayout) {

        // A horizontal row holding one ProgressBar per promo, in the same order as promos.
        progressContainer = LinearLayout(requireActivity()).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        fname.addView(progressContainer)

        // The cast relies on addView having given the container FrameLayout params, since its
        // parent is a FrameLayout.
        val progressContainerLayoutParams =
            progressContainer?.layoutParams as FrameLayout.LayoutParams
        progressContainerLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The row is 2 dp tall and sits 38 dp down from the top of the fragment.
        progressContainerLayoutParams.height = CommonLib.dpToPx(2f).toInt()
        progressContainerLayoutParams.topMargin = CommonLib.dpToPx(38f).toInt()

        progressContainer?.layoutParams = progressContainerLayoutParams

        val feedPromosSize = promos.size

        for (i in 0 until feedPromosSize) {
            val promoListener = promos[i]
            val progressBarEntity =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.promo_progress_bar_layout, null)

            // progressTicker sets progress in whole seconds, so a bar is full when the position
            // reaches duration; a duration of 0 or less falls back to 5.
            val videoDuration = if (promoListener.duration <= 0) {
                5
            } else {
                promoListener.duration.toInt()
            }

            (progressBarEntity as ProgressBar).apply {
                max = videoDuration
                progress = 0
            }

            progressContainer?.addView(progressBarEntity, i)
            val screenWidth = CommonLib.getScreenWidthPixels(requireActivity())
            // Each bar has 4 dp margins on both sides, 8 dp per bar, and that total is subtracted
            // before the width is split. For example, with 3 promos, a 1080 px screen and a
            // dpToPx(24f) of 72, each bar is (1080 - 72) / 3 = 336 px wide.
            val margin = CommonLib.dpToPx(feedPromosSize * 8f).toInt()
            val width: Int = (screenWidth - margin) / feedPromosSize

            val progressBarLayoutParams =
                progressBarEntity.layoutParams as LinearLayout.LayoutParams
            progressBarLayoutParams.width = width
            progressBarLayoutParams.height = CommonLib.dpToPx(2f).toInt()
            progressBarLayoutParams.marginStart = CommonLib.dpToPx(4f).toInt()
            progressBarLayoutParams.marginEnd = CommonLib.dpToPx(4f).toInt()

            progressBarEntity.layoutParams = progressBarLayoutParams

        }
    }

    /**
     * Stops the ticker, then fills every bar before currentIndex and empties the rest. For
     * example, currentIndex 2 of 4 promos leaves bars 0 and 1 full and bars 2 and 3 empty. Index 0
     * returns early, which only happens on the first advance, when every bar is still at 0 and no
     * ticker has been posted.
     */
    private fun resetProgressBars() {
        if (currentIndex == 0) {
            return
        }
        mainHandler.removeCallbacks(progressTicker)

        for (progressIndex in 0 until promos.size) {
            when {
                progressIndex < currentIndex -> {
                    val progressBar = progressContainer?.getChildAt(progressIndex) as ProgressBar
                    val progressMax = progressBar.max
                    // Posted so the change runs from the bar's UI queue after the current work
                    // finishes.
                    progressBar.post {
                        fillBar(progressBar, progressMax)
                    }
                }

                progressIndex >= currentIndex -> {
                    val progressBar = progressContainer?.getChildAt(progressIndex) as ProgressBar
                    progressBar.post {
                        clearBar(progressBar)
                    }
                }
            }
        }

        progressContainer?.invalidate()
    }

    private fun fillBar(progress: ProgressBar, max: Int) {
        progress.progress = 0
        progress.progress = max
    }

    private fun clearBar(progress: ProgressBar) {
        progress.progress = 0
    }

    // Touching the video pauses it while pressed and resumes it on release.
    private fun handlePlayerTouch(fragment: PromoPlayerFragment, view: View?, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            fragment.pausePlayback()
        } else if (action == MotionEvent.ACTION_UP) {
            fragment.resumePlayback()
        }
        // Consumes every event so the player view keeps receiving the gesture through ACTION_UP.
        return true
    }

    private fun createHttpClient() {
        // Sets 8-second connect and read timeouts and passes the builder through
        // ApiClientFactory.applyDnsConfig.
        httpClient =
            ApiClientFactory.applyDnsConfig(
                OkHttpClient
                    .Builder()
                    .connectTimeout(8000L, TimeUnit.MILLISECONDS)
                    .readTimeout(8000L, TimeUnit.MILLISECONDS)
            )
    }

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    private fun createPlayer() {
        player = ExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Reposts itself every 1000 ms while a player, the container and a current index all exist,
     * setting the current bar to the position in whole seconds; for example, 12,750 ms becomes 12.
     * With no player it stops rescheduling. loadPromo, resetProgressBars and onDestroyView also
     * remove it explicitly.
     */
    private val progressTicker: Runnable = object : Runnable {
        override fun run() {
            if (player != null) {
                val currentPosition = player!!.currentPosition / 1000
                if (progressContainer != null) {
                    if (currentIndex != -1) {
                        (progressContainer?.getChildAt(currentIndex) as ProgressBar).setProgress(
                            currentPosition.toInt(),
                            true
                        )
                        mainHandler.postDelayed(this, 1000)
                    }
                } else {
                    mainHandler.removeCallbacks(this)
                }
            }
        }
    }

    /**
     * Drives the loading spinner: it is shown while buffering and hidden when the player is ready,
     * idle or ended.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_READY -> {
                    binding.loadingProgress.visibility = View.GONE
                }

                Player.STATE_BUFFERING -> {
                    binding.loadingProgress.visibility = View.VISIBLE
                }

                Player.STATE_IDLE -> {
                    binding.loadingProgress.visibility = View.GONE
                }

                Player.STATE_ENDED -> {
                    val playWhenReady = player?.playWhenReady
                    // Moves on only when isTrue accepts playWhenReady, which pausePlayback clears,
                    // so a promo that ends while held down does not advance.
                    if (isTrue(playWhenReady)) {
                        advanceToNext()
                    }
                    binding.loadingProgress.visibility = View.GONE
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (closeOnDestroy) {
            EventBus.getDefault().post(PlayerVisibilityEvent(true))
        }
        else {
            val fragmentActivity = requireActivity()

            if (fragmentActivity is FeedActivity) {
                fragmentActivity.promoActive = false
            }
        }
        // The player is released here and the reference cleared, so a new one is created on reuse.
        mainHandler.removeCallbacks(progressTicker)
        player?.playWhenReady = false
        player?.stop()
        player?.release()
        player = null
        _binding = null
    }

    private fun advanceToNext() {
        // Past the last promo the screen is closed with onBackPressed; for example, with 3 promos,
        // a call at index 2 closes it. An empty list gives size - 1 = -1, so the first call closes
        // it at once.
        if (currentIndex >= promos.size - 1) {
            requireActivity()?.onBackPressed()
        } else {
            ++currentIndex
            resetProgressBars()
            val promoModel = promos[currentIndex]

            // With an empty videoUrl the index and bars still move, but nothing is loaded and
            // setLastEntityId is not called.
            if (!TextUtils.isEmpty(promoModel.videoUrl)) {
                loadPromo(binding.playerView, promoModel)
                sessionUseCase.setLastEntityId(promoModel.entityId)
            }
        }
    }

    private fun returnToPrevious() {
        // At index 0, or before anything has played, there is nothing to go back to.
        if (currentIndex < 1) {
            // ignore
        } else {
            // The bars are reset from the index being left, before the decrement.
            resetProgressBars()
            --currentIndex
            val promoModel = promos[currentIndex]

            loadPromo(binding.playerView, promoModel)
        }
    }

    /**
     * Returning true from onSingleTapUp is what makes gestureDetector.onTouchEvent report a quick
     * tap; other gestures keep the default false results.
     */
    class PromoGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Stores the list under "promos", the key onCreate reads back.
         */
        fun newInstance(promos: ArrayList<PromoFeedModelEntity>): PromoPlayerFragment {
            val showPromoFragmentNew = PromoPlayerFragment()

            val args = Bundle()
            args.putSerializable("promos", promos)
            showPromoFragmentNew.arguments = args
            return showPromoFragmentNew
        }
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {
    }

}
