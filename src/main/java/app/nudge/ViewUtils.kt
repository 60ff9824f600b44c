/*
 * Small view helpers: a color parser that falls back to black, the visible share of a view's
 * height, and a reflection change to a ViewPager2's touch slop. The ViewUtils object forwards two
 * of them for callers that use object syntax.
 */
package app.nudge

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.Field

/**
 * Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and a set of color names. Any
 * exception it throws yields opaque black.
 */
fun parseColorSafely(colorString: String?): Int {
    return try {
        Color.parseColor(colorString)
    } catch (e: Exception) {
        Color.parseColor("#000000")
    }
}

/**
 * Returns -1.0 for a null view and 0.0 when no part of it is visible. Otherwise it returns the
 * visible height over the measured height times 100; for example, 150 of 300 px visible gives
 * 50.0.
 */
fun visibleAreaPercent(view: View?): Double {
    if (view == null) return -1.0
    val scrollBounds = Rect()
    val visible: Boolean = view.getLocalVisibleRect(scrollBounds)
    val percent = scrollBounds.height().toDouble() / view.measuredHeight * 100
    return if (visible) percent else 0.0
}

@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
fun ViewPager2.setSwipeSensitivity(sensitivityScale: Int) {
    try {
        // ViewPager2's internal RecyclerView field
        val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("k")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        // Access the `mTouchSlop` field in RecyclerView
        val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        // The slop is multiplied, not replaced. A scale of 3 on a slop of 8 gives 24, so a drag
        // must travel three times as far before the pager starts paging, and calling this twice
        // compounds the scale.
        val currentSlop = touchSlopField.get(recyclerView) as Int

        // Apply the scaled value
        val newSlop = currentSlop * sensitivityScale
        touchSlopField.set(recyclerView, newSlop)
    } catch (e: Exception) {
        // Reflection failed; the touch slop stays unchanged
    }
}

/** The helpers above in the form that callers use: ViewUtils.parseColorSafely(color). */
object ViewUtils {
    fun parseColorSafely(colorString: String?) = app.nudge.parseColorSafely(colorString)
    fun setSwipeSensitivity(pager: ViewPager2, sensitivityScale: Int) = pager.setSwipeSensitivity(sensitivityScale)
}
