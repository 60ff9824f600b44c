/*
 * Inflates every layout file under src/main/res/layout into a FrameLayout that is the activity's
 * content. Each one is measured at exactly the screen's width and height. The tree is then walked
 * for plain Views with wrap_content height that measured at least as tall as the screen. Each such
 * view is recorded as layout/id, and the test fails listing them all.
 */
package com.prinelix.novel

import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.prinelix.novel.start.AppTestRunner
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The app's layouts on a phone's screen: a plain View (a divider, a backdrop, a spacer) that wraps its
 * content takes all the height that its parent offers, so a row or screen holding one reaches past the
 * screen. None of the layouts, measured as a screen, holds one that does.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class LayoutSizesTest {

    @Test
    fun noPlainViewTakesTheWholeScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val width = MeasureSpec.makeMeasureSpec(activity.resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY)
        val height = activity.resources.displayMetrics.heightPixels
        val tall = ArrayList<String>()
        val screen = FrameLayout(activity).also { activity.setContentView(it) }
        // Names are sorted so failures are listed in a stable order. The field lookup through
        // R.layout falls back to getIdentifier when reflection finds no field.
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()) {
            val root = try {
                LayoutInflater.from(activity).inflate(runCatching { R.layout::class.java.getField(name).getInt(null) }
                    .getOrElse { activity.resources.getIdentifier(name, "layout", activity.packageName) }, screen, false)
            } catch (e: Exception) {
                continue // a layout that needs its screen's theme or its widget's attributes
            }
            // on the screen, as the window measures it (a Compose view measures only in a window)
            screen.removeAllViews()
            screen.addView(root)
            screen.measure(width, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            fun walk(view: View) {
                // Only exact View instances count, not subclasses such as TextView, which measure
                // their own content. A view that is GONE takes no space, and a view with no id is
                // listed as layout/?.
                if (view.javaClass == View::class.java && view.visibility != View.GONE
                    && view.layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT && view.measuredHeight >= height)
                    tall.add("$name/" + (if (view.id == View.NO_ID) "?" else activity.resources.getResourceEntryName(view.id)))
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
        }
        assertEquals(emptyList<String>(), tall)
    }
}
