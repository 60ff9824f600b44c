/*
 * A RecyclerView that decides gesture by gesture whether it takes over touch events. On each
 * ACTION_DOWN it records where the finger went down. On each move it compares horizontal and
 * vertical travel against the system touch slop. Once horizontal travel wins, it stops
 * intercepting until UP or CANCEL, so children keep the drag. When saving state it also captures
 * the first visible item position and, for a view tagged "cat_tag", hands that position to
 * ModuleDetailsFragmentRevamp.
 */
package com.prinelix.novel.app.mobile.views

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.app.mobile.ui.ModuleDetailsFragmentRevamp
import kotlin.math.abs

class NestedScrollingParentRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    /**
     * System touch slop in scaled pixels; horizontal travel must exceed it before the gesture is
     * given up.
     */
    private var touchSlop = 0
    private var originalX = 0f
    private var originalY = 0f
    /**
     * True once the current gesture has been judged horizontal; cleared again by DOWN, UP and
     * CANCEL.
     */
    private var dragIntercepted = false
    /**
     * First visible item position from the last state save; it keeps its old value when the layout
     * manager is not a LinearLayoutManager.
     */
    var mScrollPosition = 0

    init {
        initTouchSlop(context)
    }

    private fun initTouchSlop(context: Context) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    /**
     * Absolute distance from the point recorded at the last DOWN, truncated to whole pixels.
     */
    fun getHorizontalDistance(ev: MotionEvent): Int {
        return abs(originalX - ev.x).toInt()
    }

    fun getVerticalDistance(ev: MotionEvent): Int {
        return abs(originalY - ev.y).toInt()
    }

    // Horizontal drags beyond the touch slop are left to the child views.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (MotionEventCompat.getActionMasked(ev)) {
            MotionEvent.ACTION_MOVE -> {
                // After the gesture is judged horizontal, every later move is passed on without
                // checking again.
                if (dragIntercepted) {
                    return false
                }

                val horizontalDistance: Int = getHorizontalDistance(ev)
                val verticalDistance: Int = getVerticalDistance(ev)

                // With a slop of 8px, a move of 20px across and 5px down sets the flag, but 20px
                // across and 30px down falls through to super.
                if (horizontalDistance > touchSlop && horizontalDistance > verticalDistance) {
                    dragIntercepted = true
                    return false
                }
            }

            MotionEvent.ACTION_DOWN -> {
                dragIntercepted = false
                setOriginalMotionEvent(ev)
                if (dragIntercepted) {
                    return false
                }

                val horizontalDistance: Int = getHorizontalDistance(ev)
                val verticalDistance: Int = getVerticalDistance(ev)

                if (horizontalDistance > touchSlop && horizontalDistance > verticalDistance) {
                    dragIntercepted = true
                    return false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragIntercepted = false
                return false
            }
        }

        // Small or mostly vertical moves reach RecyclerView's own interception, which can claim
        // them for vertical scrolling.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val savedState = super.onSaveInstanceState()
        val layoutManager = layoutManager
        if (layoutManager != null && (layoutManager is LinearLayoutManager)) {
            // This can be RecyclerView.NO_POSITION when no item is visible.
            mScrollPosition = layoutManager.findFirstVisibleItemPosition()
        }
        val tag = this.tag as? String
        // Only the view tagged "cat_tag" publishes its position through the fragment's static
        // setter.
        if (!TextUtils.isEmpty(tag) && "cat_tag" == tag) {
            ModuleDetailsFragmentRevamp.setCategoryScrollPosition(mScrollPosition)
        }
        return savedState
    }

    /**
     * Both distance getters measure from these coordinates, so this must run on DOWN before any
     * move is judged.
     */
    fun setOriginalMotionEvent(ev: MotionEvent) {
        originalX = ev.x
        originalY = ev.y
    }
}
