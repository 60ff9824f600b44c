package feed

import app.events.MiniPlayerCrossedEvent
import com.prinelix.novel.app.mobile.ui.BaseFragment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.injectors.BookDetailsFragment
import app.di.injectors.TopFeedFragment
import app.di.injectors.BookDetailsSheet
import app.events.GalriTiaEvent
import app.events.OpenPopularFeedFragment
import app.events.OpenBookEvent
import app.explore.billboard.DailyScheduleView
import app.explore.billboard.PowerRankWidgetView
import app.explore.billboard.PromoWidgetView
import app.viewmodel.ExploreViewModel
import app.viewmodel.UserActionViewModel
import charts.PocketTopBooksWidgetView
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.gallelio.ui.view.ReaderSettingsSheet
import com.prinelix.novel.app.mobile.adapters.WidgetAdapter
import com.prinelix.novel.app.mobile.ui.BookDetailFragment
import com.prinelix.novel.app.mobile.ui.ModuleDetailsFragmentRevamp
import com.prinelix.novel.app.mobile.ui.PopularBooksFragment
import com.prinelix.novel.app.mobile.ui.PreviewFeedFragment
import com.prinelix.novel.app.mobile.ui.SearchDiscoveryFragment
import com.prinelix.novel.app.mobile.ui.ShortStoryFragment
import com.prinelix.novel.app.mobile.ui.StoryOptionsSheet
import com.prinelix.novel.app.mobile.ui.TagFeedFragment
import com.prinelix.novel.app.mobile.ui.UserProfileFragment
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.PromotionFeedModelWrapper
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.model.TopSourceModel
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.StandInServer
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.views
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens
import library.BookPage
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals

/**
 * The home feed, the search tab's charts and tags, the daily schedule's card, and the screens opened
 * from them, as FeedActivity opens them, against the
 * stand-in server (AppTestRunner starts it), whose seed holds four books: "The Lantern Keeper's Daughter" (mystery),
 * "Emberwing" (fantasy), "Letters in the Monsoon" (romance) and "The Glass Orchard" (horror); the reader Asha
 * Verma (u_reader01) is signed in.
 */
@RunWith(AppTestRunner::class)
class FeedTest {

    private lateinit var feed: FeedActivity

    @Before
    fun open() {
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma" })
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
    }

    /**
     * Runs what the main thread still has posted: Compose's main dispatcher, kept from one test to the
     * next, would otherwise wait for ever on a post that the next test's new looper has dropped.
     */
    @After
    fun drain() = shadowOf(Looper.getMainLooper()).idle()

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

    /** The feed's first widget of type [T]. */
    private inline fun <reified T : View> widget(): T? = views(feed.window.decorView).filterIsInstance<T>().firstOrNull()

