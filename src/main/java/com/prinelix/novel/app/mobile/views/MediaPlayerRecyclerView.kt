/*
 * Autoplays a muted video inside the most visible preview widget of a scrolling list, using one
 * shared ExoPlayer and one PlayerView that moves between rows. When scrolling settles, playVideo
 * picks a row, detaches the surface from its old parent, binds the row's video URL and starts
 * playback. The player listener then inserts the surface into that row's media container once
 * playback is ready, and hides the thumbnail. Detaching the playing row resets the surface,
 * releasePlayer frees the player, and the next playVideo rebuilds it. While a video plays, a
 * handler-posted runnable reports progress to the analytics tracker in five-second buckets.
 */
package com.prinelix.novel.app.mobile.views

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.ApiClientFactory
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.util.orZero
import app.explore.billboard.PreviewWidgetView
import app.share.hide
import app.share.show
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class MediaPlayerRecyclerView : RecyclerView {

    private enum class VolumeState { ON, OFF }

    private var thumbnail: ImageView? = null
    private var volumeControl: ImageView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Row that currently hosts the surface; detached children are compared against it so that
     * scrolling this row away resets playback.
     */
    private var viewHolderParent: View? = null
    /**
     * Media container inside the chosen row; addVideoView inserts the shared surface here.
     */
    private var frameLayout: FrameLayout? = null
    /**
     * Single surface reused for every row; a view can have only one parent, so it is removed from
     * the old row before it is added to a new one.
     */
    private var videoSurfaceView: PlayerView? = null
    /**
     * Null after releasePlayer; playVideo recreates it through reInitPlayer before binding media.
     */
    private var videoPlayer: ExoPlayer? = null

    /**
     * Filled from the display width in init; getVisibleVideoSurfaceHeight adds it to a negative
     * top offset as the item's assumed height.
     */
    private var videoSurfaceDefaultHeight = 0
    /**
     * Display height in pixels, used to measure how much of an item below the top edge is on
     * screen.
     */
    private var screenDefaultHeight = 0

    /**
     * Adapter position of the row bound to the player, or -1 when none; lets playVideo skip
     * rebinding the same row.
     */
    private var playPosition = -1
    /**
     * True while the surface sits inside a row's container; gates resetVideoView and the
     * ready-state insert.
     */
    private var isVideoViewAdded = false

    /**
     * Null until setVolumeControl first runs, and toggleVolume ignores the null case.
     */
    private var volumeState: VolumeState? = null

    /**
     * Set through setFirebaseEventUseCase; progress events are skipped while it is null.
     */
    private var fireBaseEventUseCase : AnalyticsTracker? = null
    private var okHttpClient: OkHttpClient? = null

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()
    }

    /**
     * Captures the display size, makes the surface zoom-fill its container, and registers the
     * scroll and detach listeners that drive playback.
     */
    private fun init() {

        // getSize gives the app window area in pixels; x becomes the assumed surface height and y
        // the screen height.
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getSize(point)
        videoSurfaceDefaultHeight = point.x
        screenDefaultHeight = point.y

        videoSurfaceView = PlayerView(context)

        // Zoom mode crops the video to fill the container instead of letterboxing it.
        videoSurfaceView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    SCROLL_STATE_IDLE -> {

                        // Only the idle state acts, so the row is not rebound on every scroll
                        // frame; the thumbnail covers the row until the new video is ready.
                        thumbnail?.show()
                        playVideo()
                    }

                    else -> {

                    }
                }
            }
        })

        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                // Only the detach of the row hosting the surface matters; other rows are ignored.
                if (viewHolderParent != null && viewHolderParent == view) {
                    resetVideoView()
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {}
        })

        videoPlayer?.removeListener(playerListener)
        videoPlayer?.addListener(playerListener)

    }

    /**
     * Picks the visible preview widget with the larger visible area (looking at no more than two items)
     * and plays its video; pauses the player when the chosen item is not visible enough.
     */
    fun playVideo() {

        var targetPosition: Int

        val firstVisibleItemPosition: Int
        var lastVisibleItemPosition: Int

        var videoViewPosition: Int? = null

        // A -1 from LinearLayoutManager when nothing is visible passes through and is caught by
        // the negative check below.
        firstVisibleItemPosition =
            (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition().orZero()
        lastVisibleItemPosition =
            (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition().orZero()


        // find the first visible preview widget
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            if ((layoutManager as? LinearLayoutManager)?.findViewByPosition(i) is PreviewWidgetView) {
                videoViewPosition = i
                break
            }
        }


        // When no visible row is a preview widget, the player state is left untouched.
        if (videoViewPosition == null) {
            return
        }

        // Only the first two visible rows compete: with rows 3 to 6 visible, last is clamped to 4.
        if (lastVisibleItemPosition - firstVisibleItemPosition > 1) {
            lastVisibleItemPosition = firstVisibleItemPosition + 1
        }
        targetPosition = firstVisibleItemPosition


        // video is not visible
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
            return
        }


        // set the position of the list-item that is to be played
        if (firstVisibleItemPosition != lastVisibleItemPosition) {
            // Ties go to the second row. E.g. a first row with top at -300 and an assumed height
            // of 1080 leaves 780; a second row with top at 900 on a 2000 screen leaves 1100, so
            // row two wins.
            val firstSurfaceHeight = getVisibleVideoSurfaceHeight(firstVisibleItemPosition)
            val videoSurfaceHeight = getVisibleVideoSurfaceHeight(lastVisibleItemPosition)

            if (firstSurfaceHeight <= videoSurfaceHeight) {
                targetPosition = lastVisibleItemPosition
            }
        }

        // pause when the first item is less than 30% visible
        if (targetPosition == 0 && CommonLib.getVisibilityPercent(getChildAt(0)) < 30) {
            videoPlayer?.setPlayWhenReady(false)

        } else {
            // create the player if it was released
            if (videoPlayer == null) {
                reInitPlayer()
            }

            //if the position is already fully in focus remove useless requests
            if (targetPosition == playPosition && (targetPosition == 0 || targetPosition >= videoViewPosition)
            ) {
                // Same row as before: the surface's own visibility alone decides between pause and
                // resume, with no reload.
                if (CommonLib.getVisibilityPercent(videoSurfaceView) < 30) {
                    videoPlayer?.setPlayWhenReady(false)
                } else {
                    videoPlayer?.setPlayWhenReady(true)
                }
                return
            }

            // set the position of the list-item that is to be played
            playPosition = targetPosition
            if (videoSurfaceView == null) {

                return
            }

            // remove any old surface views from previously playing videos
            videoSurfaceView?.visibility = View.INVISIBLE
            removeVideoView(videoSurfaceView)

            // getChildAt counts only attached children, starting at the first visible one, so the
            // adapter position is converted to a child index.
            val currentPosition = targetPosition -
                (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition().orZero()

            val child = getChildAt(currentPosition) ?: return

            val holder = child.tag

            try {
                if (child !is PreviewWidgetView) {
                    getChildAt(videoViewPosition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Throwable) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // only a preview widget hosts the video surface
            if (child is PreviewWidgetView) {

                // An untagged widget clears playPosition, so the next idle scroll tries this row
                // again.
                if (holder == null) {
                    playPosition = -1
                    return
                }

                // Kept so the player listener and resetVideoView can toggle these views later.
                thumbnail = child.binding?.innerLayout?.previewImage
                progressBar = child.binding?.innerLayout?.progressBar
                viewHolderParent = child

                frameLayout = child.findViewById(R.id.media_container)

                videoSurfaceView?.player = videoPlayer


                try {

                    if(child is PreviewWidgetView){
                        val videoURL = child.videoUrl ?: ""

                        if(eventHandler == null) {
                            // Built on the calling thread's looper, which is the main thread for
                            // scroll callbacks, so the progress runnable runs there.
                            eventHandler = Handler(Looper.myLooper()!!)
                        }

                        if(videoURL.isNotEmpty()) {
                            this.isFromVideoFeed  = true
                            this.showId = child.showId
                            // Removing before posting keeps a single progress chain alive even
                            // when rows change quickly.
                            eventHandler?.removeCallbacks(postShowTrailerPlayEvent)
                            eventHandler?.post(postShowTrailerPlayEvent)
                        }

                        val mediaItem = MediaItem.fromUri(videoURL)

                        // Each newly bound row starts muted whatever volumeState says.
                        videoPlayer?.setVolume(0f)

                        videoPlayer?.prepare()


                        videoPlayer?.setMediaItem(mediaItem)

                        // Playback starts on its own once the player reaches STATE_READY, and that
                        // same transition makes the listener call addVideoView.
                        videoPlayer?.setPlayWhenReady(true)
                    }

                }catch (e: Exception){
                     e.printStackTrace()
                     FirebaseCrashlytics.getInstance().recordException(e)
                }catch (e: Throwable){
                     e.printStackTrace()
                     FirebaseCrashlytics.getInstance().recordException(e)
                }

            } else {
                videoPlayer?.setPlayWhenReady(false)
            }

        }
    }

    private var lastPostPlayedPostId : String? = null
    /**
     * Toggles sound on click; removeVideoView clears click listeners from the hosting row.
     */
    private val videoViewClickListener =
        View.OnClickListener { toggleVolume() }

    /**
     * Stops playback, pulls the surface out of the row and shows the thumbnail again; it does
     * nothing when the surface is not attached. The -1 forces the next playVideo to rebind.
     */
    private fun resetVideoView() {
        if (isVideoViewAdded) {
            videoPlayer?.setPlayWhenReady(false)
            videoPlayer?.stop()
            removeVideoView(videoSurfaceView)
            playPosition = -1
            videoSurfaceView?.visibility = View.INVISIBLE
            thumbnail?.visibility = View.VISIBLE
        }
    }

    /**
     * Removes the surface from whatever parent holds it and clears the hosting row's click
     * listener; a surface without a parent is left alone.
     */
    private fun removeVideoView(videoView: PlayerView?) {
        if (videoView != null && videoView.parent != null) {
            val parent: ViewGroup = videoView.parent as ViewGroup
            val index: Int = parent.indexOfChild(videoView)
            if (index >= 0) {
                parent.removeViewAt(index)
                isVideoViewAdded = false
                viewHolderParent?.setOnClickListener(null)
            }
        }
    }

    /**
     * Called from the ready-state listener. After addView into a FrameLayout the surface carries
     * FrameLayout.LayoutParams, which the cast relies on; the surface is then sized to a square of
     * the screen width.
     */
    private fun addVideoView() {
        frameLayout?.addView(videoSurfaceView)
        isVideoViewAdded = true
        videoSurfaceView?.requestFocus()
        videoSurfaceView?.visibility = View.VISIBLE
        videoSurfaceView?.alpha = 1F
        thumbnail?.visibility = View.GONE

        val layoutParams: ViewGroup.LayoutParams? = videoSurfaceView?.layoutParams

        (layoutParams as FrameLayout.LayoutParams).width = CommonLib.getScreenWidth(context)
        layoutParams.height = CommonLib.getScreenWidth(context)

        videoSurfaceView?.layoutParams = layoutParams

    }

    /**
     * Flips sound between on and off; with no player, or with a null state, nothing happens.
     */
    private fun toggleVolume() {
        if (videoPlayer != null) {
            when (volumeState) {

                VolumeState.ON -> {
                    volumeState = VolumeState.OFF
                    setVolumeControl(VolumeState.OFF)

                }
                VolumeState.OFF -> {
                    volumeState = VolumeState.ON
                    setVolumeControl(VolumeState.ON)
                }
                null -> {
                }
            }
        }
    }

    /**
     * Sets the player volume to 0 or 1, swaps the icon to match, and records the state so
     * toggleVolume can flip it.
     */
    private fun setVolumeControl(state: VolumeState) {
        volumeState = state
        when (state) {
            VolumeState.OFF -> {
                videoPlayer?.volume = 0f
                volumeControl?.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_mute
                    )
                )
            }
            VolumeState.ON -> {
                videoPlayer?.volume = 1f
                volumeControl?.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_speaker
                    )
                )
            }
        }
    }

    /**
     * Derives the icon from the player's actual volume rather than from volumeState; with no
     * player it shows the speaker icon.
     */
    private fun updateVolumeControlState() {
        if (videoPlayer != null) {
            if (videoPlayer!!.volume == 0f) {
                volumeControl?.setImageDrawable(resources.getDrawable(R.drawable.ic_mute))
            } else {
                volumeControl?.setImageDrawable(resources.getDrawable(R.drawable.ic_speaker))
            }
        } else {
            volumeControl?.setImageDrawable(resources.getDrawable(R.drawable.ic_speaker))
        }
    }

    /**
     * Returns y plus the assumed height when the item's top is above the window, otherwise the
     * screen height minus y. E.g. y=-200 with 1080 gives 880; y=1500 on a 2200 screen gives 700. A
     * row that is not attached gives 0.
     */
    private fun getVisibleVideoSurfaceHeight(playPosition: Int): Int {
        val at = playPosition - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val child = getChildAt(at) ?: return 0

        val location = IntArray(2)

        child.getLocationInWindow(location)

        return if (location[1] < 0) {
            location[1] + videoSurfaceDefaultHeight
        } else {
            screenDefaultHeight - location[1]
        }
    }

    // Releasing the player resources
    fun releasePlayer(){
        // Clearing viewHolderParent means a later detach of that row no longer triggers
        // resetVideoView; playVideo rebuilds the player when needed.
        videoPlayer?.setPlayWhenReady(false)
        videoPlayer?.stop()
        videoPlayer?.release()
        videoPlayer = null
        viewHolderParent = null
    }

    /**
     * Builds a fresh player, falling back to null and reporting the error if building throws. It
     * binds the player to the surface without on-screen controls, turns sound on, and re-registers
     * the listener; removing the listener first keeps it registered once.
     */
    private fun reInitPlayer(){
        this.videoPlayer = try {
            ExoPlayer.Builder(context).build()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        videoSurfaceView?.useController = false
        videoSurfaceView?.player = videoPlayer
        setVolumeControl(VolumeState.ON)
        createOkHttpClient()
        videoPlayer?.removeListener(playerListener)
        videoPlayer?.addListener(playerListener)
    }

    /**
     * Connect and read timeouts are 8000 ms each; ApiClientFactory applies its DNS setup to the
     * builder and returns the client.
     */
    private fun createOkHttpClient() {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.MILLISECONDS
        okHttpClient = ApiClientFactory.applyDnsConfig(
            builder.connectTimeout(8000, unit).readTimeout(8000, unit)
        )
    }


    /**
     * Buffering shows the spinner. Ready hides it and inserts the surface the first time for the
     * current row, and ended stops progress reporting.
     */
    private var playerListener = object: Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> {
                        progressBar?.show()}
                    Player.STATE_ENDED -> {

                        eventHandler?.removeCallbacks(postShowTrailerPlayEvent)
                    }
                    Player.STATE_READY -> {
                        progressBar?.hide()
                        if (!isVideoViewAdded) {
                            addVideoView()
                        }
                    }

                    else -> {

                    }
                }
        }

    }

    fun setFirebaseEventUseCase(fireBaseEventUseCase: AnalyticsTracker){
        this.fireBaseEventUseCase = fireBaseEventUseCase
    }

    // lastEvent holds the last progress event name so the same 5-second bucket is not tracked twice
    private var lastEvent : String? = null
    private var eventHandler: Handler?=null

    /**
     * Runs every 5000 ms while a player exists and is set to play; once that no longer holds it
     * does not repost itself, and the chain ends. E.g. a position of 13400 ms gives 13 s, which
     * falls in bucket 10.
     */
    private val postShowTrailerPlayEvent : Runnable = object : Runnable{
        override fun run() {


            try{
                if(videoPlayer != null && videoPlayer?.playWhenReady == true){
                    val timeInSecs = videoPlayer!!.currentPosition/1000

                    // When this name equals the previous tick's name, no event is sent.
                    val eventName = "video_progress_$lastPostPlayedPostId" + "_${(5 * (timeInSecs / 5))}"
                    if(eventName != lastEvent){
                        // isFromVideoFeed picks the event name and whether the widget's showId or
                        // lastPostPlayedPostId is sent.
                        fireBaseEventUseCase?.trackSourceTypeEvent(
                            eventName = if (isFromVideoFeed) "vertical_video_feed" else "show_detail",
                            showId = if(isFromVideoFeed) showId else lastPostPlayedPostId,
                            sourceComponent = "video_progress_" + (5 * (timeInSecs / 5)),
                            sourceComponentType ="post"
                        )

                    }
                    eventHandler?.postDelayed(this , 5000)
                    lastEvent = eventName
                }
            } catch(e:Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch(e:Throwable){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }


    /**
     * Set to true in playVideo whenever a row with a non-empty URL is bound; it selects the event
     * name and the id that progress events carry.
     */
    var isFromVideoFeed = false
    var showId : String? = null

}
