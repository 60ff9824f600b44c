/*
 * Holds the helpers the login tests share for reading screens: the next started activity, a
 * fragment once it is shown, the data binding on a root view, and a full sign-in through the
 * e-mail login screen. Every helper that waits does so through waitFor from the start package, so
 * each call blocks until its condition holds.
 */
package login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.databinding.ActivityRowLoginBinding
import com.prinelix.novel.R
import com.prinelix.novel.app.onboarding.ui.ForgetPasswordFragment
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.Screens.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the login tests read of the screens; the wait is start/Screens.kt's (AppTestRunner serves the screens). */
object Screens {
    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so a second call waits for
     * a later start.
     */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        // The lambda keeps the intent it saw, so the poll and the return share one read; reading
        // again would consume a further intent.
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** The fragment now in the activity's container, once it is of type [T] and has its view. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity, container: Int): T {
        // Both the type and an inflated view are required, so a fragment of another type, or one
        // still being attached, keeps the wait going.
        waitFor { (activity.supportFragmentManager.findFragmentById(container) as? T)?.view != null }
        return activity.supportFragmentManager.findFragmentById(container) as T
    }

    /** The data binding of a screen's own layout (its root view carries it). */
    fun <B : ViewDataBinding> bindingOf(fragment: Fragment): B = DataBindingUtil.getBinding(fragment.requireView())!!

    /**
     * The first child of android.R.id.content is the layout the activity set as its content view;
     * the call fails if that view carries no binding.
     */
    fun <B : ViewDataBinding> bindingOf(activity: Activity): B =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** Signs in on the login wall's e-mail screen, as a user who has an account does. */
    fun signIn(email: String, password: String) {
        // The login type and the e-mail travel as extras, so the test only has to type the
        // password.
        val intent = Intent(RuntimeEnvironment.getApplication(), WalkthroughActivity::class.java)
            .putExtra("LOGIN_EXTRA_TYPE", "email").putExtra("EMAIL_EXTRA", email)
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java, intent).setup().get()
        // The login form is the fragment in R.id.container; shown waits for it before its binding
        // is read.
        val login = bindingOf<ActivityRowLoginBinding>(shown<ForgetPasswordFragment>(wall, R.id.container))
        login.passwordInput.setText(password)
        login.signupButton.performClick()
        // Returns only once the app reports a logged-in state, so callers can rely on the session
        // right after the call.
        waitFor { CommonLib.isLoggedIn() }
    }

    /**
     * isShown also checks every ancestor, so this is true only when the view and its whole parent
     * chain are visible.
     */
    fun shows(view: View) = view.visibility == View.VISIBLE && view.isShown

    fun text(view: TextView) = view.text.toString()
}
