package login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the login tests read of the screens, and the looper-driven waits that the screens need (AppTestRunner serves them). */
object Screens {
    /**
     * Runs the main looper, its clock moving on (the screens post delayed steps), until [value]
     * gives non-null; network answers land on it from the server's threads.
     */
    fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun waitUntil(condition: () -> Boolean) = waitFor { if (condition()) true else null }

    fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /** The fragment now in the activity's container, once it is of type [T] and has its view. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity, container: Int): T =
        waitFor { (activity.supportFragmentManager.findFragmentById(container) as? T)?.takeIf { it.view != null } }

    /** The data binding of a screen's own layout (its root view carries it). */
    fun <B : ViewDataBinding> bindingOf(fragment: Fragment): B = DataBindingUtil.getBinding(fragment.requireView())!!

    fun <B : ViewDataBinding> bindingOf(activity: Activity): B =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    fun shows(view: View) = view.visibility == View.VISIBLE && view.isShown

    fun text(view: TextView) = view.text.toString()
}
