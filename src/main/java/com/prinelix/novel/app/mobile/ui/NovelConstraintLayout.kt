/*
 * ConstraintLayout that runs an optional callback each time it is asked to intercept a touch and
 * then returns the default decision, so the callback sees touches without consuming them.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class NovelConstraintLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    private var touchInterceptorListener: VoidCallback? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        touchInterceptorListener?.invoke()
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Passing null removes the callback.
     */
    fun setTouchListener(touchInterceptor: VoidCallback?) {
        touchInterceptorListener = touchInterceptor
    }
}
