package library

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.events.AutoSuggestSearchEvent
import app.events.OpenBookDetailFragmentEvent
import app.events.OpenOtherLibraryFragment
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.ui.DownloadsFragment
import com.prinelix.novel.app.mobile.ui.EpisodeRangeSheet
import com.prinelix.novel.app.mobile.ui.QuerySearchFragment
import com.prinelix.novel.app.mobile.ui.SearchFragment
import com.prinelix.novel.app.mobile.ui.SearchDiscoveryFragment
import com.prinelix.novel.app.mobile.ui.UserBooksFragment
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TopSourceModel
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.StandInServer
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.library.LibraryTab
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.app.mobile.ui.NovelReportFragment
import com.prinelix.novel.app.mobile.ui.ButtonHost
import com.prinelix.novel.app.mobile.ui.BookDetailFragment
import app.explore.billboard.ReportStatusDialog
import com.prinelix.novel.app.mobile.ui.RatingFragment
import com.prinelix.novel.app.mobile.ui.GiveRatingFragment
import com.prinelix.novel.app.mobile.ui.ReviewsFragment
import com.prinelix.novel.app.mobile.ui.ShareStorySheet
import novelserver.BookRoutes
import androidx.viewpager.widget.ViewPager
import android.app.Instrumentation
import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prinelix.novel.app.mobile.ui.ExploreFragment
import com.google.android.material.tabs.TabLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewmodel.SearchViewModel
import com.google.gson.Gson
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.LibraryAdapter
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.mobile.ui.LibraryMenuDialog
import app.events.MiniPlayerCrossedEvent
import app.events.LabelledValueDetails
import androidx.lifecycle.LifecycleRegistry
import com.prinelix.novel.app.models.StoryModel

/**
 * Book detail (its library mark, share, author's follow, reviews, rating and report, opened from the
 * home feed's card of "The Tidewatch Ledger"), the chapter range sheet, the library, downloads and
 * search, as FeedActivity opens them,
 * against the stand-in server that AppTestRunner starts (one a JVM; its state is shared by the
 * tests). Seed: "The Lantern Keeper's Daughter" by Kabir Sen, "Emberwing", "Letters in the
 * Monsoon"; the reader Asha Verma is u_reader01.
 */
@RunWith(AppTestRunner::class)
class LibraryTest {

    private lateinit var feed: FeedActivity

    @Before
    fun serve() {
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma" })
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
    }

    /** Waits as Screens.waitFor does, naming on a time-out what is shown. */
    private fun waitFor(condition: () -> Boolean) =
        Screens.waitFor({ "; shown: " + texts(feed.window.decorView) + " top: " + top(feed) }, condition)

    /** Whether the screen on top of the feed's container shows [text]. */
    private fun shown(text: String) = texts(top(feed)?.view).any { it.contains(text) }

