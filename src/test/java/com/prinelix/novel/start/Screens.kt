/*
 * Shared helpers that move Robolectric's main looper on in 100 ms steps, either until a condition
 * holds (waitFor) or for a fixed time (run), and that read the view tree and the feed's top
 * fragment. Each step idles the looper's clock by 100 ms and then sleeps 20 ms of real time, so
 * work on other threads can post its results back before the next step. A test's first waitFor
 * also re-arms Compose's main dispatcher for that test's application.
 */
package com.prinelix.novel.start

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.prinelix.novel.R
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests read of the screens, and the wait that they share. */
object Screens {

    /** The application (one a test) of the last wait. */
    private var test: Any? = null

    /** Runs the main looper, its clock 100 ms on a turn (debounces and delays fire), until [condition] holds; fails after 15 s, saying [describe]. */
    fun waitFor(describe: () -> String = { "" }, condition: () -> Boolean) {
        // Each test gets a fresh application, so the identity check is true once per test, and
        // composeAgain runs on that test's first wait.
        if (test !== RuntimeEnvironment.getApplication()) {
            test = RuntimeEnvironment.getApplication()
            composeAgain()
        }
        // A wall-clock deadline: a condition that never holds ends in an IllegalStateException
        // from check rather than a hang.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // describe() is appended straight after "timed out", with no separator.
            check(System.currentTimeMillis() < end) { "timed out" + describe() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper, its clock 100 ms on a turn, for about [millis] (the screen settles, with no condition to wait for). */
    fun run(millis: Long) {
        // The time rounds up to whole steps of 100: 3000 gives 30 turns, 150 gives two (at 0 and
        // 100), and 0 gives none.
        for (t in 0 until millis step 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Compose's dispatcher of the main thread (AndroidUiDispatcher.Main, one for the JVM) asks the main looper once for a
     * turn and a frame, and asks again only after they came. When a test ends before they come, Robolectric drops them
     * with the looper's queue, and no Compose screen of a later test would recompose: a test's first wait asks again.
     */
    private fun composeAgain() {
        // The dispatcher is found under the Main context's interceptor key, and its private fields
        // are read by reflection on every call.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        // Reposts only what the dispatcher still records as scheduled, a handler turn, a frame or
        // both, each to the same dispatchCallback.
        if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
        if (field("scheduledFrameDispatch") == true) main.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    /** The texts that the TextViews under [root] show. */
    fun texts(root: View?): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** [root] and every view under it. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The fragment in the activity's container (FeedActivity's screen on top). */
    fun top(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)
}
