/*
 * Reports true or false whenever the keyboard seems to open or close. On each layout pass, it
 * judges this by how much of the root view's height lies below the visible window frame.
 */
package app.share

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

open class KeyboardToggleListener(private val rootView: View, private val onKeyboardToggle: (Boolean) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardOpen: Boolean = false

    override fun onGlobalLayout() {

        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = rootView.rootView!!.height
        val keypadHeight = screenHeight - rect.bottom
        val isKeyboardOpen = keypadHeight > screenHeight * 0.15 // open when the hidden part exceeds 15% of the screen height

        // Fires only on a change, and the state starts closed. Example: a height of 2000 with a
        // frame bottom of 1200 leaves 800, which is above 300, so the keyboard counts as open.
        if (isKeyboardOpen != keyboardOpen) {
            keyboardOpen = isKeyboardOpen
            onKeyboardToggle(keyboardOpen)
        }
    }
}