    /** Opens the book [page]'s Reviews tab and, once it shows [review], its "Read all Reviews". */
    private fun openAllReviews(page: View, review: String) {
        val reviews = page.findViewById<ViewPager>(R.id.viewpager)
        val tabs = page.findViewById<TabLayout>(R.id.tabs)
        waitFor { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.view.performClick()
        waitFor { texts(reviews).any { it.contains(review) } }
        BookPage.tap(reviews, texts(reviews).first { it.startsWith("Read all Reviews") })
        waitFor { top(feed) is ReviewsFragment }
    }

    private fun libraryBooks(): List<String?> =
        ViewModelProvider(feed)[LibraryViewModel::class.java].getLibraryFeedModel()?.models
            ?.map { (it.data as? BookModel)?.bookId }.orEmpty()

    @Test
    fun theBookPageShowsTheBookAndItsChapters() {
        EventBus.getDefault().post(OpenBookDetailFragmentEvent("b_lantern", moduleName = "test"))
        waitFor { shown("The Lantern Keeper's Daughter") && shown("Chapters") }
        assertTrue(shown("Kabir Sen"))
    }

    /** The reader's library (My List) as the server keeps it. */
    private fun readersList() = StandInServer.call("u_reader01", "GET", "feed_api/get_library_feed?tab_name=my_list")

    private fun followers(uid: String) = StandInServer.call("u_reader01", "GET", "user_api/user.get_user_actions?profile_uid=$uid&action=subscribe")

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theBookPageAddsToTheLibrarySharesAndFollowsItsAuthor() {
        val page = BookPage.openFromHome(feed).requireView()
        page.findViewById<View>(R.id.subscribed_image).performClick()
        page.findViewById<View>(R.id.follow_unfollow_btn).performClick()
        page.findViewById<View>(R.id.share_option).performClick()
        // b_tidewatch has no Telegram group: its link is shared
        waitFor { feed.supportFragmentManager.fragments.any { it is ShareStorySheet } }
        waitFor { "b_tidewatch" in readersList() }
        waitFor { "u_reader01" in followers("u_author02") }
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theBookPageOpensItsReviewsRatingAndReport() {
        StandInServer.call("u_author01", "POST", "social/comment.create", "{\"book_id\":\"b_tidewatch\",\"comment\":\"Salt on every page\",\"user_rating\":4}")
        val page = BookPage.openFromHome(feed)
        page.requireView().findViewById<View>(R.id.full_rating_opener).performClick()
        waitFor { top(feed) is RatingFragment && top(feed)!!.view != null }
        assertEquals(listOf("Rate this novel", "Are you enjoying this novel?", "Your feedback helps other readers"), texts(top(feed)!!.view))
        top(feed)!!.requireView().findViewById<View>(R.id.rating_bar_parent).performClick()
        waitFor { top(feed) is GiveRatingFragment }
        feed.supportFragmentManager.popBackStackImmediate()
        feed.supportFragmentManager.popBackStackImmediate()
        page.requireView().findViewById<View>(R.id.report_show).performClick()
        val list = { top(feed)?.view?.findViewById<RecyclerView>(R.id.content_item_recycler) }
        waitFor { top(feed) is NovelReportFragment && list()?.findViewHolderForAdapterPosition(0) != null }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { BookRoutes.reports(AppTestRunner.serverPort()).any { it["book_id"] == "b_tidewatch" } }
        // the form sent, the server's answer shows, and its Go Back closes the report
        waitFor { top(feed) is ButtonHost && top(feed)!!.view != null }
        val form = (top(feed) as ButtonHost).binding
        assertEquals(listOf("Tell us about the issue*", "Describe the issue in at least 20 characters", "How can we contact you?", "Submit"),
            listOf(form.tvAboutReport.text, form.descriptionEditText.hint, form.tvContactReport.text, form.reasonLabel.text).map { it.toString() })
        form.descriptionEditText.setText("The third paragraph repeats the second one word for word.")
        form.phoneEditText.setText("9812345670")
        form.emailEditText.setText("asha@example.com")
        form.reasonLabel.performClick()
        val answer = { feed.supportFragmentManager.fragments.filterIsInstance<ReportStatusDialog>().firstOrNull()?.view }
        waitFor { texts(answer()).any { it.startsWith("Thank you") } }
        BookPage.tap(answer()!!, "Go Back")
        waitFor { top(feed) is BookDetailFragment }
        openAllReviews(page.requireView(), "Salt on every page")
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theAppLeftOnABooksRatingSavesItsState() {
        // this book has a Telegram group: the book that the rating screen keeps carries its details
        BookPage.openFromHome(feed, "The Lantern Keeper's Daughter").requireView().findViewById<View>(R.id.full_rating_opener).performClick()
        waitFor { top(feed) is RatingFragment && top(feed)!!.view != null }
        // the app goes to the background: its saved state goes to the system in a Parcel
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(feed, it) }
        Parcel.obtain().apply { writeBundle(state); recycle() }
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun backFromABooksReviewsTheHomeShowsItsCardsAndAnotherBookOpens() {
        StandInServer.call("u_author01", "POST", "social/comment.create", "{\"book_id\":\"b_tidewatch\",\"comment\":\"The ledger's last page\",\"user_rating\":5}")
        // the home's feed cache (ExploreViewModel.liveDataMap) keys weakly: its keys are held as the pages are made, so a GC cannot drop it
        val cache = ExploreViewModel::class.java.getDeclaredField("liveDataMap").apply { isAccessible = true }.get(ViewModelProvider(feed)[ExploreViewModel::class.java]) as Map<*, *>
        val held = HashSet<Any?>()
        feed.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) { held.addAll(cache.keys) }
        }, true)
        // twice: the first way back makes the home's pages again, which the second way back brings back from the held cache
        repeat(2) {
            openAllReviews(BookPage.openFromHome(feed).requireView(), "The ledger's last page")
            feed.onBackPressedDispatcher.onBackPressed()
            waitFor { top(feed) is BookDetailFragment }
            feed.onBackPressedDispatcher.onBackPressed()
            waitFor { top(feed) is ExploreFragment }
        }
        assertEquals("b_emberwing", BookPage.openFromHome(feed, "Emberwing").bookId)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun theFirstReviewLiesOnAPhonesScreen() {
        StandInServer.call("u_author01", "POST", "social/comment.create", "{\"book_id\":\"b_tidewatch\",\"comment\":\"Kept me up past the last tide table\",\"user_rating\":4}")
        openAllReviews(BookPage.openFromHome(feed).requireView(), "Read all Reviews")
        val list = { top(feed)?.view?.findViewById<RecyclerView>(R.id.show_detail_rv) }
        waitFor { list()?.findViewHolderForAdapterPosition(0) != null }
        // the cover and the empty pull-to-refresh layout above the list took the screen's height, and the
        // empty picture and voice note boxes beside their hidden containers made the row itself too tall
        val review = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        val bottom = IntArray(2).also { review.getLocationOnScreen(it) }[1] + review.height
        assertTrue("$bottom", bottom <= feed.window.decorView.height)
    }

    @Test
    fun theRangeSheetSplitsTheChaptersIntoBlocksOfTwenty() {
        val sheet = EpisodeRangeSheet.newInstance(0, 45)
        sheet.setListener { }
        sheet.show(feed.supportFragmentManager, "episode_range")
        shadowOf(Looper.getMainLooper()).idle()
        val ranges = texts(sheet.requireView()).filter { it.contains(" - ") }
        assertEquals(listOf("1 - 20", "21 - 40", "41 - 45"), ranges)
    }

    @Test
    fun aBookAddedToTheLibraryIsInMyListAndLeavesItWhenRemoved() {
        val actions = ViewModelProvider(feed)[ExploreViewModel::class.java]
        actions.postBookIdAction(null, "b_emberwing", 3, "test", null, "book", null)
        waitFor { "b_emberwing" in readersList() }
        feed.bottomNavigation.selectedItemId = R.id.navigation_listening
        val library = ViewModelProvider(feed)[LibraryViewModel::class.java]
        library.setLibraryTab(LibraryTab.MyList)
        library.loadBannerAd()
        waitFor { "b_emberwing" in libraryBooks() }

        actions.postBookIdAction(null, "b_emberwing", 7, "test", null, "book", null)
        waitFor { "b_emberwing" !in readersList() }
        library.loadBannerAd()
        waitFor { "b_emberwing" !in libraryBooks() }
    }

    @Test
    fun anotherUsersLibraryListsTheBooksTheyAdded() {
        ViewModelProvider(feed)[ExploreViewModel::class.java]
            .postBookIdAction(null, "b_monsoon", 3, "test", null, "book", null)
        // the action goes out as whoever is signed in when its work runs
        waitFor { "b_monsoon" in readersList() }
        CommonLib.saveUserSession(UserModel().apply { uid = "u_author01"; type = "email" })
        EventBus.getDefault().post(OpenOtherLibraryFragment(UserModel().apply { uid = "u_reader01"; fullName = "Asha Verma" }))
        // the home, on top until the library opens, lists the book too (Popular Now)
        waitFor { top(feed) is UserBooksFragment && shown("Letters in the Monsoon") }
        // the mini player's change, as the bus hands it to the screen
        (top(feed) as UserBooksFragment).onMiniPlayerCrossedEvent(MiniPlayerCrossedEvent())
        // a profile opened over it (it replaces the library's view), then Back
        EventBus.getDefault().post(LabelledValueDetails("u_author02", null, "test"))
        waitFor { top(feed) !is UserBooksFragment }
        feed.onBackPressedDispatcher.onBackPressed()
        waitFor { top(feed) is UserBooksFragment && shown("Letters in the Monsoon") }
    }

    @Test
    fun theDownloadSettingsRowsToggleTheirPreferences() {
        val before = CommonLib.isDownloadOverMobileData
        feed.supportFragmentManager.beginTransaction().replace(R.id.container, DownloadsFragment.newInstance()).commitNow()
        top(feed)!!.requireView().findViewById<View>(R.id.only_wifi_prefs).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!before, CommonLib.isDownloadOverMobileData)
    }

