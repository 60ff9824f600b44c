/*
 * Wraps an ExoPlayer instance in a tappable frame with fading playback controls, a preview image
 * and a buffering spinner. Callers set the URL, handler and playing flag, then call prepare(),
 * which builds a fresh player, attaches the state listener and starts the media source. The
 * listener reacts to player state by hiding the preview, showing the spinner or pausing at the
 * end. Controls fade in on tap or pause, and a two-second timer fades them out again.
 */
package com.prinelix.novel.app.mobile.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.databinding.CustomVideoViewBinding

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

import app.share.hide as gone
import app.share.show
import com.google.android.exoplayer2.util.Util

/**
 * Inflation happens in the init block, which runs before progressUpdater below is initialised, so
 * initViews must not reference progressUpdater.
 */
class CustomVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var player: SimpleExoPlayer? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Becomes the initial play-when-ready value in prepare(), and is reused when the play button
     * restarts an ended video.
     */
    private var playing: Boolean = false
    /**
     * Throws if read before initViews has set _binding. The init block sets it during
     * construction.
     */
    val binding: CustomVideoViewBinding get() = _binding!!
    private var eventHandler: Handler? = null
    private var fireBaseEventUseCase: AnalyticsTracker? = null
    private var displayUrl: String? = null
    var mediaUrl: String? = ""
    private var _binding: CustomVideoViewBinding? = null
    var isForcePaused: Boolean = false
    init {
        initViews()
    }

    private val progressUpdater = object : Runnable {
        override fun run() {
        }
    }

    /**
     * The animator listener is set per call, so the latest fade decides the final visibility.
     * Fading out cancels any pending hide timer.
     */
    private fun fadeOutControls(view: View) {
        view.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = GONE
                    cancelHideTimer()
                }
            })
    }

    /**
     * When the fade-in finishes, the hide timer starts, so visible controls fade out about 2.5 s
     * after a tap.
     */
    private fun fadeInControls(view: View) {
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = VISIBLE
                    startHideTimer()
                }
            })
    }

    private fun toggleControls() {
        if (binding.controlsView.visibility == VISIBLE) {
            fadeOutControls(binding.controlsView)
        } else {
            fadeInControls(binding.controlsView)
        }
    }

    fun setUrl(url: String) {
        this.mediaUrl = url
    }

    fun setEventHandler(eventHandler: Handler) {
        this.eventHandler = eventHandler
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun setFirebaseEventUseCase(fireBaseEventUseCase: AnalyticsTracker) {
        this.fireBaseEventUseCase = fireBaseEventUseCase
    }

    fun attachPlayerListener() {
        player?.addListener(object : Player.EventListener {
            // Compares against ExoPlayer's raw state numbers: 2 is buffering, 3 is ready and 4 is
            // ended.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // state 3: ready
                if (playWhenReady && playbackState == 3) {
                    //video started
                    binding.previewImage.gone()
                } else if (!playWhenReady) {
                    //video paused
                    cancelHideTimer()
                    // Controls are only faded in when hidden, so repeated pause events don't
                    // restart the animation.
                    if(binding.controlsView.visibility!=VISIBLE) fadeInControls(binding.controlsView)
                }
                when (playbackState) {
                    // buffering
                    2 -> {
                        binding.progressBar.show()
                    }

                    // ended
                    4 -> {
                        binding.progressBar.gone()
                         // Pausing at the end switches the button to the play icon, so the next
                         // tap takes the ended branch in initViews.
                         pausePlayback()
                    }

                    else -> {
                        binding.progressBar.gone()
                    }
                }
            }
        })
    }

    /**
     * Any previous player is released before a new one is built, so each prepare() call leaves
     * exactly one live instance.
     */
    fun initPlayer() {
        player?.release()
        player =
            SimpleExoPlayer.Builder(context).build()
        binding.playerView.player = player
    }

    fun initViews() {
        _binding =
            CustomVideoViewBinding.inflate(
                LayoutInflater.from(context), this, true
            )
        setOnClickListener{
            toggleControls()
        }
        binding.rewindButton.setOnClickListener {
            // Steps back 10000 ms from the current position. If there is no player, the null chain
            // skips the seek entirely.
            player?.seekTo(player?.getCurrentPosition()?.minus(10000) ?: 0)
        }
        binding.forwardButton.setOnClickListener {
            player?.seekTo((player?.getCurrentPosition()?.plus(10000) ?: 0))
        }
        binding.playPauseButton.setOnClickListener {
            // playback ended: rebuild the player and start again
            if (player?.getPlaybackState() == 4) {
                prepare(playing)
                startPlayback()
            } else if (player?.isPlaying() == true) {
                isForcePaused = true
                pausePlayback()
            } else {
                startPlayback()
            }
        }
    }

    fun loadPreviewImage(path: String?) {
        // A null path leaves whatever image is already shown.
        path ?: return
        Glide.with(context).load(path).into(binding.previewImage)
    }

    fun pausePlayback() {
        player?.let {
            it.setPlayWhenReady(false)
            binding.playPauseButton.showPlayIcon()
        }
    }

    fun startPlayback() {
        player?.let {
            it.setPlayWhenReady(true)
            binding.playPauseButton.showPauseIcon()
            startHideTimer()
        }
        // Removing before posting keeps at most one pending progressUpdater from this view in the
        // handler queue.
        eventHandler?.removeCallbacks(progressUpdater)
        eventHandler?.post(progressUpdater)
    }

    fun prepare(isPlaying: Boolean?) {
        playing = isPlaying == true
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        initPlayer()
        binding.playerView.setUseController(false)
        binding.playerView.setPlayer(player)
        attachPlayerListener()
        // With no URL, the player is built and listened to but gets no media, so it stays idle.
        if (mediaUrl.isNullOrEmpty()) return
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "RecyclerView VideoPlayer")
        )
        val mediaSource =
            CommonLib.buildMediaSource(mediaUrl, dataSourceFactory)

        player?.prepare(mediaSource)
        player?.setVolume(1f)
        // For example, prepare(null) makes playing false, so the video loads paused until
        // startPlayback() is called.
        player?.setPlayWhenReady(playing)
    }

    fun releasePlayer() {
        // Stops and releases the player but keeps the reference. A later initPlayer() call
        // releases it again before replacing it.
        player?.let { player?.stop(); player?.release() }
    }

    fun startHideTimer() {
        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {
        }
        // The interval equals the total time, so the timer acts as a single 2-second delay, and
        // only onFinish does any work.
        countDownTimer = object : CountDownTimer(2000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                fadeOutControls(binding.controlsView)
            }
        }
        countDownTimer?.start()
    }

    fun cancelHideTimer() {
        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {

        }
    }
}
