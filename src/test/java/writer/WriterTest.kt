package writer

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.events.OpenQuoteUploadFragment
import app.events.OpenUniversalShareSheetEvent
import app.events.StoryAnalyticsEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.ShareActivity
import com.prinelix.novel.app.mobile.ui.DatePickerFragment
import com.prinelix.novel.app.mobile.ui.QuoteUploadFragment
import com.prinelix.novel.app.mobile.ui.ScheduleTimeDialogFragment
import com.prinelix.novel.app.mobile.ui.ShareStorySheet
import com.prinelix.novel.app.mobile.ui.StoryAnalyticsFragment
import com.prinelix.novel.app.mobile.ui.TimePickerFragment
import com.prinelix.novel.app.mobile.ui.UploadDetailFragment
import com.prinelix.novel.app.mobile.ui.WriterWebFragment
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.StandInServer
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens.views
import com.prinelix.novel.start.Screens.waitFor
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.model.LocalAudioModel
import java.io.File
import java.util.Calendar
import novelserver.WriterRoutes
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The writer's side as the app opens it, against the stand-in server: the writer Kabir Sen
 * (u_author01) uploads a story, reads its analytics and shares.
 */
@RunWith(AppTestRunner::class)
class WriterTest {

    private lateinit var feed: FeedActivity
    private var port = 0

    @Before
    fun serve() {
        port = AppTestRunner.serverPort()
        CommonLib.saveUserSession(UserModel().apply { uid = "u_author01"; type = "email"; fullName = "Kabir Sen"; accessToken = "t_author01" })
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
    }

    /** A call to the server as the writer. */
    private fun call(method: String, path: String, body: String? = null) = StandInServer.call("u_author01", method, path, body)

    /** The writer page, which lists the writer's shows and stories as the server keeps them. */
    private fun writerPage() = call("GET", "writer")

    /** A story of the writer's, made on the server as the upload makes it. */
    private fun story(title: String): StoryModel {
        val info = JSONObject(call("POST", "content_api/story.create", "{\"story_title\":\"$title\"}"))
            .getJSONArray("result").getJSONObject(0).getJSONObject("story_info")
        return Gson().fromJson(info.toString(), StoryModel::class.java)
    }

