/*
 * Tracks views in a weak map and, after a delay, reports which of them are at least 60 percent on
 * screen. The scheduled flag keeps track, scheduleCheck and scheduleCheckAt to one pending
 * CheckTask. scheduleCheckAt also records a position, so the task first pulls in views from
 * listeners reporting that position. The task runs each tracked view through VisibilityChecker and
 * passes the same list of visible views to every listener. When enabled, it drops each checked
 * view. Finally, it resets the flag and the position so the next call can schedule again.
 */
package app.share

import android.graphics.Rect
import android.os.Handler
import android.util.Pair
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.WeakHashMap

class VisibilityTracker(delayMs: Int, enabledFlag: Boolean) {
    private val delay by lazy { delayMs.toLong() }
    private val enabled by lazy { enabledFlag }

    private var listeners: MutableList<VisibilityListener>? = ArrayList()
    private var scheduled = false
    /**
     * Starts at 0, so a first check scheduled without a position still gathers views from
     * listeners at position 0. Each run resets it to -1, which skips that step.
     */
    private var scrollPosition = 0
    /**
     * Handler() binds to the looper of the thread that creates the tracker, so checks run on that
     * thread.
     */
    private val handler = Handler()
    private val checkTask: Runnable = CheckTask()


    /**
     * Weak keys let a garbage-collected view drop out of the map. The values are only ever tested
     * for null.
     */
    private val visibleViews = WeakHashMap<View, Char>()
    private val visibilityChecker = VisibilityChecker()

    fun track(view: View) {
        if (visibleViews[view] == null) {
            visibleViews[view] = '1'
        }
        scheduleCheck()
    }

    fun untrack(view: View) {
        visibleViews[view] ?: return
        visibleViews.remove(view)
    }


    fun scheduleCheck() {
        // While a check is pending, further calls add nothing.
        if (scheduled) return
        scheduled = true
        handler.postDelayed(checkTask, delay)
    }

    fun scheduleCheckAt(position: Int) {
        // A position passed while a check is already pending is dropped.
        if (scheduled) return
        scheduled = true
        scrollPosition = position
        handler.removeCallbacks(checkTask)
        handler.postDelayed(checkTask, delay)
    }

    fun addListener(listener: VisibilityListener) {
        listeners?.add(listener)
    }

    open interface VisibilityListener {
        fun getViews(): List<View>
        fun getPosition(): Int
        fun onViewsVisible(views: List<View?>)
    }

    inner class CheckTask : Runnable {
        /**
         * This list is reused on every run and cleared after listeners are called, so a listener
         * that keeps it must copy it.
         */
        private val pendingViews = ArrayList<View?>()
        override fun run() {
            if (scrollPosition >= 0) {
                listeners?.let { listeners ->
                    listeners.forEach { listener ->
                        if (scrollPosition == listener.getPosition()) {
                            for (view in listener.getViews()) {
                                if (visibleViews[view] == null) {
                                    visibleViews[view] = '2'
                                }
                            }
                        }
                    }
                }

            }

            visibleViews ?: return
            // With nothing tracked, the flags are reset and no listener is called.
            if (visibleViews.size == 0) {
                scrollPosition = -1
                scheduled = false
                return
            }
            val it: MutableIterator<View> = visibleViews.keys.iterator()
            FirebaseCrashlytics.getInstance()
            val crashlyticsForException = FirebaseCrashlytics.getInstance()
            val crashlyticsForThrowable = FirebaseCrashlytics.getInstance()
            try {
                while (it.hasNext()) {
                    val view = it.next()
                    // Example: a 100 by 200 view with 100 by 150 visible gives 100 * 15,000 =
                    // 1,500,000 against 60 * 20,000 = 1,200,000, so it counts as visible.
                    if (visibilityChecker.checkVisibility(view, 60).first) {
                        pendingViews.add(view)
                    }
                    // When disabled, views stay tracked and are reported again on every check.
                    if (enabled)
                        it.remove() // stop tracking a view once it has been checked
                }
                listeners?.let { listeners ->
                    listeners.forEach { listener ->
                        listener.onViewsVisible(pendingViews)
                    }
                }
                pendingViews.clear()
            } catch (e: Exception) {
                e.printStackTrace()
                crashlyticsForException.recordException(e)
            } catch (t: Throwable) {
                t.printStackTrace()
                crashlyticsForThrowable.recordException(t)
            }
            scrollPosition = -1
            scheduled = false
        }
    }

    class VisibilityChecker {
        private val visibleRect = Rect()

        /**
         * The first value needs the view to be visible and attached, with its screen top above 0
         * and at least minPercent of its area shown. The second value is the visible share in
         * whole percent, or 0 when the view is not shown.
         */
        fun checkVisibility(view: View?, minPercent: Int): Pair<Boolean, Long> {
            if (view != null && view.visibility == View.VISIBLE && view.parent != null) {
                if (view.getGlobalVisibleRect(visibleRect)) {
                    val visibleArea = visibleRect.height() * visibleRect.width().toLong()
                    val viewLocation = IntArray(2)
                    view.getLocationOnScreen(viewLocation)
                    val bothArea = view.height * view.width.toLong()
                    // A view whose top is at or above the top edge of the screen never counts as
                    // visible.
                    val completelyVisible = viewLocation[1] > 0 &&
                            bothArea > 0 && 100 * visibleArea >= minPercent * bothArea
                    val percent = visibleArea * 100 / bothArea
                    return Pair(completelyVisible, percent)
                }
            }
            return Pair(false, 0L)
        }
    }


}
