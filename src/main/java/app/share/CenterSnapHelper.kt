/*
 * Snaps a horizontal RecyclerView so that the child nearest the middle of the padded area lands
 * exactly on that middle. findSnapView picks that child, and calculateDistanceToFinalSnap gives
 * the x offset needed to move it there. calculateScrollDistance runs a fling through a
 * decelerating Scroller, capped at a width derived from the list. createScroller returns a
 * CenterSmoothScroller that animates to the chosen child. The context and Scroller exist only
 * while the helper is attached, and the OrientationHelper is built by the first call that needs it
 * and then shared by later calls.
 */
package app.share

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class CenterSnapHelper : LinearSnapHelper() {
    companion object

    private var context: Context? = null
    private var scroller: Scroller? = null
    /**
     * Computed on the first fling after the helper exists and kept from then on.
     */
    private var maxFlingDistance = 0

    /**
     * Always horizontal. getOrientationHelper creates it on first use and never replaces it, so
     * calculateScrollDistance returns zeros until findSnapView or calculateDistanceToFinalSnap has
     * run.
     */
    private var orientationHelper: OrientationHelper? = null

    /**
     * 计算距离中心的偏移量。
     */
    private fun distanceFromCenter(targetView: View, helper: OrientationHelper): Int {
        // Positive when the child's centre lies past the centre of the padded area. Example:
        // startAfterPadding 0 and totalSpace 1000 give a centre of 500; a child starting at 600
        // with width 200 has its centre at 700, so the result is 200.
        return helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2 -
            (helper.startAfterPadding + helper.totalSpace / 2)
    }

    /**
     * 寻找处于中心点的View。
     */
    private fun findCenterView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper): View? {
        layoutManager ?: return null
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        val center = helper.startAfterPadding + helper.totalSpace / 2  // 视图中的中心点
        var absClosest = Int.MAX_VALUE
        var closestView: View? = null
        // 寻找距离中心点最近的view。
        for (index in 0 until childCount) {
            val child = layoutManager.getChildAt(index)
            val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
            val absDistance = Math.abs(childCenter - center)
            // The strict comparison keeps the earliest child when two are equally close.
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestView = child
            }
        }
        return closestView
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return orientationHelper!!
    }

    /**
     * The context and Scroller are set before the base attach and cleared on detach, while the
     * cached helper and maxFlingDistance are kept.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            context = recyclerView.context
            scroller = Scroller(recyclerView.context, DecelerateInterpolator())
        } else {
            scroller = null
            context = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val array = IntArray(2)
        // Only the x entry is filled, so the y distance is always 0.
        array[0] = distanceFromCenter(targetView, getOrientationHelper(layoutManager))
        return array
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val array = IntArray(2)
        orientationHelper ?: return array
        if (maxFlingDistance == 0) {
            // Twice the distance from the centre to the end. Example: startAfterPadding 0,
            // totalSpace 1000 and end 1000 give (1000 - 500) * 2 = 1000 px in either direction.
            maxFlingDistance = (orientationHelper!!.end - (orientationHelper!!.startAfterPadding + orientationHelper!!.totalSpace / 2)) * 2
        }

        // The y range is pinned to 0..0, so finalY stays 0 and finalX is clamped to plus or minus
        // maxFlingDistance.
        scroller?.fling(
            0, 0, velocityX, velocityY,
            -maxFlingDistance, maxFlingDistance,
            0, 0
        )

        array[0] = scroller?.finalX ?: 0
        array[1] = scroller?.finalY ?: 0
        return array
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return super.createScroller(layoutManager)
        }

        // Returns null while not attached, because only attachToRecyclerView sets the context.
        context ?: return null

        return CenterSmoothScroller(context!!, this, layoutManager)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return findCenterView(layoutManager, getOrientationHelper(layoutManager))
    }

    class CenterSmoothScroller(
        context: Context,
        private val snapHelper: CenterSnapHelper,
        private val layoutManager: RecyclerView.LayoutManager
    ) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Gives milliseconds per pixel. At 480 dpi this is 0.125 ms, so a 1000 px linear
            // scroll takes about 125 ms.
            return 60f / displayMetrics.densityDpi
        }

        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action
        ) {

            val snapDistance = snapHelper.calculateDistanceToFinalSnap(
                layoutManager,
                targetView
            )

            val dx = snapDistance[0]
            val dy = snapDistance[1]

            val time = calculateTimeForDeceleration(Math.abs(dx))
            // The duration is clamped to 1..1000 ms, and dy is always 0 because
            // calculateDistanceToFinalSnap never fills it.
            action.update(dx, dy, Math.max(1, Math.min(1000, time)), mDecelerateInterpolator)
        }
    }
}