    @Test
    fun aSearchFindsTheBooksWhoseTitleOrAuthorMatches() {
        val query = QueryAutoSuggestSearchModel("kabir", 0.0)
        EventBus.getDefault().post(AutoSuggestSearchEvent(query, "type", "No", TopSourceModel(), "novels"))
        waitFor { top(feed) is SearchFragment && shown("The Lantern Keeper's Daughter") }
        assertFalse(shown("Emberwing"))
        // one Back (the activity's, as the system's key gives it) leaves the results
        feed.onBackPressed()
        waitFor { top(feed) !is SearchFragment }
    }

    @Test
    fun typingInTheSearchBoxSuggestsTheAuthorsTheServerHolds() {
        StandInServer.call("u_author02", "POST", "user_api/user.update", "{\"fullname\":\"Tara Quillfeather\"}")
        feed.bottomNavigation.selectedItemId = R.id.navigation_search
        waitFor { top(feed)?.view?.findViewById<View>(R.id.search_container) != null }
        top(feed)!!.requireView().findViewById<View>(R.id.search_container).performClick()
        waitFor { top(feed) is QuerySearchFragment && top(feed)!!.view != null }
        val box = top(feed)!!.requireView().findViewById<EditText>(R.id.search_box)
        box.setText("quill")
        waitFor { shown("Tara Quillfeather") }
        // a query typed again suggests its own results, not the last query's
        box.setText("kabir")
        waitFor { shown("Kabir Sen") }
        box.setText("quill")
        waitFor { shown("Tara Quillfeather") && !shown("Kabir Sen") }
    }

