package feed

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.di.injectors.ImplicitPlaylistFragment
import app.events.GalriTiaEvent
import app.events.OpenPopularFeedFragment
import app.events.OpenPreviewFeedFragment
import app.events.OpenTagFeedFragment
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.ui.ModuleDetailsFragmentRevamp
import com.prinelix.novel.app.mobile.ui.PopularBooksFragment
import com.prinelix.novel.app.mobile.ui.PreviewFeedFragment
import com.prinelix.novel.app.mobile.ui.TagFeedFragment
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.views
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The home feed and the screens opened from it (J10-J16), as FeedActivity opens them, against the
 * stand-in server (AppTestRunner starts it), whose seed holds three books: "The Lantern Keeper's Daughter" (mystery),
 * "Emberwing" (fantasy) and "Letters in the Monsoon" (romance).
 */
@RunWith(AppTestRunner::class)
class FeedJobsTest {

    private lateinit var feed: FeedActivity

    @Before
    fun open() {
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
    }

    /** Waits as Screens.waitFor does, naming on a time-out what is shown. */
    private fun waitFor(condition: () -> Boolean) =
        Screens.waitFor({ "; shown: " + texts(feed.window.decorView) + " top: " + top(feed) }, condition)

    /** The texts that the Compose screen on top shows, laid out first as a frame would. */
    private fun composeTexts(): List<String> {
        val root = (top(feed)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        root.measureAndLayoutForTest()
        fun of(node: SemanticsNode): List<String> =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { of(it) }
        return of(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Whether the screen on top of the feed's container shows [title]. */
    private fun shown(title: String) = texts(top(feed)?.view).any { it.contains(title) }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun j10HomeShowsTheServersBooksInItsModules() {
        waitFor { shown("Emberwing") }
        assertTrue(shown("Popular Now"))
        assertTrue(shown("Letters in the Monsoon"))
        assertTrue(shown("The Lantern Keeper's Daughter"))
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun j11SeeAllListsTheBooksOfTheModule() {
        val title = { views(feed.window.decorView).find { it.id == R.id.item_titile && (it as TextView).text == "Fantasy" } }
        waitFor { title() != null }
        title()!!.performClick()
        waitFor { top(feed) is ModuleDetailsFragmentRevamp && "Emberwing" in composeTexts() }
        assertTrue("Fantasy" in composeTexts() && "Letters in the Monsoon" !in composeTexts())
    }

    @Test
    fun j12TheChartListsTheBooksOfItsCategory() {
        val tab = PopularFeedTypeModel("fantasy", "Fantasy", "book", "chart")
        EventBus.getDefault().post(OpenPopularFeedFragment(arrayListOf(tab), "fantasy", "", null, "test", null, null))
        waitFor { top(feed) is PopularBooksFragment && shown("Emberwing") }
        assertTrue(!shown("Letters in the Monsoon"))
    }

    @Test
    fun j13TheTagFeedHoldsTheBooksOfThatTag() {
        EventBus.getDefault().post(OpenTagFeedFragment("romance", mutableListOf<Any>(), "test"))
        waitFor { top(feed) is TagFeedFragment && shown("Letters in the Monsoon") }
        assertTrue(!shown("Emberwing"))
    }

    @Test
    fun j14AShortStoryTopicListsItsStories() {
        EventBus.getDefault().post(GalriTiaEvent.ShortStoryEvent("mystery", "test", "Mystery", 1, "1"))
        waitFor { shown("The Lantern Keeper's Daughter") }
    }

    @Test
    fun j15VideoPreviewsOpenOnTheGivenBook() {
        EventBus.getDefault().post(OpenPreviewFeedFragment("b_emberwing", "test"))
        waitFor { top(feed) is PreviewFeedFragment && shown("Emberwing") }
    }

    @Test
    fun j16UpNextListsTheBooksAfterTheOneRead() {
        feed.supportFragmentManager.beginTransaction()
            .add(R.id.container, ImplicitPlaylistFragment.Companion.Args("b_lantern").newInstance())
            .commitNow()
        waitFor { shown("Emberwing") || shown("Letters in the Monsoon") }
    }
}
