/*
 * Detects the soft keyboard opening and closing from layout passes. On each global layout it
 * compares the root view's height with the visible window frame. It reports to
 * onKeyboardVisibilityChanged only when the open or closed state flips.
 */
package app.share

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

abstract class KeyboardVisibilityListener(
    private val parentView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    private val baseHeightDp = 100
    private val thresholdDp = baseHeightDp + 48
    private var keyboardOpen = false

    override fun onGlobalLayout() {
        val thresholdPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            thresholdDp.toFloat(), parentView.resources.displayMetrics
        ).toInt()

        parentView.getWindowVisibleDisplayFrame(visibleFrame)
        val heightDiff = parentView.rootView.height - (visibleFrame.bottom - visibleFrame.top)

        // The threshold is 148dp; at density 2 that is 296px, so a 2000px root with a 1200px
        // visible frame gives 800 and counts as open.
        val newKeyboardState = heightDiff >= thresholdPx
        if (newKeyboardState == keyboardOpen) return

        keyboardOpen = newKeyboardState
        onKeyboardVisibilityChanged(keyboardOpen)
    }

    abstract fun onKeyboardVisibilityChanged(isOpen: Boolean)
}
