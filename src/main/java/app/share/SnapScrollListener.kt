/*
 * Reports a RecyclerView's snap position to a listener, either on every scroll callback or only
 * once scrolling settles to idle, as chosen by Behavior. Both paths go through notifySnapChange.
 * It remembers the last reported position, so a repeated value is not sent again.
 */
package app.share

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: Behavior,
    private var listener: OnPositionChangedListener?
) : RecyclerView.OnScrollListener() {
    /**
     * snap position
     */
    private var snapPosition = RecyclerView.NO_POSITION

    /**
     * notify current snap position with listener
     */
    private fun notifySnapChange(recyclerView: RecyclerView) {
        val snapPosition: Int = snapHelper.getSnapPosition(recyclerView)
        // The stored value starts at NO_POSITION, so the first real position is always reported; a
        // later NO_POSITION result is reported too.
        val snapPositionChanged: Boolean = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            listener?.onPositionChanged(snapPosition)

            this.snapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior === Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            notifySnapChange(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior === Behavior.NOTIFY_ON_SCROLL) {
            notifySnapChange(recyclerView)
        }
    }

    enum class Behavior {
        NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
