package app.ui

import android.os.SystemClock
import android.view.View

/**
 * An OnClickListener that executes the [onDebouncedClick] function if it has not been called in
 * the last [DEBOUNCE_MILLIS] milliseconds.
 */
abstract class OnClickCallback : View.OnClickListener {
    /**
     * Starting at 0, the first click passes once device uptime exceeds 3000 ms.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - lastClickTime
        // Updated even for ignored clicks, so steady tapping keeps blocking. Taps at 0, 2000 and
        // 4000 ms fire only the first.
        lastClickTime = currentClickTime
        if (elapsedTime <= DEBOUNCE_MILLIS) {
            return
        }

        onDebouncedClick(v)
    }

    /**
     * Function that is executed in case the OnClickListener has not been triggered in the
     * last [DEBOUNCE_MILLIS] milliseconds.
     */
    abstract fun onDebouncedClick(v: View?)

    companion object {
        private const val DEBOUNCE_MILLIS = 3000L
    }
}