    @Test
    fun twoQuickTapsOnTheSearchBoxsBackLeaveOnlyTheSearchBox() {
        feed.bottomNavigation.selectedItemId = R.id.navigation_search
        waitFor { top(feed)?.view?.findViewById<View>(R.id.search_container) != null }
        top(feed)!!.requireView().findViewById<View>(R.id.search_container).performClick()
        waitFor { top(feed) is QuerySearchFragment && top(feed)!!.view != null }
        val back = top(feed)!!.requireView().findViewById<View>(R.id.back_button)
        back.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        back.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("top: ${top(feed)}", top(feed) is SearchDiscoveryFragment)
        assertEquals(R.id.navigation_search, feed.bottomNavigation.selectedItemId)
    }

    @Test
    fun theLibraryListsFooterAndLoaderComeAndGoAsTheListPages() {
        // no screen builds the library list's adapter today: it is set up as MyLibraryFragment sets it up
        val book = Gson().fromJson("{\"book_id\":\"b_emberwing\",\"book_title\":\"Emberwing\"}", BookModel::class.java)
        val list = RecyclerView(feed).apply { layoutManager = LinearLayoutManager(feed) }
        feed.addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val adapter = LibraryAdapter(feed, arrayListOf(BaseEntity("book", book, "")), ViewModelProvider(feed)[SearchViewModel::class.java], listOf<Any>(),
            "", ViewModelProvider(feed)[ExploreViewModel::class.java], 1, RadioLyApplication.instance.analyticsTracker, false, TopSourceModel())
        list.adapter = adapter
        // a page asked for and come, then the next asked for with the footer shown, then come
        for (step in listOf({ adapter.setLoading(true) }, { adapter.setLoading(false); adapter.setLoading(false); adapter.setShowFooter(true) },
                { adapter.setLoading(true) }, { adapter.setLoading(false) }, { adapter.setShowFooter(false) })) {
            step()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(adapter.itemCount, list.childCount)
        }
    }

