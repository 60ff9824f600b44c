/*
 * Exercises profile, settings, account and admin screens against the server on
 * AppTestRunner.serverPort(), signed in as the reader u_reader01. serve() must run first: it reads
 * the port, saves the reader's session with a token and only then builds FeedActivity, so the feed
 * starts signed in. Most tests open a screen by posting an EventBus event, then wait on top(feed)
 * and its texts. They check results on the server through profile() and followers(), or through
 * direct HTTPS requests. Two tests change static settings (AppSettings.privacyPolicyUrl and
 * AppConfig.apiHostOverride); only the latter is restored afterwards.
 */
package profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.events.LabelledValueDetails
import app.events.UserProfileHolder
import app.viewmodel.UserStateViewModel
import appupdate.AppUpdateBottomSheet
import com.google.gson.Gson
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.UserPreferenceActivity
import com.prinelix.novel.app.AdminControlsActivity
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.mobile.ui.DeleteAccountFragment
import com.prinelix.novel.app.mobile.ui.EditProfileFragment
import com.prinelix.novel.app.mobile.ui.UserProfileFragment
import com.prinelix.novel.app.mobile.ui.WebPageFragment
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.models.ContactPairData
import com.prinelix.novel.app.models.ContactSyncRequestModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import config.AppConfig
import com.prinelix.novel.start.StandInServer
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens.views
import com.prinelix.novel.start.Screens.waitFor
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.annotation.Config
import com.prinelix.novel.app.mobile.ui.UserBooksFragment
import library.BookPage

/**
 * The profile, settings and account as the app opens them, against the stand-in server; the
 * reader Asha Verma (u_reader01) visits the writer Kabir Sen (u_author01).
 */
@RunWith(AppTestRunner::class)
class ProfileTest {

    /**
     * Built anew for each test in serve().
     */
    private lateinit var feed: FeedActivity
    /**
     * Stays 0 until serve() reads the runner's server port.
     */
    private var port = 0

    @Before
    fun serve() {
        port = AppTestRunner.serverPort()
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma"; accessToken = "t_reader01" })
        // Built after the session is saved, so the feed starts signed in as the reader.
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
    }

    /** A user's profile as the server keeps it, asked for by the reader. */
    private fun profile(uid: String): JSONObject =
        JSONObject(StandInServer.call("u_reader01", "GET", "user_api/user.get_profile_details?profile_uid=$uid")).getJSONArray("result").getJSONObject(0)

    /**
     * Reads stats.subscriber_count from the first result of profile().
     */
    private fun followers(uid: String) = profile(uid).getJSONObject("stats").getInt("subscriber_count")

