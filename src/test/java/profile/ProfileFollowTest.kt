package profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.events.LabelledValueDetails
import app.events.UserProfileHolder
import app.viewmodel.UserStateViewModel
import appupdate.AppUpdateBottomSheet
import com.google.gson.Gson
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.UserPreferenceActivity
import com.prinelix.novel.app.AdminControlsActivity
import com.prinelix.novel.app.mobile.ui.EditProfileFragment
import com.prinelix.novel.app.mobile.ui.UserProfileFragment
import com.prinelix.novel.app.mobile.ui.WebPageFragment
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * J42, left out of the build: the follow is sent by SendActionWork through WorkManager, whose work
 * stays ENQUEUED under Robolectric (no test scheduler: androidx.work:work-testing is not a dependency).
 * The profile, settings and account (J42-J48) as the app opens them, against the stand-in server; the
 * reader Asha Verma (u_reader01) visits the writer Kabir Sen (u_author01).
 */
@RunWith(AppTestRunner::class)
class ProfileFollowTest {

    private lateinit var feed: FeedActivity
    private var port = 0

    @Before
    fun serve() {
        // the server that the runner started and the app talks to (the sandbox's own AppTestRunner would start another)
        port = System.getProperty("apiHostOverride")!!.substringAfter(':').toInt()
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma"; accessToken = "t_reader01" })
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(root: View?): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun top(): Fragment? = feed.supportFragmentManager.findFragmentById(R.id.container)

    /** A user's profile as the server keeps it, asked for by the reader. */
    private fun profile(uid: String): JSONObject {
        val c = URL("https://localhost:$port/user_api/user.get_profile_details?profile_uid=$uid").openConnection() as HttpsURLConnection
        c.setRequestProperty("uid", "u_reader01")
        return JSONObject(c.inputStream.bufferedReader().readText()).getJSONArray("result").getJSONObject(0)
    }

    private fun followers(uid: String) = profile(uid).getJSONObject("stats").getInt("subscriber_count")

    @Test
    fun j42AProfileShowsItsUserAndAFollowCountsOnTheServer() {
        val before = followers("u_author01")
        EventBus.getDefault().post(LabelledValueDetails("u_author01", false, "test"))
        waitFor { top() is UserProfileFragment && texts(top()!!.view).contains("Kabir Sen") }
        top()!!.requireView().findViewById<View>(R.id.follow_btn).performClick()
        waitFor { followers("u_author01") == before + 1 }
    }
}