    /** An episode as the recorder leaves it: an audio file and a cover of the device's own. */
    private fun localAudio(): LocalAudioModel {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val audio = File(dir, "episode.mp3").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val cover = File(dir, "cover.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        return LocalAudioModel().apply { data = audio.path; audioImage = cover.path; duration = "12" }
    }

    private fun openUpload(): View {
        val upload = UploadDetailFragment().apply { arguments = Bundle().apply { putSerializable("local_audio_model", localAudio()) } }
        feed.supportFragmentManager.beginTransaction().replace(R.id.container, upload).commitNow()
        return upload.requireView()
    }

    /** The upload screen filled in (its title, tags and note) and its upload tapped. */
    private fun upload(title: String, note: String) {
        val view = openUpload()
        view.findViewById<EditText>(R.id.edt_episode_title).setText(title)
        view.findViewById<EditText>(R.id.edt_tags_category).setText("The lantern is lit")
        view.findViewById<EditText>(R.id.edt_creator_note).setText(note)
        view.findViewById<View>(R.id.upload).performClick()
    }

    @Test
    fun theWriterTabOpensTheWriterPortal() {
        UserPrefs.setWriterDashboardUrl("https://localhost:$port/writer")
        // the write tab stands where remote config turns the writer on: the values that the start fetched from the server
        waitFor { FirebaseRemoteConfig.getInstance().getBoolean("writer_enabled") }
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        views(feed.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = R.id.navigation_write
        waitFor { top(feed) is WriterWebFragment }
        val web = (top(feed) as WriterWebFragment).getWebView()!!
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://localhost:$port/writer?origin=android"))
        // the writer's token goes in the load's header, which the server reads, and not in the URL
        assertFalse(shadowOf(web).lastLoadedUrl.contains("t_author01"))
        assertEquals("t_author01", shadowOf(web).lastAdditionalHttpHeaders["access-token"])
    }

    @Test
    fun anUploadedStoryStandsOnTheServer() {
        upload("Chapter one", "My first chapter")
        waitFor { writerPage().contains("<li>Chapter one</li>") }
    }

    @Test
    fun anUploadWithNoTitleIsRefused() {
        val before = writerPage()
        val view = openUpload()
        view.findViewById<EditText>(R.id.edt_tags_category).setText("The lantern is lit")
        view.findViewById<View>(R.id.upload).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(feed.window.decorView).contains("Audio title must have atleast 3 characters"))
        assertEquals(before, writerPage())
    }

    @Test
    fun theAppComesBackWhenTurnedWhileTheScheduleDialogsShow() {
        val home = Robolectric.buildActivity(FeedActivity::class.java).setup()
        feed = home.get()
        openUpload().findViewById<View>(R.id.schedule_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // a day next year picked: the time dialog opens over the date's
        val dialogs = top(feed)!!.childFragmentManager
        (dialogs.findFragmentByTag("date_picker") as DatePickerFragment).onDateSet(null, Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs.findFragmentByTag("time_picker") is TimePickerFragment)
        // the system makes both dialogs again as the screen turns
        home.recreate()
        waitFor { top(home.get()) != null }
    }

    @Test
    fun afterAnUploadTheShareScreenSharesTheStorysVideo() {
        upload("Chapter four", "My fourth chapter")
        var next: Intent? = null
        waitFor { next = shadowOf(feed).nextStartedActivity; next?.component?.className == ShareActivity::class.java.name }
        val share = Robolectric.buildActivity(ShareActivity::class.java, next).setup().get()

        // the server has made the story's share video once its upload stands there
        waitFor { texts(share.window.decorView).contains("SHARE YOUR VIDEO NOW") }
        share.findViewById<View>(R.id.whatsapp).performClick()
        waitFor { File(share.filesDir, "lastWhatsAppShareVideo1.mp4").exists() }
    }

    @Test
    fun storyAnalyticsShowTheServersStory() {
        EventBus.getDefault().post(StoryAnalyticsEvent(story("Chapter two")))
        waitFor { top(feed) is StoryAnalyticsFragment && texts(top(feed)!!.view).contains("Chapter two") }
    }

    @Test
    fun aQuoteIsPostedWithItsUploadedPicture() {
        EventBus.getDefault().post(OpenQuoteUploadFragment(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), localAudio().audioImage, "b_lantern"))
        waitFor { top(feed) is QuoteUploadFragment }
        top(feed)!!.requireView().findViewById<View>(R.id.upload).performClick()
        // the server keeps a quote only with a picture that was uploaded to it
        waitFor { WriterRoutes.quotes(port).any { it["uid"] == "u_author01" && it["show_id"] == "b_lantern" && it["content_url"] != "" } }
    }

    /** The share sheet for a story, and its option of that label. */
    private fun shareOption(label: String): View {
        EventBus.getDefault().post(OpenUniversalShareSheetEvent(null, story("Chapter three"), "test"))
        val text = { feed.supportFragmentManager.fragments.filterIsInstance<ShareStorySheet>().firstOrNull()?.view
            ?.let { sheet -> views(sheet).firstOrNull { it is TextView && it.text == label } } }
        waitFor { text() != null }
        return generateSequence(text()!!) { it.parent as? View }.first { it.isClickable }
    }

    @Test
    fun copyLinkPutsTheServersShareLinkOnTheClipboard() {
        shareOption("Copy Link").performClick()
        val clipboard = feed.getSystemService(ClipboardManager::class.java)
        waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.contains("https://${StandInServer.host}/") == true }
    }

    @Test
    fun moreSharesTheStoryWithItsLink() {
        shareOption("More").performClick()
        val started = mutableListOf<Intent>()
        waitFor {
            generateSequence { shadowOf(feed).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val share = started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://${StandInServer.host}/"))
    }

    @Test
    fun theAppComesBackWhenTurnedWhileTheScheduleTimeDialogShows() {
        val home = Robolectric.buildActivity(FeedActivity::class.java).setup()
        ScheduleTimeDialogFragment(object : ScheduleTimeDialogFragment.TimeSelectListener { override fun onTimeSelected() {} })
            .show(home.get().supportFragmentManager, "schedule_time")
        shadowOf(Looper.getMainLooper()).idle()
        // the system makes the dialog again as the screen turns
        home.recreate()
        waitFor { home.get().supportFragmentManager.findFragmentByTag("schedule_time") is ScheduleTimeDialogFragment }
    }
}