    @Test
    fun aProfileShowsItsUserAndAFollowCountsOnTheServer() {
        // The count is read before the follow, so the test holds whatever earlier follows left on
        // the server. It then expects exactly one more.
        val before = followers("u_author01")
        // Posting LabelledValueDetails with a uid opens that user's UserProfileFragment on the
        // feed.
        EventBus.getDefault().post(LabelledValueDetails("u_author01", false, "test"))
        waitFor { top(feed) is UserProfileFragment && texts(top(feed)!!.view).contains("Kabir Sen") }
        top(feed)!!.requireView().findViewById<View>(R.id.follow_btn).performClick()
        waitFor { followers("u_author01") == before + 1 }
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun aProfilesTimelineShowsTheBooksTheyWrote() {
        // they follow Meera Iyer, whom the reader follows too: her card, their newest, says so
        for (uid in listOf("u_author01", "u_reader01"))
            // Both users subscribe to u_author02. This makes that user the author's newest
            // timeline entry and also someone the reader follows.
            StandInServer.call(uid, "POST", "user_api/user_action.update", "{\"entity_id\":\"u_author02\",\"action\":\"subscribe\"}")
        EventBus.getDefault().post(LabelledValueDetails("u_author01", false, "test"))
        waitFor { top(feed) is UserProfileFragment && texts(top(feed)!!.view).contains("Kabir Sen") }
        // Tab index 1 is the timeline.
        top(feed)!!.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        waitFor { texts(top(feed)!!.view).contains("Meera Iyer") }
        // The card is a direct child of a RecyclerView whose texts include the followed user's
        // name.
        val card = views(top(feed)!!.requireView()).first { it.parent is RecyclerView && "Meera Iyer" in texts(it) }
        // The button reads Following because the signed-in reader follows that user too.
        assertEquals("Following", card.findViewById<TextView>(R.id.follow_btn).text.toString())
        // their first book, the oldest card, with its time as the app shows it
        val list = card.parent as RecyclerView
        // Scrolling to the last position brings the oldest card into view.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { texts(list).contains("The Lantern Keeper's Daughter") }
        // The text list is passed as the failure message, and the card's time must end in " days
        // ago".
        assertTrue(texts(list).toString(), texts(list).any { it.endsWith(" days ago") })
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun aProfilesReviewsTabListsTheReviewsTheyWrote() {
        // The author posts a 5-rated review of b_emberwing, which the reviews tab should then
        // list.
        StandInServer.call("u_author01", "POST", "social/comment.create", "{\"book_id\":\"b_emberwing\",\"comment\":\"Dragons done right\",\"user_rating\":5}")
        EventBus.getDefault().post(LabelledValueDetails("u_author01", false, "test"))
        waitFor { top(feed) is UserProfileFragment && texts(top(feed)!!.view).contains("Kabir Sen") }
        // Tab index 2 is the reviews tab.
        top(feed)!!.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view.performClick()
        // The review text and the book's title must both show.
        waitFor { texts(top(feed)!!.view).containsAll(listOf("Dragons done right", "Emberwing")) }
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun anAuthorsBooksCountOpensTheBooksInTheirLibrary() {
        // two books in the library of an author who wrote one
        for (book in listOf("b_lantern", "b_emberwing"))
            // u_author02 subscribes to two books, so that user's library holds two books while
            // only one is written by them.
            StandInServer.call("u_author02", "POST", "user_api/user_action.update", "{\"entity_id\":\"$book\",\"action\":\"subscribe\"}")
        // Opens a book from home and taps its author block, which opens the author's profile.
        BookPage.openFromHome(feed).requireView().findViewById<View>(R.id.user_info_container).performClick()
        waitFor { top(feed) is UserProfileFragment && texts(top(feed)!!.view).contains("Meera Iyer") }
        // Expects 2 here, the two library books subscribed above, not the one book the author
        // wrote.
        assertEquals("2", top(feed)!!.requireView().findViewById<TextView>(R.id.plays).text.toString())
        top(feed)!!.requireView().findViewById<View>(R.id.plays_books_count).performClick()
        // the list of their library: a frame this tall lays it out with no height, so its rows are read from its adapter
        waitFor { (top(feed) as? UserBooksFragment)?.binding?.libraryList?.adapter?.itemCount == 2 }
        assertTrue(texts(top(feed)!!.view).contains("Meera Iyer's Books"))
    }

    @Test
    fun anEditedNameStandsOnTheProfile() {
        // The reader's server profile is parsed into a UserModel with Gson. Posting it in a
        // UserProfileHolder opens EditProfileFragment.
        val me = Gson().fromJson(profile("u_reader01").toString(), UserModel::class.java)
        EventBus.getDefault().post(UserProfileHolder(me))
        waitFor { top(feed) is EditProfileFragment }
        top(feed)!!.requireView().findViewById<EditText>(R.id.edt_name).setText("Asha V.")
        top(feed)!!.requireView().findViewById<View>(R.id.save_profile).performClick()
        // The save counts only once the server's fullname has changed.
        waitFor { profile("u_reader01").getString("fullname") == "Asha V." }
    }

    @Test
    fun anEditedNameKeepsTheRestOfTheSession() {
        // This session also carries a userName, so the test can check that saving the new name
        // leaves that field in place.
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; userName = "asha.v"; fullName = "Asha Verma"; accessToken = "t_reader01" })
        EventBus.getDefault().post(UserProfileHolder(Gson().fromJson(profile("u_reader01").toString(), UserModel::class.java)))
        waitFor { top(feed) is EditProfileFragment }
        top(feed)!!.requireView().findViewById<EditText>(R.id.edt_name).setText("Asha V.")
        top(feed)!!.requireView().findViewById<View>(R.id.save_profile).performClick()
        waitFor { CommonLib.getFullName() == "Asha V." }
        // The stored userName survives the session update that replaced the full name.
        assertEquals("asha.v", CommonLib.getUserName())
    }

    @Test
    fun aContactSyncSendsOnlyTheContactsNotSentBefore() {
        val app = RadioLyApplication.instance
        // Caches the first contact's pair, as if an earlier sync had sent it.
        app.localRepository.saveContactPairs(listOf(ContactPairData("Ravi Kumar", "+919800000001")))
        fun sync(): List<String> {
            // A fresh request with both contacts is built on every call.
            val request = ContactSyncRequestModel(listOf(ContactPairData("Ravi Kumar", "+919800000001"), ContactPairData("Neha Rao", "+919800000002")))
            var done = false
            app.getGenericUseCase().syncContacts(request).observeForever { done = true }
            waitFor { done }
            // syncContacts narrows the request's contacts to the ones it sends, so the list is
            // read after the sync has finished.
            return request.contacts!!.map { it.phone }
        }
        // Ravi's contact was cached by an earlier sync; Neha's upload fails (the server has no contact route), so she goes again
        repeat(2) { assertEquals(listOf("+919800000002"), sync()) }
    }

    @Test
    fun settingsLogOut() {
        val settings = Robolectric.buildActivity(UserPreferenceActivity::class.java).setup().get()
        // Idling the main looper runs the work that the activity posted during setup.
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<View>(R.id.logout_root).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The logout tap must leave CommonLib with no signed-in user.
        assertFalse(CommonLib.isUserLoggedIn())
    }

    @Test
    fun settingsRowsOpenTheirPagesAndSupportOffersTheLaunchConfigsItems() {
        // The support rows come from the launch config, so the test waits until it has loaded.
        waitFor { AnalyticsConfig.launchConfig != null }
        val settings = Robolectric.buildActivity(UserPreferenceActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(settings.window.decorView).containsAll(listOf("Privacy policy", "Terms & Conditions", "Support")))
        settings.findViewById<View>(R.id.terms_prefer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The terms row opens a WebPageFragment in the settings container.
        assertTrue(settings.supportFragmentManager.findFragmentById(R.id.settings_container) is WebPageFragment)
        // Back pops the web page, so the support row can be tapped next.
        settings.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<View>(R.id.support_root).performClick()
        val option = AnalyticsConfig.launchConfig!!.supportOptions!![0].title
        waitFor { texts(settings.window.decorView).contains(option) }
        val list = settings.findViewById<RecyclerView>(R.id.recyclerview_support)
        // Tapping the first support option must open DeleteAccountFragment.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.supportFragmentManager.findFragmentById(R.id.settings_container) is DeleteAccountFragment)
    }

    @Test
    fun aDeletedAccountIsGoneFromTheServer() {
        // a reader of its own, signed in as a new Google e-mail signs in, so the others' stay
        val login = URL("https://localhost:$port/user_api/user.login").openConnection() as HttpsURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.write("{\"email\":\"leaving@example.com\",\"type\":\"google\"}".toByteArray())
        // A google-type login with a new e-mail creates its own user on the server, and the test
        // takes that user's uid.
        val uid = JSONObject(login.inputStream.bufferedReader().readText()).getJSONObject("user_info").getString("uid")
        CommonLib.saveUserSession(UserModel().apply { this.uid = uid; type = "google"; fullName = "Leaving Reader" })
        // the delete sheet's confirm runs DeleteAccountFragment.deleteAccount: this view model's call
        var deleted: Any? = null
        // Any value emitted by getUserState sets deleted, so the wait ends on the first answer,
        // whatever it holds.
        ViewModelProvider(feed)[UserStateViewModel::class.java].getUserState(CommonLib.getUid())
            .observeForever { deleted = it }
        waitFor { deleted != null }
        val gone = URL("https://localhost:$port/user_api/user.get_profile_details?profile_uid=$uid").openConnection() as HttpsURLConnection
        // Once the account is deleted, the server answers its profile request with 404.
        assertEquals(HttpURLConnection.HTTP_NOT_FOUND, gone.responseCode)
    }

    @Test
    fun aWebPageLoadsTheServersPage() {
        // Points the static privacy URL at the server, so the web page loads from there.
        AppSettings.privacyPolicyUrl = "https://localhost:$port/privacy-policy"
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        feed.supportFragmentManager.beginTransaction().replace(R.id.container, WebPageFragment.newInstance(1)).commitNow()
        val web = top(feed)!!.requireView().findViewById<WebView>(R.id.policy_web_view)
        // Robolectric's WebView shadow records the last URL loaded.
        assertEquals("https://localhost:$port/privacy-policy", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theAppUpdateSheetShows() {
        AppUpdateBottomSheet.Companion.Args("A new version", "Update to read on", null, "Update", "Not now")
            .show(feed.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // show() adds the sheet under the tag AppUpdateBottomSheet.
        assertTrue(feed.supportFragmentManager.findFragmentByTag("AppUpdateBottomSheet") is AppUpdateBottomSheet)
    }

    @Test
    fun adminControlsSetTheApiHost() {
        val admin = Robolectric.buildActivity(AdminControlsActivity::class.java).setup().get()
        admin.findViewById<EditText>(R.id.qa_ip_text).setText("localhost:$port")
        admin.findViewById<View>(R.id.set_custom_qa_ip).performClick()
        // The override is saved and then cleared, so getApiHost must return the host that the
        // admin screen stored.
        val override = AppConfig.apiHostOverride
        AppConfig.apiHostOverride = null
        try {
            assertEquals("localhost:$port", ApiHosts.getApiHost())
        } finally {
            // Restores the earlier override, so later tests keep the same API host.
            AppConfig.apiHostOverride = override
        }
    }
}
