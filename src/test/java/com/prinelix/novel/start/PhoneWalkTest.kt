/*
 * Walks the app's first screens by sending touch events through each window. For every shown
 * control it records a fault when the control has no size, lies off the window outside any
 * scrolling parent, or takes no touch at its centre or near a corner. The view that took a finger
 * is found by following ViewGroup's private touch-target chain by reflection. Faults are collected
 * rather than thrown, so one run lists every problem, and the single assertion at the end compares
 * them with an empty list. With the choreographer paused, screens lay out and draw only as
 * Screens.run moves the clock.
 */
package com.prinelix.novel.start

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The way in from the start on a phone's screen, by touch only: the login wall, its log-in link, the e-mail login
 * and its button, the feed, each of its tabs and a book of its first row. On each screen every control (a view with a click listener, or a
 * field) that shows is larger than 0 px, lies on the screen (or in a list that scrolls to it) and takes a touch at
 * its centre or near a corner: no other view covers it whole.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {

    /**
     * Read on each use rather than cached, so it always gives the application the runner set up
     * for this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Fault messages in the order they are found, each starting with the screen's label and the
     * control's Class#id name.
     */
    private val faults = ArrayList<String>()

    @Test
    fun eachScreenNearTheStartIsUsableByTouch() {
        // Paused, the choreographer gives frames only when the looper clock is advanced, so layout
        // and drawing happen during the Screens.run calls between steps.
        ShadowChoreographer.setPaused(true)
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val wall = open(login.Screens.nextStarted(splash))
        check("wall", wall)

        // The first shown TextView whose text carries any ClickableSpan is taken as the wall's
        // log-in link; first throws NoSuchElementException when none is shown.
        val link = Screens.views(wall.window.decorView).filterIsInstance<TextView>().first { view ->
            view.isShown && view.text is Spanned && (view.text as Spanned).getSpans(0, view.length(), ClickableSpan::class.java).isNotEmpty()
        }
        // The tap lands inside the words rather than at the view's centre, so the link span under
        // the finger is the one that handles it.
        tapText(link, "log in")
        // The e-mail login shows inside the same activity, so the wall is checked again and its
        // fields are read from it.
        check("e-mail login", wall)
        wall.requireViewById<EditText>(R.id.email_editText).setText("asha@example.com")
        wall.requireViewById<EditText>(R.id.password_editText).setText("reading-is-fun")
        // The fields are filled directly, with no keyboard; only the button is pressed by touch.
        tap(wall.requireViewById(R.id.login_button))

        // The cast throws ClassCastException when the login leads to anything but the feed.
        val feed = open(login.Screens.nextStarted(wall)) as FeedActivity
        check("home", feed)
        val tabs = feed.requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Home is left out here and tapped last, so the book step starts from the home feed.
        for (tab in listOf(R.id.navigation_search, R.id.navigation_listening, R.id.navigation_store, R.id.navigation_write)) {
            tap(tabs.requireViewById(tab))
            check(app.resources.getResourceEntryName(tab), feed)
            // Drains every activity the tab started until nextStartedActivity gives null, then
            // opens and checks only the last of them.
            generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull()?.let { check("opened by " + app.resources.getResourceEntryName(tab), open(it)) }
        }
        // a book of the home feed's first row
        tap(tabs.requireViewById(R.id.navigation_home))
        // The parent of the first story_title in the feed's tree is tapped as that row's card.
        tap(feed.requireViewById<View>(R.id.story_title).parent as View)
        // Screens.top gives null when the container holds no fragment, and !! then fails the test.
        check("book", feed, Screens.top(feed)!!.requireView()) // the page over the feed: its own controls
        // Comparing with an empty list puts every fault into the failure message at once.
        assertEquals(emptyList<String>(), faults)
    }

    /**
     * An explicit component names the class; otherwise the package manager resolves the intent,
     * and !! fails when no activity takes it. setup() takes the activity through create, start and
     * resume to visible.
     */
    private fun open(intent: Intent): Activity {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** A finger's tap at the view's centre, through its window, as the screen delivers it. */
    private fun tap(view: View) {
        // Window coordinates, because the events go to the root view, whose origin is the
        // window's.
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        // Ending with ACTION_UP completes a real click on whatever took the down.
        touch(view.rootView, place[0] + view.width / 2f, place[1] + view.height / 2f, MotionEvent.ACTION_UP)
        // Three seconds of clock let the click's posted work, animations and server answers land
        // before the next check.
        Screens.run(3000)
    }

    /** A tap on the words [words] of a text view's text (a link in it). */
    private fun tapText(view: TextView, words: String) {
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        // The words must be in the text: indexOf gives -1 otherwise, which is no usable offset for
        // the layout calls below.
        val at = view.text.indexOf(words)
        val line = view.layout.getLineForOffset(at)
        // x is the first character of the words plus 1 px, so the finger lands inside its glyph; y
        // is the middle of that line. Both add the view's total padding, which the layout's own
        // coordinates leave out.
        touch(view.rootView, place[0] + view.totalPaddingLeft + view.layout.getPrimaryHorizontal(at) + 1,
            place[1] + view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f, MotionEvent.ACTION_UP)
        Screens.run(3000)
    }

    /** Sends a finger down at (x, y) and then [end] (up, or cancel); returns the innermost view that took the touch. */
    private fun touch(root: View, x: Float, y: Float, end: Int): View? {
        // Down and end share one down time, so they form one gesture; the end event comes 50 ms
        // after the down.
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        var taker: View? = null
        // After the down, each ViewGroup that passed it on keeps mFirstTouchTarget on the child
        // that took it. Following the chain from the root reaches the innermost taker. The loop
        // stops at a plain View, or at a group with no target; taker stays null when even the root
        // has none.
        while (true) {
            val target = FIRST_TOUCH_TARGET.get(taker ?: root) ?: break
            taker = TOUCH_TARGET_CHILD.get(target) as View
            if (taker !is ViewGroup) break
        }
        // ACTION_CANCEL, which the checks use, ends the gesture without a click, so probing a
        // control never presses it.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, end, x, y, 0))
        return taker
    }

    /** Checks the screen's controls (those under [part]), then those of a dialog over it, whose first button the finger taps. */
    private fun check(screen: String, activity: Activity, part: View = activity.window.decorView) {
        // The screen settles first, so positions are read after layout and after the server's
        // answers.
        Screens.run(3000)
        check(screen, activity.window.decorView, part)
        // Only the latest dialog is looked at, and only while it shows; its button1, the positive
        // button of an AlertDialog, is then tapped so the walk can go on.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return
        // A dialog has its own window, so its decor view is both the touch root and the part that
        // is checked.
        check("$screen, dialog", dialog.window!!.decorView, dialog.window!!.decorView)
        dialog.findViewById<View>(android.R.id.button1)?.let { tap(it) }
    }

    private fun check(screen: String, root: View, part: View) {
        // Controls are shown views with a click listener, plus EditTexts, which take a touch for
        // focus without one.
        for (control in Screens.views(part).filter { it.isShown && (it.hasOnClickListeners() || it is EditText) }) {
            val name = "$screen: " + nameOf(control)
            val place = IntArray(2).also { control.getLocationInWindow(it) }
            val x = place[0] + control.width / 2f
            val y = place[1] + control.height / 2f
            // The centre must lie within the root's bounds, for example 0..width and 0..height of
            // a 360x740 dp window.
            val onScreen = x >= 0 && y >= 0 && x <= root.width && y <= root.height
            when {
                control.width == 0 || control.height == 0 -> faults.add("$name is ${control.width}x${control.height} px")
                // The centre must also fall inside the control's visible rect, so a view clipped
                // by its parent counts as off the screen. Such a view is still accepted when some
                // ancestor can scroll.
                !onScreen || !Rect().let { control.getGlobalVisibleRect(it) && it.contains(x.toInt(), y.toInt()) } ->
                    if (!inList(control)) faults.add("$name is off the screen at ${x.toInt()},${y.toInt()}")
                else -> {
                    // its centre, or failing that a point near one of its corners (an icon may lie on its button)
                    fun reaches(taker: View?) = taker != null && (within(taker, control) || within(control, taker))
                    val centre = touch(root, x, y, MotionEvent.ACTION_CANCEL)
                    // Points at 1/8 and 7/8 of width and height: a 96x48 px button at 0,0 is
                    // probed at (12,6), (84,6), (12,42) and (84,42).
                    val corners = listOf(1 to 1, 7 to 1, 1 to 7, 7 to 7).map { (i, j) -> place[0] + control.width * i / 8f to place[1] + control.height * j / 8f }
                    if (!reaches(centre) && corners.none { (px, py) -> reaches(touch(root, px, py, MotionEvent.ACTION_CANCEL)) })
                        // The message names the view that took the centre touch, or null when
                        // nothing did.
                        faults.add("$name is covered by " + centre?.let { nameOf(it) })
                }
            }
        }
    }

    /**
     * A view without an id (View.NO_ID is -1) shows as "?".
     */
    private fun nameOf(view: View) = view.javaClass.simpleName + "#" + (if (view.id > 0) app.resources.getResourceEntryName(view.id) else "?")

    /** Whether the view lies in a list or a scrolling view, which brings it onto the screen. */
    private fun inList(view: View): Boolean = generateSequence(view.parent) { it.parent }.any { parent ->
        parent is View && (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1))
    }

    /**
     * Compares by identity up the parent chain; a view also counts as within itself.
     */
    private fun within(view: View, ancestor: View): Boolean = generateSequence<Any>(view) { (it as? View)?.parent }.any { it === ancestor }

    /**
     * Looked up once by reflection on ViewGroup's private fields, for touch() to read the chain of
     * touch targets.
     */
    private companion object {
        val FIRST_TOUCH_TARGET = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        val TOUCH_TARGET_CHILD = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }
    }
}
