package com.prinelix.novel.app.gallelio

import android.content.ContentValues
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.book.ui.GiftingSuccessDialog
import app.book.ui.HighlightListFragment
import androidx.recyclerview.widget.RecyclerView
import app.events.OpenBookEvent
import app.util.NetworkStatus
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.model.sqlite.HighLightTable
import com.prinelix.novel.app.gallelio.ui.activity.ContentHighlightActivity
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.gallelio.ui.view.ReaderSettingsSheet
import com.prinelix.novel.app.gallelio.ui.view.VerticalSeekbar
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import library.BookPage
import com.prinelix.novel.start.StandInServer
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens.views
import com.prinelix.novel.start.Screens.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * The reader, opened as the feed opens it (OpenBookEvent), against the stand-in server
 * (AppTestRunner), whose chapter texts come AES-256-CBC encrypted under the key its config hands
 * out. "The Tide Map" (Meera Iyer's, u_author02: 2 free chapters of 4) is read from the home feed by
 * the reader Asha Verma (u_reader01).
 */
@RunWith(AppTestRunner::class)
class ReaderTest {

    @Before
    fun serve() {
        // the server config, with its chapter key, as the start loads it
        NetworkStatus.from(RadioLyApplication.getInstance()).refreshConnectivity()
        RadioLyApplication.getInstance().genericUseCase.loadLiveData()
        waitFor { RadioLyApplication.getInstance().chapterKey != null }
    }

    /** The readers a test opened: they close after it, as the one reader a device keeps (the feed opens it CLEAR_TOP). */
    private val readers = ArrayList<ActivityController<FolioActivity>>()

    @After
    fun closeReaders() = readers.forEach { it.pause().stop().destroy() }

    private fun openReader(seqNo: Int): FolioActivity {
        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        EventBus.getDefault().post(OpenBookEvent("b_lantern", seqNo, "", source = "test"))
        return Robolectric.buildActivity(FolioActivity::class.java, shadowOf(feed).nextStartedActivity).setup().also { readers += it }.get()
    }

    private fun shownHtml(reader: FolioActivity): String? {
        val pager = reader.folioActivityBinding.folioPageViewPager
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull()
        val web = page?.findViewById<WebView>(R.id.folioWebView) ?: return null
        return shadowOf(web).lastLoadDataWithBaseURL?.data
    }

    /** Taps the view that shows [text] under [root] (or the nearest parent that takes taps). */
    private fun tap(root: View, text: String) {
        var view: View? = views(root).firstOrNull { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Signed in, from the home feed: the book's card, then Read on its page; the reader that opens. */
    private fun readFromHome(title: String): FolioActivity {
        // Frames as the clock runs, as the start draws them: the settings sheet lays itself out again on each frame.
        ShadowChoreographer.setPaused(true)
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma" })
        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        waitFor { views(feed.window.decorView).any { it is TextView && it.text.toString() == title } }
        tap(feed.window.decorView, title)
        waitFor { top(feed)?.view?.findViewById<View>(R.id.play_now_ref) != null && title in texts(top(feed)!!.view) }
        top(feed)!!.requireView().findViewById<View>(R.id.play_now_ref).performClick()
        return Robolectric.buildActivity(FolioActivity::class.java, shadowOf(feed).nextStartedActivity).setup().also { readers += it }.get()
    }

    /** A tap on the page, then the settings sheet's chapter list: the contents screen that opens. */
    private fun openContents(reader: FolioActivity): ContentHighlightActivity {
        waitFor { shownHtml(reader) != null }
        val page = reader.folioActivityBinding.folioPageViewPager.findViewById<WebView>(R.id.folioWebView)
        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitFor { reader.supportFragmentManager.findFragmentByTag(ReaderSettingsSheet.TAG)?.view != null }
        reader.supportFragmentManager.findFragmentByTag(ReaderSettingsSheet.TAG)!!.requireView().findViewById<View>(R.id.episode_new).performClick()
        val request = shadowOf(reader).nextStartedActivityForResult
        return Robolectric.buildActivity(ContentHighlightActivity::class.java, request.intent).setup().get()
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun aChapterPickedInTheContentsOpensInTheReader() {
        val reader = readFromHome("The Tide Map")
        val contents = openContents(reader)
        waitFor { "An Island Drawn in Pencil" in texts(contents.window.decorView) }
        tap(contents.window.decorView, "The Shoal")
        assertTrue(contents.isFinishing)
        shadowOf(reader).receiveResult(contents.intent, shadowOf(contents).resultCode, shadowOf(contents).resultIntent)
        waitFor { reader.chapterPosition == 1 }
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theHighlightsTabListsTheBooksHighlights() {
        // No screen makes a highlight: one stands in the reader's table as a saved one would.
        HighLightTable.getAllHighlights("b_tidemap")
        RadioLyApplication.appContext().openOrCreateDatabase("gallelio.db", Context.MODE_PRIVATE, null).insert("highlight_table", null, ContentValues().apply {
            put("uuid", "h1"); put("book_id", "b_tidemap"); put("content", "the map went blank"); put("date", 0L)
        })
        val contents = openContents(readFromHome("The Tide Map"))
        contents.findViewById<View>(R.id.btn_highlights).performClick()
        waitFor { contents.supportFragmentManager.findFragmentById(R.id.layout_content_highlights) is HighlightListFragment &&
            texts(contents.window.decorView).any { it.startsWith("the map went blank") } }
    }

    /** The reader's or the author's coins as the server keeps them. */
    private fun coins(uid: String) = JSONObject(StandInServer.call(uid, "GET", "user_api/user.get_all_referrals")).getInt("total_coin_balance")

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun aGiftSentFromTheReaderMovesItsCoinsToTheAuthor() {
        val readerBefore = coins("u_reader01")
        val authorBefore = coins("u_author02")
        val reader = readFromHome("The Tide Map")
        // The author may be gifted: the reader offers the gifts.
        waitFor { reader.supportFragmentManager.findFragmentByTag("GiftingSheet")?.view?.let { "10" in texts(it) } == true }
        val sheet = reader.supportFragmentManager.findFragmentByTag("GiftingSheet")!!.requireView()
        val options = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.main_layout).performClick()
        sheet.findViewById<View>(R.id.button).performClick()
        waitFor { reader.supportFragmentManager.fragments.any { it is GiftingSuccessDialog } }
        assertEquals(readerBefore - 10, coins("u_reader01"))
        assertEquals(authorBefore + 10, coins("u_author02"))
    }

    @Test
    fun aChapterOpensAndItsTextShows() {
        val reader = openReader(2)
        waitFor { shownHtml(reader) != null }
        assertEquals(1, reader.chapterPosition)
        assertTrue(shownHtml(reader)!!.contains("<h2>"))
    }

    @Test
    fun thePagesScrollBarFollowsAFingerDraggedDownIt() {
        val reader = openReader(2)
        waitFor { shownHtml(reader) != null }
        val bar = reader.folioActivityBinding.folioPageViewPager.findViewById<VerticalSeekbar>(R.id.scrollSeekbar)
        // the upright bar, its start at the top: a finger put on it near the top and dragged three quarters down it
        val now = SystemClock.uptimeMillis()
        val x = bar.width / 2f
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.height / 10f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, bar.height * 3 / 4f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, bar.height * 3 / 4f, 0))
        assertEquals(bar.max * 3 / 4, bar.progress)
    }

    @Test
    fun theChapterReadLastComesBackOnReopening() {
        val first = openReader(2)
        waitFor { shownHtml(first) != null }
        first.finish()

        val again = openReader(0)
        // the place read last comes from Room after the first page shows
        waitFor { shownHtml(again) != null && again.chapterPosition == 1 }
    }

    @Test
    fun theHomesContinueReadingBarReopensTheBookReadLast() {
        val first = openReader(2)
        waitFor { shownHtml(first) != null }
        first.finish()
        val home = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        waitFor { BookPage.tapCompose(home.window.decorView, "The Lantern Keeper's Daughter") }
        val again = Robolectric.buildActivity(FolioActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { readers += it }.get()
        waitFor { shownHtml(again) != null }
        assertEquals(1, again.chapterPosition)
    }

    @Test
    fun aChapterListThatFailsToLoadShowsTheError() {
        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        EventBus.getDefault().post(OpenBookEvent("b_lantern", 1, "", source = "test"))
        val opening = Robolectric.buildActivity(FolioActivity::class.java, shadowOf(feed).nextStartedActivity).also { readers += it }
        val reader = opening.create().get()
        // the book is asked for at once; the reader takes its answer, and asks for the chapter list, only as the main
        // looper runs on: by then the app's host is a path of the server that answers each request with an error (404)
        Thread.sleep(3000)
        val app = RadioLyApplication.getInstance()
        app.customApiHost = StandInServer.host + "/gone/away"
        app.useCustomApiHost = true
        try {
            opening.start().resume().visible()
            waitFor { ShadowToast.getTextOfLatestToast() != null || reader.folioActivityBinding.folioPageViewPager.adapter != null }
        } finally {
            app.useCustomApiHost = false
        }
        assertTrue(reader.bookModel != null)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChapterThatFailsToDecryptShowsTheError() {
        // a key the server no longer uses
        RadioLyApplication.getInstance().chapterKey = "00".repeat(32)
        val reader = openReader(1)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shownHtml(reader))
    }
}
