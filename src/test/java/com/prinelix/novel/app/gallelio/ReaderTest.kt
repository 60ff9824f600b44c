package com.prinelix.novel.app.gallelio

import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import app.events.OpenBookEvent
import app.util.NetworkStatus
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.Screens.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The reader (J18), opened as the feed opens it (OpenBookEvent), against the stand-in server
 * (AppTestRunner), whose chapter texts come AES-256-CBC encrypted under the key its config hands
 * out.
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

    private fun openReader(seqNo: Int): FolioActivity {
        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        EventBus.getDefault().post(OpenBookEvent("b_lantern", seqNo, "", source = "test"))
        return Robolectric.buildActivity(FolioActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
    }

    private fun shownHtml(reader: FolioActivity): String? {
        val pager = reader.folioActivityBinding.folioPageViewPager as ViewPager
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull()
        val web = page?.findViewById<WebView>(com.prinelix.novel.R.id.folioWebView) ?: return null
        return shadowOf(web).lastLoadDataWithBaseURL?.data
    }

    @Test
    fun aChapterOpensAndItsTextShows() {
        val reader = openReader(2)
        waitFor { shownHtml(reader) != null }
        assertEquals(1, reader.chapterPosition)
        assertTrue(shownHtml(reader)!!.contains("<h2>"))
    }

    @Test
    fun theChapterReadLastComesBackOnReopening() {
        val first = openReader(2)
        waitFor { shownHtml(first) != null }
        first.finish()

        val again = openReader(0)
        waitFor { shownHtml(again) != null }
        assertEquals(1, again.chapterPosition)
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
