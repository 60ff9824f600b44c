/*
 * Compares two Bundles key by key and watches a view's layout to tell whether the soft keyboard is
 * showing; the object forwards to both helpers. The keyboard callback fires on every global layout
 * pass, not only when visibility changes.
 */
package app.util

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

fun compareBundles(bundle1: Bundle?, bundle2: Bundle?): Boolean {
    // Any exception thrown inside falls through to ?: true, so a failed comparison reports the
    // bundles as equal.
    return runSafely {
        if (bundle1 == null && bundle2 == null) {
            true
        } else if (bundle1 == null || bundle2 == null) {
            false
        } else if (bundle1.size() != bundle2.size()) {
            false
        } else {
            // Sizes already match, so any key found in only one bundle fails the containsKey check
            // below.
            val keys = bundle1.keySet() + bundle2.keySet()

            for (key in keys) {
                if (!bundle1.containsKey(key) || !bundle2.containsKey(key)) {
                    // runSafely is inline, so this return leaves compareBundles directly.
                    return false
                }
                else if (bundle1[key] != bundle2[key]) {
                    return false
                }
            }
            true
        }
    } ?: true
}

fun Bundle?.compare(other: Bundle?): Boolean = compareBundles(this, other)

fun addKeyboardVisibilityListener(view: View, keyBoardVisible: (Float) -> Unit, keyBoardHidden: () -> Unit) {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardVisibility(view, keyBoardVisible, keyBoardHidden)
    }

    view.viewTreeObserver?.addOnGlobalLayoutListener(listener)
}

private fun checkKeyboardVisibility(root: View, keyBoardVisible: (Float) -> Unit, keyBoardHidden: () -> Unit) {
    val rect = Rect()
    root.getWindowVisibleDisplayFrame(rect)

    val screenHeight = root.rootView.height
    val keypadHeight = screenHeight - rect.bottom

    // More than 15% of the screen hidden means shown; e.g. height 2000 and rect.bottom 1200 give
    // 800 > 300, so keyBoardVisible receives -(800 - 110) = -690.
    if (keypadHeight > screenHeight * 0.15) {
        keyBoardVisible(-(keypadHeight - 110).toFloat())
    } else {
        keyBoardHidden()
    }
}

/** The helpers above in the form that callers use: BundleComparison.areEqual(a, b). */
object BundleComparison {
    fun areEqual(bundle1: Bundle?, bundle2: Bundle?) = compareBundles(bundle1, bundle2)

    fun addKeyboardVisibilityListener(view: View, onKeyboardShown: (Float) -> Unit, onKeyboardHidden: () -> Unit) =
        app.util.addKeyboardVisibilityListener(view, onKeyboardShown, onKeyboardHidden)

    fun observeKeyboardHeight(view: View, onKeyboardShown: (Float) -> Unit, onKeyboardHidden: () -> Unit) =
        app.util.addKeyboardVisibilityListener(view, onKeyboardShown, onKeyboardHidden)
}