    @Test
    fun theLibrarysShowRowsWatchOnlyTheShowsTheyHold() {
        // the list set up as theLibraryListsFooterAndLoaderComeAndGoAsTheListPages sets it up, with two shows none of which is stored
        val shows = arrayListOf(BaseEntity("show", StoryModel("Night Radio", "s_night", null), ""), BaseEntity("show", StoryModel("Morning Tales", "s_morning", null), ""))
        val list = RecyclerView(feed).apply { layoutManager = LinearLayoutManager(feed) }
        feed.addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.adapter = LibraryAdapter(feed, shows, ViewModelProvider(feed)[SearchViewModel::class.java], listOf<Any>(),
            "", ViewModelProvider(feed)[ExploreViewModel::class.java], 1, RadioLyApplication.instance.analyticsTracker, false, TopSourceModel())
        Screens.run(500)
        assertEquals(listOf("Night Radio", "Morning Tales"), texts(list).filter { it in listOf("Night Radio", "Morning Tales") })
        // the rows drawn again (as a page come or a book removed redraws them) watch no more than they did
        val watchers = (feed.lifecycle as LifecycleRegistry).observerCount
        repeat(3) { list.adapter!!.notifyDataSetChanged(); Screens.run(500) }
        assertEquals(watchers, (feed.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun aBookTakingAFreeBooksRowDoesNotShowItsFreeTag() {
        // the list set up as theLibraryListsFooterAndLoaderComeAndGoAsTheListPages sets it up: a free book, then one that is not
        val free = Gson().fromJson("{\"book_id\":\"b_emberwing\",\"book_title\":\"Emberwing\",\"free_novel_icon_url\":\"https://example.com/free.png\"}", BookModel::class.java)
        val paid = Gson().fromJson("{\"book_id\":\"b_monsoon\",\"book_title\":\"Letters in the Monsoon\"}", BookModel::class.java)
        val books = arrayListOf(BaseEntity("book", free, ""), BaseEntity("book", paid, ""))
        val list = RecyclerView(feed).apply { layoutManager = LinearLayoutManager(feed) }
        feed.addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.adapter = LibraryAdapter(feed, books, ViewModelProvider(feed)[SearchViewModel::class.java], listOf<Any>(),
            "", ViewModelProvider(feed)[ExploreViewModel::class.java], 1, RadioLyApplication.instance.analyticsTracker, false, TopSourceModel())
        Screens.run(300)
        // the free book leaves the library (as MyLibraryFragment.handleEntityDeleted drops it) and the other takes its row
        books.removeAt(0)
        list.adapter!!.notifyDataSetChanged()
        Screens.run(300)
        val row = list.getChildAt(0)
        assertEquals(listOf("Letters in the Monsoon"), texts(row).filter { it.startsWith("Letters") })
        assertEquals(View.GONE, row.findViewById<View>(R.id.vip_tag).visibility)
    }

    @Test
    fun theLibraryMenuComesBackWhenTheAppIsMadeAgain() {
        feed.bottomNavigation.selectedItemId = R.id.navigation_listening
        waitFor { BookPage.tapCompose(feed.window.decorView, "Menu") }
        waitFor { feed.supportFragmentManager.findFragmentByTag("library_menu") != null }
        // the app, in the background, is made again from its saved state
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(feed, it) }
        val again = Robolectric.buildActivity(FeedActivity::class.java, feed.intent).setup(state).get()
        assertTrue(again.supportFragmentManager.findFragmentByTag("library_menu") is LibraryMenuDialog)
    }

    @Test
    fun anEmptyQueryShowsTheRecentSearchesStateAndAsksTheServerNothing() {
        feed.supportFragmentManager.beginTransaction().replace(R.id.container, QuerySearchFragment.newInstance(0)).commitNow()
        val view = top(feed)!!.requireView()
        view.findViewById<EditText>(R.id.search_box).setText("")
        // the box's focus waits 250 ms before its search, and the search waits 400 ms more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, view.findViewById<View>(R.id.query_search).visibility)
        assertTrue(view.findViewById<View>(R.id.empty_recent_search).visibility == View.VISIBLE ||
                view.findViewById<View>(R.id.recent_search_history_fill).visibility == View.VISIBLE)
    }
}
