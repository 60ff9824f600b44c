/*
 * ViewPager whose swiping can be switched off at runtime; while it is off, the pager neither
 * intercepts nor consumes touches, so its children still receive them.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonScrollableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    private var isPagingEnabled = true

    fun setPagingEnabled(pagingEnabled: Boolean) {
        isPagingEnabled = pagingEnabled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Short-circuiting skips the parent entirely when paging is off, so no drag tracking
        // starts.
        return isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onTouchEvent(event)
    }

}