    /** The row of a list that holds [view]. */
    private fun rowOf(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

    /** Taps [text] (the row that shows it) under [root]. */
    private fun tapRow(root: View, text: String) = rowOf(views(root).first { it is TextView && it.text == text }).performClick()

    /** Opens the search tab by its button, and taps there the card of [category] in [section], at its place in the server's list. */
    private fun tapDiscoveryCard(section: String, category: String) {
        feed.findViewById<View>(R.id.navigation_search).performClick()
        val title = { views(feed.window.decorView).find { it.id == R.id.collection_widget_title && (it as TextView).text == section } }
        waitFor { top(feed) is SearchDiscoveryFragment && title() != null }
        val sections = JSONObject(StandInServer.call("u_reader01", "GET", "feed_api/get_hierarchical_explore_feed")).getJSONArray("result")
        val cards = (0 until sections.length()).map { sections.getJSONObject(it) }.first { it.getString("title") == section }.getJSONArray("widgets")
        val at = (0 until cards.length()).first { cards.getJSONObject(it).getString("entity_id") == category }
        val grid = (title()!!.parent as View).findViewById<RecyclerView>(R.id.collection_grid_rv)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
    }

    /** The book page of [title], on top of the feed. */
    private fun bookPageShown(title: String) = top(feed) is BookDetailFragment && shown(title)

    /** The home's "Fantasy" module title tapped: its See-all list, showing its books. */
    private fun openFantasySeeAll() {
        val title = { views(feed.window.decorView).find { it.id == R.id.item_titile && (it as TextView).text == "Fantasy" } }
        waitFor { title() != null }
        title()!!.performClick()
        waitFor { top(feed) is ModuleDetailsFragmentRevamp && "Emberwing" in composeTexts() }
    }

    /** From the book page on top: the author's profile, then back twice, past the book page. */
    private fun throughTheAuthorsProfileAndBack() {
        top(feed)!!.requireView().findViewById<View>(R.id.user_info_container).performClick()
        waitFor { top(feed) is UserProfileFragment }
        feed.onBackPressedDispatcher.onBackPressed()
        waitFor { top(feed) is BookDetailFragment }
        feed.onBackPressedDispatcher.onBackPressed()
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun homeShowsTheServersBooksInItsModules() {
        waitFor { shown("Emberwing") }
        assertTrue(shown("Popular Now"))
        assertTrue(shown("Letters in the Monsoon"))
        assertTrue(shown("The Lantern Keeper's Daughter"))
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun seeAllListsTheBooksOfTheModule() {
        openFantasySeeAll()
        assertTrue("Fantasy" in composeTexts() && "Letters in the Monsoon" !in composeTexts())
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun seeAllListsItsBooksAgainOnTheWayBackFromAnAuthorsProfile() {
        openFantasySeeAll()
        BookPage.tapCompose(top(feed)!!.requireView(), "Emberwing")
        waitFor { bookPageShown("Emberwing") }
        // the author's profile takes the place of the list and the book page; two ways back bring the list again
        throughTheAuthorsProfileAndBack()
        waitFor { top(feed) is ModuleDetailsFragmentRevamp && "Emberwing" in composeTexts() }
    }

    @Test
    @Config(qualifiers = "w360dp-h6000dp")
    fun theRankedListAndTheChartsShowTheServersBooksAndTheListsSeeAllOpensItsChart() {
        waitFor { "The Glass Orchard" in texts(widget<PowerRankWidgetView>()) && widget<PocketTopBooksWidgetView>() != null }
        waitFor { "Horror" in texts(widget<PocketTopBooksWidgetView>()) }
        widget<PowerRankWidgetView>()!!.findViewById<View>(R.id.view_all).performClick()
        waitFor { top(feed) is PopularBooksFragment && shown("The Glass Orchard") && shown("Emberwing") }
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theSearchTabsChartOfACategoryListsItsBooks() {
        tapDiscoveryCard("Top Charts", "horror")
        waitFor { top(feed) is PopularBooksFragment && shown("The Glass Orchard") }
        // the mini player's change, as the bus hands it to the chart and to the search tab under it
        for (screen in feed.supportFragmentManager.fragments.filter { it is PopularBooksFragment || it is SearchDiscoveryFragment })
            (screen as BaseFragment).onMiniPlayerCrossedEvent(MiniPlayerCrossedEvent())
        assertTrue(!shown("Emberwing"))
    }

    @Test
    fun aChartWithNoTabsStaysOpenWhenSharedFrom() {
        // a leaderboard whose tab list for the reader's language is empty
        EventBus.getDefault().post(OpenPopularFeedFragment(arrayListOf<PopularFeedTypeModel>(), null, "", null, "test", null, null))
        waitFor { top(feed) is PopularBooksFragment && top(feed)!!.view != null }
        (top(feed) as PopularBooksFragment).binding.actionImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(top(feed) is PopularBooksFragment)
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun aBookTappedInTheSearchTabsTagFeedOpensItsPage() {
        tapDiscoveryCard("Browse by Tag", "horror")
        waitFor { top(feed) is TagFeedFragment && shown("The Glass Orchard") }
        assertTrue(!shown("Emberwing"))
        tapRow(top(feed)!!.requireView(), "The Glass Orchard")
        waitFor { bookPageShown("The Glass Orchard") }
        // back through the tag feed to the search tab, whose sections show again
        feed.onBackPressedDispatcher.onBackPressed()
        waitFor { top(feed) is TagFeedFragment }
        feed.onBackPressedDispatcher.onBackPressed()
        waitFor { top(feed) is SearchDiscoveryFragment && shown("Browse by Tag") }
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theTagFeedShowsItsBooksAgainOnTheWayBackFromAnAuthorsProfile() {
        tapDiscoveryCard("Browse by Tag", "mystery")
        waitFor { top(feed) is TagFeedFragment && shown("The Lantern Keeper's Daughter") }
        tapRow(top(feed)!!.requireView(), "The Lantern Keeper's Daughter")
        waitFor { bookPageShown("The Lantern Keeper's Daughter") }
        // the author's profile takes the place of the tag feed and the book page; two ways back bring the tag feed again
        throughTheAuthorsProfileAndBack()
        waitFor { top(feed) is TagFeedFragment && shown("The Lantern Keeper's Daughter") }
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun aShortStoryTopicListsItsStories() {
        EventBus.getDefault().post(GalriTiaEvent.ShortStoryEvent("mystery", "test", "Mystery", 1, "1"))
        waitFor { top(feed) is ShortStoryFragment && "The Lantern Keeper's Daughter" in composeTexts() }
    }

    @Test
    @Config(qualifiers = "w360dp-h6000dp")
    fun aPreviewsReadNowOpensTheBooksPage() {
        waitFor { "The Glass Orchard" in texts(widget<PromoWidgetView>()) }
        tapRow(widget<PromoWidgetView>()!!, "The Glass Orchard")
        waitFor { top(feed) is PreviewFeedFragment && shown("The Glass Orchard") }
        val title = views(top(feed)!!.requireView()).first { it.id == R.id.preview_title && (it as TextView).text == "The Glass Orchard" }
        rowOf(title).findViewById<View>(R.id.cta).performClick()
        waitFor { bookPageShown("The Glass Orchard") }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun upNextOpensFromTheReadersSettingsAndShowsTheBooksAfterTheOneRead() {
        // frames as the clock runs: the settings sheet asks for frames without end
        ShadowChoreographer.setPaused(true)
        // the server config (its chapter key) and the launch config, as the start loads them
        RadioLyApplication.getInstance().genericUseCase.loadLiveData()
        waitFor { AnalyticsConfig.launchConfig != null && RadioLyApplication.getInstance().chapterKey != null }
        EventBus.getDefault().post(OpenBookEvent("b_orchard", 0, "", source = "test"))
        val reader = Robolectric.buildActivity(FolioActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        // a tap on the page brings up the reader's settings
        val page = { views(reader.window.decorView).firstOrNull { it.id == R.id.folioWebView } }
        waitFor { page() != null }
        val now = SystemClock.uptimeMillis()
        page()!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        page()!!.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val sheet = { reader.supportFragmentManager.findFragmentByTag(ReaderSettingsSheet.TAG)?.view }
        waitFor { sheet() != null }
        sheet()!!.findViewById<View>(R.id.implicit_playlist_container).performClick()
        val upNext = { reader.supportFragmentManager.fragments.filterIsInstance<BookDetailsFragment>().firstOrNull()?.view }
        waitFor { texts(upNext()).containsAll(listOf("Up Next", "Emberwing")) }
        // several books on a phone's screen, once their covers have come: no row above half of it
        val list = upNext()!!.findViewById<RecyclerView>(R.id.recycler_view)
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        waitFor { rows().isNotEmpty() && rows().all { row -> row.findViewById<ImageView>(R.id.action_button).drawable != null } && !list.isLayoutRequested }
        assertTrue(rows().map { it.height }.toString(), rows().size >= 2 && rows().all { it.height <= reader.window.decorView.height / 2 })
        tapRow(upNext()!!, "Emberwing")
        waitFor { reader.supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("IMPLICIT_PLAYLIST_TAG") is BookDetailsSheet } }
        // its Explore tab lists carousels, the page turning to it as frames run
        ShadowChoreographer.setPaused(false)
        upNext()!!.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        val explore = { reader.supportFragmentManager.fragments.filterIsInstance<TopFeedFragment>().firstOrNull()?.view }
        waitFor { "Continue Reading" in texts(explore()) }
    }

    @Test
    fun aDailyScheduleCardsOptionsOpenTheBooksPage() {
        val schedule = object : DailyScheduleView(feed, listOf(StoryModel("The Glass Orchard", "b_orchard", "")),
            ViewModelProvider(feed)[UserActionViewModel::class.java], DailyScheduleView.minCards) {
            override fun onProgressChanged() {}
            override fun onCompleted() {}
        }
        schedule.renderCards(feed)
        waitFor { schedule.getChildAt(0).isLongClickable }
        schedule.getChildAt(0).performLongClick()
        val options = { (feed.supportFragmentManager.findFragmentByTag("show_options") as? StoryOptionsSheet)?.view }
        waitFor { options() != null && "The Glass Orchard" in texts(options()) }
        options()!!.findViewById<View>(R.id.options_row_2).performClick()
        waitFor { bookPageShown("The Glass Orchard") }
    }

    @Test
    fun aPromotionResponseWithoutWidgetsGivesNone() {
        for (body in listOf("""{"status":1}""", """{"status":1,"result":[]}"""))
            assertTrue(Gson().fromJson(body, PromotionFeedModelWrapper::class.java).getResult().isEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aChartScrolledUpAndDownKeepsNoWatchOnItsRowsFormerBooks() {
        // the chart of all books, as the home's ranked list's "see all" opens it (on a phone it lies far below)
        EventBus.getDefault().post(OpenPopularFeedFragment(arrayListOf(PopularFeedTypeModel("all", "Rising Now", null, "topic")), "", "", null, "", "", null))
        waitFor { top(feed) is PopularBooksFragment && shown("Emberwing") }
        val list = views(top(feed)!!.requireView()).filterIsInstance<RecyclerView>().first { it.id == R.id.popular_rv && "Emberwing" in texts(it) }
        // what is kept watching for the screen's life, after each time the list is scrolled to its end and back
        val watches = List(3) {
            list.scrollBy(0, 100000)
            shadowOf(Looper.getMainLooper()).idle()
            list.scrollBy(0, -100000)
            shadowOf(Looper.getMainLooper()).idle()
            (feed.lifecycle as LifecycleRegistry).observerCount
        }
        assertEquals(watches.first(), watches.last())
    }

    @Test
    fun theFeedLeftAndCameBackToKeepsOneWatchOnItsLaunchConfig() {
        val screen = Robolectric.buildActivity(FeedActivity::class.java).setup()
        // what the feed keeps watching after each time the user leaves it and comes back
        val watches = List(3) {
            screen.pause().resume()
            shadowOf(Looper.getMainLooper()).idle()
            (screen.get().lifecycle as LifecycleRegistry).observerCount
        }
        assertEquals(watches.first(), watches.last())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aRowOfStoriesAndShowsScrolledToAndFroKeepsNoWatchOnItsRowsFormerItems() {
        waitFor { shown("Emberwing") }
        // a widget's row of stories and shows, as a book feed's module of them draws it (the seed's modules hold books)
        val items = ArrayList<Any>((1..30).map { BaseEntity(if (it % 2 == 0) "story" else "show", StoryModel("Show $it", "sh_$it", ""), "") })
        val row = RecyclerView(feed).apply {
            layoutManager = LinearLayoutManager(feed, RecyclerView.HORIZONTAL, false)
            adapter = WidgetAdapter(feed, feed, items, "home", ViewModelProvider(feed)[ExploreViewModel::class.java], "horizontal_list",
                TopSourceModel("home", "Shows", "", "show", ""), false, 3, false, true, "home", "all")
        }
        feed.findViewById<ViewGroup>(android.R.id.content).addView(row, ViewGroup.LayoutParams.MATCH_PARENT, 400)
        // what is kept watching for the screen's life, after each time the row is scrolled to its end and back (the first
        // time also fills the row's cache of views)
        val watches = List(3) {
            row.scrollBy(100000, 0)
            shadowOf(Looper.getMainLooper()).idle()
            row.scrollBy(-100000, 0)
            shadowOf(Looper.getMainLooper()).idle()
            (feed.lifecycle as LifecycleRegistry).observerCount
        }
        assertEquals(watches[1], watches[2])
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun aShortStoryTopicThatCannotLoadSaysSo() {
        waitFor { shown("Emberwing") }
        // the server out of reach when the topic opens (no port 1 on this machine)
        val app = RadioLyApplication.getInstance()
        app.customApiHost = "localhost:1"
        app.useCustomApiHost = true
        try {
            EventBus.getDefault().post(GalriTiaEvent.ShortStoryEvent("mystery", "test", "Mystery", 1, "1"))
            waitFor { top(feed) is ShortStoryFragment && ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        } finally {
            app.useCustomApiHost = false
        }
    }
}
