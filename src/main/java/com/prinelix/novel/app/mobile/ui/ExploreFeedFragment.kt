/*
 * Shows one scrollable feed of widgets in a RecyclerView, loads its pages through
 * ExploreViewModel, and drives a single shared ExoPlayer for the billboard (PremierWidgetView)
 * when it sits at the top of the list. fetchFeed builds or extends the adapter, FeedScrollListener
 * requests further pages and, on every scroll, starts, resumes or pauses the video and sets the
 * header fade from how much of the top view is visible. ChildAttachListener, PremierAutoplayTask
 * and the PlayerListener callbacks hand the player between billboard views and schedule delayed
 * starts on mainHandler. progressRunnable reports playback progress on progressHandler while the
 * player plays. The lifecycle overrides pause, save, restore and release this shared state, and
 * onDestroyView drops the player so the next playback builds a new one.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.ads3.BannerAdUtil
import app.explore.billboard.PremierWidgetView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.models.PromotionFeedModel
import com.prinelix.novel.R
import com.prinelix.novel.app.ApiClientFactory
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.WidgetListAdapter
import com.prinelix.novel.app.mobile.utils.EndlessScrollListener
import com.prinelix.novel.app.mobile.views.MediaPlayerRecyclerView
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.PremierModel
import com.prinelix.novel.model.TopSourceModel
import app.databinding.FeedGenericLayoutBinding
import events.RemoveFeedModuleEvent
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.InAppReviewManager
import app.util.NetworkStatus
import app.util.isTrue
import app.util.postDelayed as launchAfterDelay
import app.util.orFalse
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.nudge.visibleAreaPercent as visiblePercentage
class ExploreFeedFragment : Fragment(), PremierWidgetView.PlayerListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, where it is set back to
     * null.
     */
    private var _binding: FeedGenericLayoutBinding? = null
    /**
     * Throws if read outside the view's lifetime, because the getter force-unwraps _binding.
     */
    val binding: FeedGenericLayoutBinding
        get() = _binding!!

    /**
     * Shared with every WidgetListAdapter this fragment builds; fetchFeed fills in screen name,
     * category and module count before each new adapter.
     */
    private val topSourceModel = TopSourceModel()
    /**
     * Main-thread handler for the delayed autoplay tasks and the visibility re-check in
     * setUserVisibleHint. It is created on first use.
     */
    private val mainHandler: Handler by lazy { createMainHandler() }
    /**
     * Adapter index of the first banner_ad widget in the most recent page, or -1 if the page has
     * none; startBannerTimers reads it.
     */
    private var bannerPosition: Int? = null

    /**
     * Set in onCreateView and handed to every adapter fetchFeed creates.
     */
    private lateinit var bannerAdUtil: BannerAdUtil
    /**
     * One instance is kept for the fragment's life. onViewCreated re-registers it on each new
     * RecyclerView, and fetchFeed resets its paging state.
     */
    private val scrollListener = FeedScrollListener()
    private val attachListener = ChildAttachListener()

    // Reports the billboard video progress every 5 seconds while it plays
    private val progressRunnable = object : Runnable {
        // Runs on progressHandler's looper, which is the main thread. It reads player state
        // from there.
        override fun run() {
            try {
                // The loop keeps going only while a billboard with a book is current and the
                // player is set to play. Otherwise it is not rescheduled, and playPremierVideo or
                // syncPlayback must post it again.
                if (currentPremierView != null &&
                    currentPremierView?.bookModel != null &&
                    player != null &&
                    player!!.playWhenReady
                ) {

                    // Example: currentPosition 12_345 ms gives 12 s, which floors to 10, so the
                    // key is "video_progress_10".
                    val positionSec = player!!.currentPosition / 1000
                    val rounded = (positionSec / 5) * 5 // floor to a multiple of 5 sec
                    val key = "video_progress_$rounded"

                    // Each 5-second bucket is reported once. A run that lands in the same bucket
                    // as the last one only reschedules itself.
                    if (key != lastProgressKey) {
                        fireBaseEventUseCase.trackEntityEvent(
                            "billboard",
                            currentPremierView?.bookModel?.bookId,
                            key,
                            "show"
                        )
                    }

                    // Schedules the next check before recording the key, so the next run compares
                    // against this bucket.
                    progressHandler?.postDelayed(this, 5000)
                    lastProgressKey = key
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

    /**
     * Injected in onCreate before super.onCreate. It is passed to the banner helper, the adapter
     * and the RecyclerView, and used for the billboard progress events.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    lateinit var sharedViewModel: LibraryViewModel

    /**
     * Next-page URL from the last response. FeedScrollListener reads its page_no parameter and
     * clears it once it has asked for that page.
     */
    private var nextUrl: String? = null

    /**
     * Limits the in-app review prompt to one attempt per fragment instance, even if later
     * responses ask for it again.
     */
    private var inAppReviewShown = false
    var moduleName: String? = null
        private set
    private var feedCategory: String? = null
    private var hideTab: Boolean = false
    var feedName: String? = null
        private set
    private var feedActivity: FeedActivity? = null
    private lateinit var feedGenericRv: MediaPlayerRecyclerView
    private var feedAdapter: WidgetListAdapter? = null
    private lateinit var exploreViewModel: ExploreViewModel
    /**
     * Scroll position saved in onPause and restored in onResume.
     */
    private var savedLayoutState: Parcelable? = null
    /**
     * Created in onViewCreated, handed to each adapter, and cancelled in onDestroyView.
     */
    private lateinit var timer: Timer
    /**
     * Current widget list shown by the adapter. Later pages are appended to it, and a new first
     * page replaces it. It is kept across view recreation.
     */
    private var widgets: MutableList<WidgetModel>? = null
    private var mInjected: Boolean = false
    /**
     * Single player shared by whichever billboard view is current. It is built lazily in
     * playPremierVideo, and onDestroyView releases it and sets it to null.
     */
    private var player: ExoPlayer? = null
    private var visibleToUser: Boolean = false
    private lateinit var httpClient: OkHttpClient
    /**
     * Last PremierWidgetView attached to the list, set in onChildViewAttachedToWindow and cleared
     * in onDestroyView.
     */
    private var currentPremierView: PremierWidgetView? = null
    /**
     * Latest delayed autoplay request from onVideoRequested. It is kept so it can be cancelled on
     * detach and adapter swaps, or re-posted on attach.
     */
    private var pendingPlaybackTask: PremierAutoplayTask? = null
    /**
     * Progress bucket last sent by progressRunnable, used to suppress repeat events.
     */
    private var lastProgressKey: String? = null
    private var progressHandler: Handler? = null
    /**
     * Added to the activity's FragmentManager in onCreate and removed in onDestroy.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * Returns (has a first widget, first widget is a billboard). A first widget whose layout
     * orientation is "pager" or "premier" counts as a billboard. With no widgets the result is
     * (false, false).
     */
    private fun getLayoutFlags(): Pair<Boolean, Boolean> {
        val firstWidget = widgets?.firstOrNull() ?: return Pair(false, false)
        val isBillBoard = firstWidget.layoutInfo?.orientation == "pager" || firstWidget.layoutInfo?.orientation == "premier"
        return Pair(true, isBillBoard)
    }

    /**
     * Builds a client with 8-second connect and read timeouts and passes the builder through
     * ApiClientFactory.applyDnsConfig.
     */
    private fun initHttpClient() {
        httpClient = ApiClientFactory.applyDnsConfig(
            OkHttpClient.Builder()
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .readTimeout(8000, TimeUnit.MILLISECONDS)
        )
    }

    /**
     * Loads page pageNo and observes the result. Page 1 with data replaces the adapter and layout
     * manager, and a later page is appended to the existing widgets. Passing
     * isRefreshedManually=true also sets the app-wide force-refresh and network-refresh flags.
     * Pagination calls this with true as well.
     */
    private fun fetchFeed(isRefreshedManually: Boolean, pageNo: Int = 1) {
        if (isRefreshedManually) {
            CommonLib.setForceRefresh(true)
            RadioLyApplication.instance.networkRefresh = true
            // With no activity a manual refresh ends here, before any request is made.
            val currentActivity = activity ?: return
            // When offline the spinner is stopped at once, but the request below still runs.
            if (!NetworkStatus.from(currentActivity).isConnected()) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        scrollListener.resetState()
        // The "personalised" category is sent as an empty category. The same value is later stored
        // in topSourceModel and given to the adapter.
        val feedCat = if (feedCategory.equals("personalised")) "" else feedCategory
        exploreViewModel.getFeedLiveData(moduleName, CommonLib.getSelectedLanguage(), feedCat, isRefreshedManually, pageNo).observe(
            viewLifecycleOwner,
            Observer { feed ->
                val feedModel = feed as PromotionFeedModel
                // Stores the moduleId of any widget whose trimmed, lower-cased alias is
                // continue_reading.
                feedModel?.result?.find { it?.moduleAliasName?.trim()?.lowercase() == "continue_reading" }?.let {
                    it.moduleId?.let { moduleId -> exploreViewModel.setContinueReadingModuleId(moduleId) }
                }
                // The review prompt is considered only for automatic loads of the explore_v2
                // module. Failures are recorded rather than thrown.
                if (!isRefreshedManually && moduleName == "explore_v2") {
                    if (feedModel.showInAppReview == true) {
                        try {
                            if (!inAppReviewShown) {
                                inAppReviewShown = true
                                val reviewManager = InAppReviewManager.getOrCreateInstance(requireActivity())
                                reviewManager.launchReviewFlow(null, requireActivity())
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

                // Stored before filtering, so the next page is still known even if every widget on
                // this page is dropped below.
                nextUrl = feedModel.nextUrl

                binding.refreshLayout.isRefreshing = false
                // Drop widgets without entities, except banner ad slots
                feedModel.result.removeIf { model: WidgetModel ->
                    model.entities.isNullOrEmpty() && model.entityType != "banner_ad"
                }
                // Computed after filtering, so it indexes into this page's filtered result.
                bannerPosition = feedModel.result.indexOfFirst { it.entityType == "banner_ad" }

                // Appends only when a list already exists and this is a later page. A page 1
                // response, or any response while the list is empty, takes the replace branch.
                if (!widgets.isNullOrEmpty() && pageNo > 1) {
                    widgets?.addAll(feedModel.result)
                    feedAdapter?.updateWidgets(widgets)
                } else {
                    widgets = feedModel.result
                    // An empty first page leaves the old adapter in place.
                    if (widgets.isNullOrEmpty()) return@Observer

                    topSourceModel.screenName = feedName ?: ""
                    topSourceModel.feedCategory = feedCat ?: ""
                    // The total module count is known only when there is no next page. Otherwise
                    // -1 is stored, for example when nextUrl is present.
                    topSourceModel.totalModules = if (feedModel.nextUrl.isNullOrBlank()) {
                        feedModel.result.size
                    } else {
                        -1
                    }

                    feedAdapter = WidgetListAdapter(
                        this,
                        widgets!!,
                        context,
                        exploreViewModel,
                        topSourceModel,
                        moduleName,
                        feedName,
                        feedCat,
                        timer,
                        fireBaseEventUseCase,
                        exploreViewModel,
                        this,
                        hideTab,
                        bannerAdUtil
                    )
                    // Each new adapter gets a fresh vertical layout manager with item prefetch
                    // turned off.
                    val feedLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                        isItemPrefetchEnabled = false
                    }

                    // A billboard first gets a 16dp top inset. Other feeds get feedTopPadding. The
                    // choice is also published per feedName through billboardOnTopMap and
                    // billboardOnTopLiveData.
                    if (getLayoutFlags().second) {
                        exploreViewModel.billboardOnTopMap[feedName.toString()] = true
                        exploreViewModel.billboardOnTopLiveData.value = Pair(feedName, true)
                        feedGenericRv.setPadding(
                            feedGenericRv.paddingLeft,
                            CommonLib.dpToPx(16f).toInt(),
                            feedGenericRv.paddingRight,
                            feedGenericRv.paddingBottom
                        )
                    } else {
                        exploreViewModel.billboardOnTopMap[feedName.toString()] = false
                        exploreViewModel.billboardOnTopLiveData.value = Pair(feedName, false)
                        feedGenericRv.setPadding(
                            feedGenericRv.paddingLeft,
                            feedTopPadding(),
                            feedGenericRv.paddingRight,
                            feedGenericRv.paddingBottom
                        )
                    }
                    feedGenericRv.layoutManager = feedLayoutManager

                    // Cancels any queued autoplay before the adapter is swapped, since it refers
                    // to a view from the old list.
                    pendingPlaybackTask?.let { mainHandler.removeCallbacks(it) }
                    feedGenericRv.adapter = feedAdapter
                    feedGenericRv.setFirebaseEventUseCase(fireBaseEventUseCase)

                    // Shows the list only after the first non-empty page has been bound.
                    revealFeed()
                }
            }
        )
    }

    /**
     * Returns the RecyclerView's first attached child if it is a billboard, or null before the
     * view exists or when the list has no children.
     */
    private fun findVisiblePremierView(): PremierWidgetView? {
        if (::feedGenericRv.isInitialized) {
            if (feedGenericRv.childCount > 0) {
                val topView = feedGenericRv[0]
                if (topView is PremierWidgetView) return topView
            }
        }
        return null
    }

    /**
     * Top inset for feeds without a billboard: 72dp when the tab bar is hidden, 124dp otherwise.
     */
    private fun feedTopPadding(): Int {
        return if (hideTab) {
            CommonLib.dpToPx(72f).toInt()
        } else {
            CommonLib.dpToPx(124f).toInt()
        }
    }

    /**
     * Share of the view's measured height that is on screen, from 0 to 100. Example: a 300px
     * visible rect on a 400px view gives 75.0. A null view gives -1.0, and a view with no visible
     * part gives 0.0.
     */
    private fun computeVisiblePercent(view: View?): Double {
        if (view == null) return -1.0
        val visibleRect = Rect()
        val isPartiallyVisible = view.getLocalVisibleRect(visibleRect)
        val visibleHeight = visibleRect.height().toDouble()
        val percentage = (visibleHeight / view.measuredHeight) * 100
        return if (isPartiallyVisible) percentage else 0.0
    }

    /**
     * Creates the shared player, its HTTP client and the progress handler. playPremierVideo calls
     * this the first time it has no player.
     */
    private fun initPlayer(context: Context) {
        player = ExoPlayer.Builder(context).build()
        initHttpClient()
        startProgressThread()
    }

    /**
     * Only one progress handler, on the main looper, is created per fragment. Later calls reuse it.
     */
    private fun startProgressThread() {
        if (progressHandler == null) {
            progressHandler = createMainHandler()
        }
    }

    /**
     * True when the first child is a billboard showing the same premierModel. An empty list makes
     * the child lookup throw, which is caught, so the result is false.
     */
    private fun isPremierOnTop(premierModel: PremierModel?): Boolean {
        var inTower = false
        try {
            val topView = feedGenericRv[0]
            inTower = ((topView as? PremierWidgetView)?.premierModel == premierModel)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return inTower
    }

    /**
     * Unlike isPremierOnTop, this compares the view itself with the first child and does not catch
     * the lookup failure.
     */
    private fun isPremierAtTop(premierViewLayout: PremierWidgetView?): Boolean {
        premierViewLayout ?: return false
        val topView = feedGenericRv[0]
        return (premierViewLayout == topView)
    }

    /**
     * Playback resumes only when the activity holds exactly two fragments. Any other count stops
     * the video.
     */
    private fun onBackStackChanged() {
        try {
            if (activity?.supportFragmentManager?.fragments?.size == 2) {
                resumePlaybackIfVisible()
            } else {
                stopPlayback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Used by pull-to-refresh. It always reloads from page 1 through the manual-refresh path.
     */
    fun refreshFeed() {
        scrollListener.resetState()
        fetchFeed(true, 1)
    }

    /**
     * Keeps the prepared media and position so playback can resume. The keep-screen-on flag is
     * cleared.
     */
    private fun pausePlayback() {
        player?.playWhenReady = false
        if (activity != null && activity?.window != null) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Also stops progress reporting. It does nothing when no player has been created.
     */
    private fun stopPlayback() {
        if (player != null) {
            pausePlayback()
            progressHandler?.removeCallbacks(progressRunnable)
        }
    }

    /**
     * Plays url in the billboard. It returns early with no current billboard, no url, activity
     * state 3, or when the current billboard is not the first child. Playback starts at once only
     * when the billboard is at least 99% visible.
     */
    fun playPremierVideo(url: String?, context: Context, premierViewLayout: PremierWidgetView) {
        if (currentPremierView == null || url == null) return
        feedActivity?.let {
            if (it.activityState == 3) return
        }
        if (!isPremierAtTop(currentPremierView)) return

        if (player == null) initPlayer(context)

        val mediaItem = MediaItem.fromUri(url)
        // Binds the shared player to this view's surface. Zoom resize fills the frame, and the
        // controls are hidden.
        premierViewLayout.playerView?.player = player
        premierViewLayout.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        premierViewLayout.playerView?.useController = false

        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // Once ready, the screen is kept on. If the player is meant to play, the
                    // billboard is told setPaused(true), matching the call made when playback
                    // starts below.
                    Player.STATE_READY -> {
                        if (activity != null && activity?.window != null) {
                            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                        if (player?.playWhenReady.isTrue()) {
                            currentPremierView?.setPaused(true)
                        }
                    }
                    // At the end, the screen may turn off again and progress reporting stops.
                    // canStartPlayback is set to false so onScrollChanged does not replay the
                    // video, and the billboard restarts its auto-scroll.
                    Player.STATE_ENDED -> {
                        if (activity != null && activity?.window != null) {
                            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                        progressHandler?.removeCallbacks(progressRunnable)
                        currentPremierView?.setPaused(false)
                        currentPremierView?.canStartPlayback = false
                        currentPremierView?.restartAutoScroll()
                    }
                }
            }
        })

        player?.setMediaItem(mediaItem)
        player?.prepare()
        // Example: a billboard 98% on screen is prepared but held paused until a scroll brings it
        // to 99% and syncPlayback plays it.
        val shouldPlay = visiblePercentage(currentPremierView) >= 99.0 && feedActivity != null
        player?.playWhenReady = shouldPlay
        if (shouldPlay) {
            currentPremierView?.setPaused(true)
        }

        // Progress reporting restarts from a clean state when playing and is removed otherwise, so
        // only one runnable is ever queued.
        if (player?.playWhenReady.isTrue()) {
            progressHandler?.removeCallbacks(progressRunnable)
            progressHandler?.post(progressRunnable)
        } else {
            progressHandler?.removeCallbacks(progressRunnable)
        }
    }

    /**
     * Used on resume and on back-stack changes. It plays only if a player exists and the top
     * billboard is at least 99% visible.
     */
    private fun resumePlaybackIfVisible() {
        if (player == null) return
        val topView = findVisiblePremierView() ?: return
        val percent = computeVisiblePercent(topView)
        if (percent >= 99.0) {
            syncPlayback(null, false)
        }
    }

    /**
     * Sets playWhenReady when a player and a FeedActivity exist and restarts progress reporting.
     * When animate is true and a view is given, that view is set to setPaused(false) after play
     * starts.
     */
    private fun syncPlayback(viewToAnimate: PremierWidgetView?, animate: Boolean) {
        val shouldPlay = (player != null) && (feedActivity != null)
        // Activity state 3 leaves playback unchanged, the same state that makes playPremierVideo
        // return.
        if (feedActivity!!.activityState > 0 && feedActivity!!.activityState == 3) return

        player?.playWhenReady = shouldPlay
        if (shouldPlay) {
            currentPremierView?.setPaused(true)
        }
        progressHandler?.removeCallbacks(progressRunnable)
        progressHandler?.post(progressRunnable)
        if (shouldPlay && animate && viewToAnimate != null) {
            viewToAnimate.setPaused(false)
        }
    }

    /**
     * If the banner row is attached, its ad is resumed and its refresh timer started, each 500 ms
     * later on lifecycleScope. Any failure is recorded, not thrown.
     */
    private fun startBannerTimers() {
        try {
            bannerPosition?.let { position ->
                val view = feedGenericRv.layoutManager?.findViewByPosition(position)
                val bannerView = view as? MiniPlayerBannerView
                if (bannerView != null) {
                    lifecycleScope.launchAfterDelay(500L) { bannerView.resumeAd() }
                    lifecycleScope.launchAfterDelay(500L) { bannerView.startRefreshTimer() }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun refreshExploreViewModel() {
        exploreViewModel.resetPagingState()
    }

    /**
     * Posts feedName to feedLoadedLiveData and fades the list in over 500 ms. It does nothing if
     * the lifecycle is below CREATED.
     */
    private fun revealFeed() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        exploreViewModel.feedLoadedLiveData.value = feedName
        val transition = androidx.transition.AutoTransition().apply {
            setDuration(500L)
            addTarget(feedGenericRv)
        }
        TransitionManager.beginDelayedTransition(feedGenericRv.parent as ViewGroup, transition)
        feedGenericRv.visibility = View.VISIBLE
    }

    /**
     * Safe to call before onCreateView: it does nothing until the RecyclerView exists, and errors
     * are recorded.
     */
    fun scrollFeedToTop() {
        try {
            if (::feedGenericRv.isInitialized) {
                feedGenericRv.scrollToPosition(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Loads more pages and, on every scroll, drives billboard playback and the header background's
     * opacity from the visibility of adapter position 0.
     */
    inner class FeedScrollListener : EndlessScrollListener() {

        /**
         * Uses the page_no query parameter of nextUrl as the page to load. Example:
         * "...?page_no=3" loads page 3. A missing or non-numeric parameter throws, which is
         * caught, and currentPage is used instead. Clearing nextUrl makes repeated calls skip the
         * request until nextUrl is set again.
         */
        override fun onLoadMore(currentPage: Int, totalItemsCount: Int) {
            if (!nextUrl.isNullOrEmpty()) {
                val nextUri = Uri.parse(nextUrl)
                val pageNoParam = nextUri.getQueryParameter("page_no")
                var pageNo = currentPage
                try {
                    pageNo = Integer.parseInt(pageNoParam)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                fetchFeed(true, pageNo)
                nextUrl = null
            }
        }

        override fun onScrollChanged(rv: RecyclerView, dx: Int, dy: Int) {
            try {
                val layoutManager = rv.layoutManager as LinearLayoutManager
                // Looks up adapter position 0, so the result is null once the first row has
                // scrolled out of the layout.
                val topView = layoutManager.findViewByPosition(0)

                // Banner header: alpha is the visible fraction. At 0.8 or less the loading view is
                // fully opaque. Above that it fades, so 90% visible gives alpha 0.9 and a loading
                // view of about 0.1.
                if (topView is BannerViewV2) {
                    val visiblePercent = computeVisiblePercent(topView)
                    if (visiblePercent > 0) {
                        val alpha = (visiblePercent / 100).toFloat()
                        exploreViewModel.headerAlphaMap[feedName.toString()] = alpha
                        binding.loadingView.setBackgroundColor(resources.getColor(R.color.background))
                        if (alpha <= 0.8) {
                            binding.loadingView.alpha = 1f
                            exploreViewModel.headerOpaqueLiveData.value = Pair(feedName, true)
                        } else {
                            binding.loadingView.alpha = 1 - alpha
                            exploreViewModel.headerOpaqueLiveData.value = Pair(feedName, false)
                        }
                    }
                } else if (topView is PremierWidgetView) {
                    // This branch runs only when videoUrl is non-empty, so playPremierVideo
                    // receives a real url.
                    if (topView.premierModel != null && (!TextUtils.isEmpty(topView.premierModel!!.videoUrl) && topView.canStartPlayback)) {
                        // The video is started only if no player exists yet or the player is idle,
                        // for example after onPageChanged stopped it.
                        if (player == null || player?.playbackState == Player.STATE_IDLE) {
                            playPremierVideo(topView.premierModel!!.videoUrl, activity!!, topView)
                        }
                    }
                    val visiblePercent = computeVisiblePercent(topView)
                    // At 99% or more a buffering or ready player is set playing. Below that an
                    // active player is paused and its progress reporting stopped.
                    if (visiblePercent >= 99.0) {
                        if (player != null && player?.playbackState == Player.STATE_BUFFERING) {
                            syncPlayback(topView, true)
                        } else if (player != null && player?.playbackState == Player.STATE_READY) {
                            syncPlayback(topView, true)
                        }
                    } else {
                        if (player != null &&
                            (player?.playbackState == Player.STATE_BUFFERING || player?.playbackState == Player.STATE_READY)
                        ) {
                            pausePlayback()
                            progressHandler?.removeCallbacks(progressRunnable)
                        }
                    }
                    // Same fade as the banner case but with a 0.5 threshold. Example: 40% visible
                    // gives alpha 0.4, so the loading view stays opaque and the header is marked
                    // opaque.
                    if (visiblePercent > 0) {
                        val alpha = (visiblePercent / 100).toFloat()
                        exploreViewModel.headerAlphaMap[feedName.toString()] = alpha
                        binding.loadingView.setBackgroundColor(resources.getColor(R.color.background))
                        if (alpha <= 0.5) {
                            binding.loadingView.alpha = 1f
                            exploreViewModel.headerOpaqueLiveData.value = Pair(feedName, true)
                        } else {
                            binding.loadingView.alpha = 1 - alpha
                            exploreViewModel.headerOpaqueLiveData.value = Pair(feedName, false)
                        }
                    }
                } else {
                    // With the tab bar shown, the loading view gets the background color but its
                    // alpha is left unchanged.
                    if (!hideTab) {
                        binding.loadingView.setBackgroundColor(resources.getColor(R.color.background))
                    }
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

    /**
     * Hands the shared player between billboard views as they enter and leave the window, and
     * manages the screen-on flag and the billboard timers.
     */
    inner class ChildAttachListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
            // On detach the surface is unbound and playback paused. The billboard timer and any
            // queued autoplay are cancelled, and the screen may turn off.
            if (view is PremierWidgetView) {
                if (player != null) {
                    view.playerView?.player = null
                    pausePlayback()
                    progressHandler?.removeCallbacks(progressRunnable)
                }

                view.billBoardTimer?.cancel()

                pendingPlaybackTask?.let {
                    mainHandler.removeCallbacks(it)
                }

                if (activity != null && activity?.window != null) {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }

        override fun onChildViewAttachedToWindow(view: View) {
            if (view is PremierWidgetView) {
                // The newest attached billboard becomes the one all playback calls refer to.
                currentPremierView = view

                // With a player, the view is rebound and resumed or paused to match the player's
                // state. Without a player, a queued autoplay is restarted 3 seconds from now.
                if (player != null) {
                    currentPremierView?.playerView?.player = player
                    if (player?.playbackState == Player.STATE_READY ||
                        player?.playbackState == Player.STATE_BUFFERING
                    ) {
                        currentPremierView?.resumeCurrent()
                    } else {
                        currentPremierView?.pauseCurrent()
                    }
                } else {
                    pendingPlaybackTask?.let {
                        mainHandler.removeCallbacks(it)
                        mainHandler.postDelayed(it, 3000)
                    }
                }

                if (currentPremierView?.billBoardTimer != null) {
                    currentPremierView?.billBoardTimer?.start()
                }

                if (activity != null && activity?.window != null) {
                    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }

    /**
     * Delayed autoplay posted on mainHandler. When it runs, it plays only if a billboard with the
     * same model is still first and the fragment is added, attached and at least STARTED.
     */
    inner class PremierAutoplayTask(
        private val url: String?, private val context: Context, private val premierViewLayout: PremierWidgetView
    ) : Runnable {

        override fun run() {
            if (isPremierOnTop(premierViewLayout.premierModel) &&
                activity != null &&
                isAdded &&
                lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                playPremierVideo(url, context, premierViewLayout)
            }
        }

    }

    /**
     * Called by the billboard to ask for autoplay after timeToStart seconds. Example: 3 gives a
     * 3000 ms delay. The new task replaces any earlier reference, and the screen is kept on.
     */
    override fun onVideoRequested(url: String, premierViewLayout: PremierWidgetView, timeToStart: Long) {
        if (activity != null) {
            pendingPlaybackTask = PremierAutoplayTask(url, activity!!, premierViewLayout)
            mainHandler.removeCallbacks(pendingPlaybackTask!!)
            mainHandler.postDelayed(pendingPlaybackTask!!, timeToStart * 1000)
        }

        if (currentPremierView?.billBoardTimer != null) {
            currentPremierView?.billBoardTimer?.start()
        }

        if (activity != null && activity?.window != null) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPlayerReleased() {
        if (player != null) {
            pausePlayback()
            progressHandler?.removeCallbacks(progressRunnable)
        }
    }

    /**
     * Clears every queued callback on both handlers, including autoplay and visibility checks, and
     * stops the player. Stopping makes it idle, so onScrollChanged can start it again.
     */
    override fun onPageChanged() {
        mainHandler.removeCallbacksAndMessages(null)
        progressHandler?.removeCallbacksAndMessages(null)
        pendingPlaybackTask = null
        player?.apply {
            playWhenReady = false
            stop()
        }
    }

    /**
     * feedActivity stays null if the host is not a FeedActivity. In that case playPremierVideo
     * never plays, and syncPlayback's unwrap of feedActivity fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FeedActivity) {
            feedActivity = context
        }
    }

    /**
     * Injection runs first so the AnalyticsTracker exists before onCreateView builds BannerAdUtil
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RadioLyApplication.instance.component.injectExploreFeedFragment(this)
        mInjected = true
        exploreViewModel = ViewModelProvider(requireActivity()).get(ExploreViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // This listener is removed in onDestroy.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(
            backStackListener
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FeedGenericLayoutBinding.inflate(inflater, container, false)
        feedGenericRv = binding.feedGenericRv
        // Requires the host to be an AppCompatActivity, because of the cast.
        bannerAdUtil = BannerAdUtil(fireBaseEventUseCase, activity as AppCompatActivity, lifecycle)
        return binding.root
    }

    /**
     * Forgets this feed's header alpha so a new instance does not restore it.
     */
    override fun onDestroy() {
        exploreViewModel.headerAlphaMap.remove(feedName)
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Releases view-bound state in order: timer, observers, the RecyclerView's player, queued
     * callbacks, then the shared player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
        if (activity != null) {
            exploreViewModel.postResult?.removeObservers(requireActivity())
        }
        try {
            feedGenericRv.releasePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        pendingPlaybackTask?.let {
            mainHandler.removeCallbacks(it)
        }
        progressHandler?.removeCallbacksAndMessages(null)
        // startProgressThread will not recreate the handler because it is non-null.
        player?.let {
            it.stop()
            // The released player is dropped, so later playback builds a new instance.
            it.release()
        }
        // The released player is dropped, so the next playPremierVideo call builds a new one.
        player = null
        if (activity != null && activity?.window != null) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        currentPremierView = null
        // Clearing the binding makes onRemoveFeedModuleEvent ignore events until a new view
        // exists.
        _binding = null
    }

    /**
     * Saves the scroll position for onResume and stops any playing video.
     */
    override fun onPause() {
        super.onPause()
        if (::feedGenericRv.isInitialized) {
            savedLayoutState = feedGenericRv.layoutManager?.onSaveInstanceState()
        }
        stopPlayback()
    }

    /**
     * Reloads the feed from page 1 when a module is removed, but only while a view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFeedModuleEvent(removeFeedModuleEvent: RemoveFeedModuleEvent) {
        if (_binding == null) return
        fetchFeed(true, 1)
    }

    /**
     * Restores scroll, re-applies an opaque header if the saved alpha is 0.8 or less, resumes a
     * fully visible billboard, resets paging in the view model and restarts banner timers.
     */
    override fun onResume() {
        super.onResume()
        if (::feedGenericRv.isInitialized && savedLayoutState != null) {
            if (feedGenericRv.layoutManager != null) {
                feedGenericRv.layoutManager?.onRestoreInstanceState(savedLayoutState)
            }
        }
        if (exploreViewModel.headerAlphaMap.containsKey(feedName)) {
            if (exploreViewModel.headerAlphaMap[feedName]!!.toFloat() <= 0.8f) {
                binding.loadingView.setBackgroundColor(resources.getColor(R.color.background))
                binding.loadingView.alpha = 1f
            }
        }
        resumePlaybackIfVisible()
        refreshExploreViewModel()
        startBannerTimers()
    }

    /**
     * Reads the arguments set by newInstance, starts the first load and registers the scroll and
     * attach listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timer = Timer()
        moduleName = arguments?.getString("module")
        feedName = arguments?.getString("name")
        feedCategory = arguments?.getString("arg_feed_category")
        hideTab = arguments?.getBoolean("hide_tab").orFalse()
        // With the tab bar hidden, the loading view is made 76dp high.
        if (hideTab) {
            binding.loadingView.layoutParams.height = CommonLib.dpToPx(76f).toInt()
        }
        if (moduleName != null) {
            fetchFeed(false, 1)
        }

        // Widgets are usually still null here, so feedTopPadding applies until the observer in
        // fetchFeed chooses the padding from the loaded data.
        if (getLayoutFlags().second) {
            exploreViewModel.billboardOnTopLiveData.value = Pair(feedName, true)
            feedGenericRv.setPadding(
                feedGenericRv.paddingLeft,
                0,
                feedGenericRv.paddingRight,
                feedGenericRv.paddingBottom
            )
        } else {
            exploreViewModel.billboardOnTopLiveData.value = Pair(feedName, false)
            feedGenericRv.setPadding(
                feedGenericRv.paddingLeft,
                feedTopPadding(),
                feedGenericRv.paddingRight,
                feedGenericRv.paddingBottom
            )
        }

        // Removing before adding keeps each listener registered at most once on this RecyclerView.
        feedGenericRv.removeOnScrollListener(scrollListener)
        feedGenericRv.addOnScrollListener(scrollListener)
        feedGenericRv.removeOnChildAttachStateChangeListener(attachListener)
        feedGenericRv.addOnChildAttachStateChangeListener(attachListener)

        binding.refreshLayout.setColorSchemeColors(resources.getColor(R.color.azure500))
        binding.refreshLayout.setOnRefreshListener { refreshFeed() }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Hiding the fragment pauses the video. Showing it re-checks the top billboard after 300 ms
     * and plays if it is at least 99% visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser

        if (!visibleToUser) {
            if (player != null) {
                pausePlayback()
                progressHandler?.removeCallbacks(progressRunnable)
            }
        } else {
            if (player != null) {
                val topView = findVisiblePremierView()
                if (topView != null) {
                    mainHandler.postDelayed({
                        val percent = computeVisiblePercent(topView)
                        if (percent >= 99.0) {
                            syncPlayback(null, false)
                        }
                    }, 300)
                }
            }
        }

        // Whenever the fragment becomes visible, the adapter is told to stop impression tracking.
        if (visibleToUser) {
            feedAdapter?.stopImpressionTracking()
        }
    }

    companion object {

        /**
         * Stores the arguments under the same keys onViewCreated reads. A null category is passed
         * to fetchFeed as null.
         */
        fun newInstance(feedType: String, feedName: String, category: String?, hideTab: Boolean): ExploreFeedFragment {
            return ExploreFeedFragment().apply {
                arguments = bundleOf(
                    "module" to feedType,
                    "name" to feedName,
                    "arg_feed_category" to category,
                    "hide_tab" to hideTab
                )
            }
        }
    }
}
