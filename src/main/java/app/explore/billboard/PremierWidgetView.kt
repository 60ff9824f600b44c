/*
 * Builds a swipeable carousel of premier items in a ViewPager2 that wraps around using copies of
 * the edge items, advances every 4 seconds unless a video is meant to play, shows an optional
 * per-page countdown, and fits the pager's height to the current page. setupCarousel must run
 * first because it creates the lateinit binding and adapter that every other method reads. Each
 * page selection resets the timer, auto-scroll and playback, then starts whatever the new page
 * needs. Video work is handed to PlayerListener, and one impression is sent per adapter position.
 */
package app.explore.billboard

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PremierViewBinding
import app.nudge.ViewUtils
import app.share.hide
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.CampaignModel
import com.prinelix.novel.model.PremierModel
import com.prinelix.novel.model.PremierModelWrapper
import com.prinelix.novel.model.TopSourceModel
import java.util.concurrent.TimeUnit

class PremierWidgetView @JvmOverloads constructor(
    context: Context,
    val fireBaseEventUseCase: AnalyticsTracker,
    val feedName: String,
    val widgetModel: WidgetModel,
    private val isAutoPlay: Boolean,
) : FrameLayout(context), BillboardAdapter.DismissListener {


    private lateinit var adapter: BillboardAdapter
    /**
     * Set to true once the selected page has a video URL; it stops scheduling of auto-scroll and
     * is checked again when the scroll runs.
     */
    var canStartPlayback = false
    var billBoardTimer: BillBoardTimer? = null
    private var listener: PlayerListener? = null
    private lateinit var parentView: PremierViewBinding
    /**
     * Adapter positions that have already sent an impression; nothing in this class ever clears
     * it.
     */
    private val shownPositions = mutableSetOf<Int>()

    private var handler: Handler? = null
    private val autoScrollRunnable = Runnable {
        autoScrollNext()
    }
    var viewAttachedTimeInMillis =  0L


    /**
     * ViewPager2's first child is its internal RecyclerView; the result is null if the current
     * page has no bound holder yet.
     */
    private fun getCurrentViewHolder(): BillboardAdapter.ViewHolder? {
        val recycler = parentView.pager.getChildAt(0) as? RecyclerView
        return recycler?.findViewHolderForAdapterPosition(parentView.pager.currentItem)
                as? BillboardAdapter.ViewHolder
    }

    private fun findViewHolderAt(position: Int): BillboardAdapter.ViewHolder? {
        val recycler = parentView.pager.getChildAt(0) as? RecyclerView
        return recycler?.findViewHolderForAdapterPosition(position)
                as? BillboardAdapter.ViewHolder
    }

    /**
     * This and the models below come from the current page's binding, and are null when no holder
     * is bound.
     */
    val bookModel: BookModel?
        get() = getCurrentViewHolder()?.binding?.book

    val campaignModel: CampaignModel?
        get() = getCurrentViewHolder()?.binding?.campaign


    val premierModel: PremierModel?
        get() = getCurrentViewHolder()?.binding?.premier


    /**
     * With itemCount 5 (C,A,B,C,A), current 1 animates to 2, while current 3 or 4 jumps straight
     * to 1 without animation, so the trailing copy is skipped.
     */
    private fun autoScrollNext() {
        parentView.pager?.apply {
            if (this@PremierWidgetView.adapter.itemCount > 1 && !canStartPlayback) {
                val current = currentItem
                if (current >= this@PremierWidgetView.adapter.itemCount - 2) {
                    setCurrentItem(1, false)
                } else {
                    setCurrentItem(current + 1)
                }
            }
        }
    }


    /**
     * Posts a single delayed step; continuous scrolling comes from onPageSelected calling
     * restartAutoScroll after every page change.
     */
    private fun scheduleAutoScroll() {
        if (canStartPlayback) return
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler?.postDelayed(autoScrollRunnable, 4000L) // 4 second
    }

    val playerView: PlayerView?
        get() = getCurrentViewHolder()?.binding?.billboardVideoView

    fun trackPremierView(
        bookModel: BookModel?,
        campaignModel: CampaignModel?,
        topSourceModel: TopSourceModel?,
    ) {
        // Without a book no impression is sent, and no fallback source is built.
        bookModel ?: return
        val topSource = TopSourceModel().apply {
            screenName = feedName
            moduleName = widgetModel.moduleName.toString()
            moduleId = widgetModel.moduleId.toString()
            // Module rank is zero-based here, so 1 is added; currentItem counts the leading copy,
            // so the first real item reports 1.
            modulePosition = (widgetModel.rank?.plus(1)).toString()
            entityPosition = parentView.pager.currentItem.toString()
        }
        // The caller's source wins over the one built above; the duration is whole seconds since
        // viewAttachedTimeInMillis, which is set from outside.
        fireBaseEventUseCase.trackBillboardImpressionUpdated(
            bookModel,
            parentView.pager.currentItem,
            topSourceModel ?: topSource,
            (System.currentTimeMillis() - viewAttachedTimeInMillis) / 1000,
            widgetModel.props,
            isAutoPlay,
            campaignModel?.name
        )
    }


    /**
     * Detached views are skipped so late timer ticks don't touch the UI; zero or less hides the
     * timer text.
     */
    private fun setTimerView(millis: Long) {
        if (!isAttachedToWindow) return
        if (millis <= 0) {
            getCurrentViewHolder()?.binding?.timerText?.hide()
            return
        }

        // Breaks the time into hours, minutes and seconds, for example 3,725,000 ms becomes
        // 01:02:05; hours are not wrapped at 24.
        val formattedTime = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        )

        getCurrentViewHolder()?.binding?.timerText?.text = formattedTime
    }


    fun setupCarousel(
        context: Context,
        list: ArrayList<PremierModelWrapper>?,
        viewModel: ExploreViewModel,
        listener: PlayerListener?,
        feedType: String?,
        topSourceModel: TopSourceModel,
    ) {

        // A null or empty list leaves the view empty, and parentView and adapter stay
        // uninitialised.
        if (list.isNullOrEmpty()) return
        parentView = PremierViewBinding.inflate(LayoutInflater.from(context), null, false)
        addView(parentView.root)


        // Surround the real items with copies of the last and first ones so paging can wrap around
        if (list.size > 1) {
            // isFake is set on the same objects that are then reused as copies, so the flag is
            // shared by a real item and its copy.
            list.last().apply {
                isFake = true
            }
            list.first().apply {
                isFake = true
            }
            // For A,B,C this makes C,A,B,C,A; real items sit at 1..size-2.
            list.add(
                0,
                list.last()
            )
            list.add(list.elementAt(1))
        }

        adapter = BillboardAdapter(
            context,
            list,
            fireBaseEventUseCase,
            viewModel,
            feedName,
            widgetModel,
            isAutoPlay,
            feedType,
            this,
            topSourceModel
        )
        this.listener = listener
        (parentView.pager.getChildAt(0) as RecyclerView).overScrollMode =
            View.OVER_SCROLL_NEVER
        parentView.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        parentView.pager.adapter = adapter

        ViewUtils.setSwipeSensitivity(parentView.pager, 2)

        if (list.size > 1) {
            // The two copies are not counted, so the indicator shows only the real items.
            parentView.indicator.count = adapter.itemCount - 2
        } else parentView.indicator.hide()

        if (list.size > 1)
            // Starts on the first real item without animation rather than on the leading copy.
            parentView.pager.setCurrentItem(1, false)

        restartAutoScroll()


        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            // Posted so the measure runs after layout; the root is measured at its own width with
            // unbounded height, and the pager takes that height.
            private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                getCurrentViewHolder()?.binding?.root?.apply {
                    post {
                        measure(
                            View.MeasureSpec.makeMeasureSpec(
                                width,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        )
                        parentView.pager.layoutParams =
                            parentView.pager.layoutParams.apply {
                                height = measuredHeight
                            }
                    }
                }

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Cleared before restartAutoScroll so auto-scroll can be scheduled again; a video
                // page sets it back, and the scheduled step then does nothing.
                canStartPlayback = false
                restartAutoScroll()
                // The old page's timer and playback are stopped before the new page is set up.
                cancelTimer()
                resetPlayback()

                when {
                    // At start → jump to real last
                    list.size > 1 && position == 0 -> {
                        // The leading copy at 0 jumps to the real last item at size-2, which
                        // triggers this callback again for that position.
                        parentView.pager.setCurrentItem(
                            list.size - 2,
                            false
                        )
                    }

                    // At end → jump to real first
                    list.size > 1 && position == (list.size - 1) -> {
                        parentView.pager.setCurrentItem(
                            1,
                            false
                        )
                    }

                    else -> {
                        // Adapter position minus the leading copy gives the indicator index.
                        parentView.indicator.selection = position - 1
                        val item = list[position]
                        // Without a premier model the method returns here, so no layout listener
                        // is attached and no impression is sent.
                        val premier = item.premierModel ?: return
                        findViewHolderAt(position)?.apply {
                            // expiry is used directly as the countdown length in milliseconds.
                            if (premier.isTimer && premier.expiry > 0)
                            {
                                binding.timerText.visibility = View.VISIBLE
                                startTimer(premier.expiry.toLong())
                            }
                            else
                                binding.timerText.visibility = View.GONE

                        }
                        val videoUrl = premier.videoUrl
                        if (!videoUrl.isNullOrEmpty()) {
                            canStartPlayback = true
                            playVideo(
                                videoUrl,
                                premier.timeToStart
                            )
                        }

                    }
                }
                getCurrentViewHolder()?.binding?.root?.apply {
                    // Removed before being added so the same listener is never registered twice on
                    // one root.
                    viewTreeObserver.removeOnGlobalLayoutListener(
                        globalLayoutListener
                    )
                    viewTreeObserver.addOnGlobalLayoutListener(
                        globalLayoutListener
                    )
                    // Runs for every selected position, including the copies before they jump.
                    trackViewOnce(
                        bookModel,
                        campaignModel,
                        topSourceModel,
                        position
                    )
                }


            }

        }
        parentView.pager.registerOnPageChangeCallback(pageChangeCallback)
        // The initial page is selected before registration, so deliver that selection once laid out.
        if (list.size > 1)
            parentView.pager.post { pageChangeCallback.onPageSelected(parentView.pager.currentItem) }


    }

    fun cancelAutoScroll() {
        // Dropping the handler means scheduleAutoScroll creates a new one on the main looper.
        handler?.removeCallbacks(autoScrollRunnable)
        handler = null
    }


    /**
     * Like pauseCurrent, setSoundEnabled and setPaused, this does nothing when no page holder is
     * bound.
     */
    fun resumeCurrent() {
        getCurrentViewHolder()?.let {
            adapter.applyPremierColor(it, it.binding.title)
        }
    }

    fun pauseCurrent() {
        getCurrentViewHolder()?.let {
            adapter.applyDefaultColor(it)
        }
    }

    interface PlayerListener {
        fun onVideoRequested(videoUrl: String, premierView: PremierWidgetView, timeToStart: Long)
        fun onPlayerReleased()
        fun onPageChanged()
    }

    /**
     * An inner class, so ticks can reach setTimerView; ticks come about once per second.
     */
    inner class BillBoardTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            setTimerView(millisUntilFinished)
        }

        override fun onFinish() {
            setTimerView(0)
            cancel()
        }

    }

    /**
     * The adapter calls this when a page is dismissed, and the listener is asked to release the
     * player.
     */
    override fun onDismissed() {
        listener?.onPlayerReleased()
    }

    fun setSoundEnabled(enabled: Boolean) {
        val holder = getCurrentViewHolder() ?: return
        adapter.fadeInImage(
            holder,
            enabled,
            holder.binding.title
        )
    }

    fun setPaused(paused: Boolean) {
        val holder = getCurrentViewHolder() ?: return
        adapter.fadeOutImage(holder, paused)
    }

    fun restartAutoScroll() {
        cancelAutoScroll()
        scheduleAutoScroll()
    }

    /**
     * Deduplicates by adapter position, so each position reports at most once for the life of this
     * view.
     */
    fun trackViewOnce(
        bookModel: BookModel?,
        campaignModel: CampaignModel?,
        topSourceModel: TopSourceModel?,
        position: Int,
    ) {
        if (shownPositions.contains(position)) return
        shownPositions.add(position)
        trackPremierView(bookModel, campaignModel, topSourceModel)
    }

    fun startTimer(millis: Long) {
        // Only the reference is replaced here; the previous timer is stopped by cancelTimer, which
        // onPageSelected calls first.
        billBoardTimer = null
        billBoardTimer = BillBoardTimer(millis)
        billBoardTimer?.start()
    }

    fun cancelTimer() {
        billBoardTimer?.cancel()
        billBoardTimer = null
    }

    /**
     * Playback itself happens in the listener, which gets this view so it can attach to
     * playerView.
     */
    fun playVideo(url: String, timeToStart: Long) {
        listener?.onVideoRequested(url, this, timeToStart)
    }

    fun resetPlayback() {
        listener?.onPageChanged()
    }

    companion object

}
