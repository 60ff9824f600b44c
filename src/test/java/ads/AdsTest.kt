package ads

import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.recyclerview.widget.RecyclerView
import ads.streak.AdRetryPopup
import ads.streak.StreakFlowHandler
import app.ads3.BannerAdUtil
import app.rewardedads.RvStreakViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.OpenBookDetailFragmentEvent
import app.events.PlaybackToggleEvent
import app.explore.billboard.DailyScheduleView
import app.gifting.DialogListener
import app.gifting.WalletUnlockSheetRevamp
import app.nudge.CommonBottomSliderDialog
import app.events.RewardedAdEvents
import app.model.ListItem
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.StandInServer
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens.views
import com.prinelix.novel.start.Screens.waitFor
import com.prinelix.novel.ads.model.RvStreaksFlow
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.RewardedAdActivity
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.ads.model.SizeModel
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.mobile.adapters.WidgetListAdapter
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher
import com.prinelix.novel.app.mobile.ui.BookDetailFragment
import com.prinelix.novel.app.mobile.ui.DailyScheduleMakerFragment
import com.prinelix.novel.app.mobile.ui.DailyScheduleUnlockFragment
import com.prinelix.novel.app.mobile.ui.RatingFragment
import com.prinelix.novel.app.mobile.ui.TapjoyWebFragment
import com.prinelix.novel.app.mobile.views.ContinuousRippleView
import com.prinelix.novel.app.mobile.views.ContinuousRippleViewNonActivated
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.events.OpenWebViewFragmentEvent
import events.OpenDailyScheduleMakerFragmentEvent
import novelserver.CampaignRoutes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import library.BookPage

/**
 * Ads and rewarded unlocks as the program opens them, against the stand-in server. No ad
 * network reaches this machine: every ad fails to load, and the server grants a reward only for a
 * watch it was told of and then paid for, so the reader's balance stays as it was.
 */
@RunWith(AppTestRunner::class)
class AdsTest {

    /**
     * Built in serve; some tests reassign it after saving another session, so that a fresh
     * activity starts as that user.
     */
    private lateinit var feed: FeedActivity
    /**
     * Every RewardedAdEvents posted while this instance is registered. The failing-video test
     * waits for the list to be non-empty as its sign that the ad attempt has ended.
     */
    private val events = mutableListOf<RewardedAdEvents>()

    @Subscribe
    fun on(event: RewardedAdEvents) {
        events.add(event)
    }

    /**
     * The session is saved before the activity is built, so the feed starts signed in as the
     * reader. Bus registration follows once setup has run.
     */
    @Before
    fun serve() {
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma"; accessToken = "t_reader01"; phoneNumber = "+919800000001" })
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        EventBus.getDefault().register(this)
    }

    @After
    fun reset() {
        // Unregisters from the shared default bus so later tests' events don't reach this
        // instance's list.
        EventBus.getDefault().unregister(this)
    }

    private fun get(path: String, uid: String = "u_reader01") = JSONObject(StandInServer.call(uid, "GET", path))

    /** A user's balance (the reader's when none is named) as the server keeps it. */
    private fun balance(uid: String = "u_reader01") = get("user_api/user.get_all_referrals", uid).getInt("total_coin_balance")

    /** The rewarded ads started once one has, over 5 s more of the clock (each fails: no network fills it). */
    private fun adsStarted(): Int {
        // nextStartedActivity removes each intent it returns, so every call counts only starts
        // made since the last one. The sequence ends at the first null, and intents for other
        // activities are dropped along with it.
        fun ads() = generateSequence { shadowOf(feed).nextStartedActivity }.count { it.component?.className == RewardedAdActivity::class.java.name }
        var count = 0
        // Keeps polling until at least one rewarded ad has started.
        waitFor { count += ads(); count > 0 }
        // Fifty rounds of 100 ms on the main looper's clock give 5 s of simulated time. A second
        // start in that window, such as an automatic retry, would raise the count from 1 to 2.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20); count += ads() }
        return count
    }

    @Test
    fun aRewardedVideoThatFailsToLoadEarnsNothing() {
        // Read first so that the final check compares against the server's own figure and not
        // against a constant.
        val before = balance()
        // The unlock offer's link to a rewarded video, opened as the app opens deep links.
        val link = get("incent_campaign/campaign/reward_video_direct_flow?show_id=b_lantern&coins_to_unlock=10")
            .getJSONObject("data").getString("click_url")
        // The dispatcher handles the link by starting an activity on feed; the next line builds a
        // FeedActivity from that queued intent.
        ActionDispatcher().openBranchLink(feed, Uri.parse(link))
        val relaunch = Robolectric.buildActivity(FeedActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        // Peeking leaves the intent queued, so the next line still receives it.
        waitFor { shadowOf(relaunch).peekNextStartedActivity() != null }
        val intent = shadowOf(relaunch).nextStartedActivity
        assertEquals(RewardedAdActivity::class.java.name, intent.component?.className)
        // Setting up the ad activity starts its load; with no fill it fails, which shows up as an
        // event on the bus.
        Robolectric.buildActivity(RewardedAdActivity::class.java, intent).setup()
        waitFor { events.isNotEmpty() }
        assertEquals(before, balance())
    }

    @Test
    fun aStreakVideoThatFailsOffersARetryAndAStoppedStreakEarnsNoChapter() {
        // Scoped to feed, so this is the same instance the activity's own screens obtain.
        val streaks = ViewModelProvider(feed)[RvStreakViewModel::class.java]
        streaks.startStreak(3, 0, 1)
        // Waits for starting the streak to fill retryModal before a failure is fed in.
        waitFor { streaks.retryModal != null }
        // Hands AdFailed straight to a fresh handler over feed, as if the ad had failed.
        StreakFlowHandler(feed).handleFlow(RvStreaksFlow.AdFailed)
        waitFor { feed.supportFragmentManager.fragments.any { it is AdRetryPopup } }
        // the popup's retry starts the streak again
        val failed = streaks.streak.value
        // tapCompose reports whether the text was found and tapped, so waitFor retries until the
        // popup's button is composed.
        waitFor { BookPage.tapCompose(feed.supportFragmentManager.findFragmentByTag("AdRetryPopup")!!.requireView(), "Try again") }
        waitFor { streaks.streak.value !== failed }
        assertFalse(streaks.streak.value!!.isRvStreakCancelled)
        get("content_api/chapters/rewarded-video-streaks?user_action=start&book_id=b_lantern&page_name=book_details")
        // A stop right after a start, with no video watched, must leave zero chapters eligible.
        val stop = get("content_api/chapters/rewarded-video-streaks?user_action=stop&book_id=b_lantern&page_name=book_details")
        assertEquals(0, stop.getJSONObject("data").getInt("chapter_eligible_to_unlock"))
    }

    /**
     * The tall qualifier on this and later page tests gives the window 4000dp of height for the
     * book page to lay out in.
     */
    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theBookPagesStreakOfferStartsAStreakThatEarnsNothingWithoutAVideo() {
        val before = balance()
        // The same label appears on the page and again inside the sheet it opens, so both taps
        // below use it.
        val offer = "Watch 3 videos, unlock 1 chapter"
        val page = BookPage.openFromHome(feed).requireView()
        waitFor { BookPage.tapCompose(page, offer) }
        // Looked up again on each call, since the sheet is added some time after the tap and the
        // top fragment is read fresh each time.
        val sheet = { top(feed)!!.childFragmentManager.findFragmentByTag("WalletUnlockSheet")?.view }
        waitFor { sheet() != null && BookPage.tapCompose(sheet()!!, offer) }
        waitFor { BookPage.tapCompose(sheet()!!, "Watch 3 videos") }
        // Exactly one start over the extra 5 s, so the failed load was not followed by another ad.
        assertEquals(1, adsStarted())
        // the streak runs on the server: its next video can be asked for
        waitFor { runCatching { get("content_api/chapters/rewarded-video-streaks?user_action=continue&page_name=book_details") }.isSuccess }
        assertEquals(before, balance())
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theBookPagesUnlockSheetEarnsCoinsForFreeWithAVideo() {
        val before = balance()
        val page = BookPage.openFromHome(feed)
        // the page's ad data, kept when the page, back from its ratings, lists its chapters anew
        waitFor { page.rewardUnlockView?.rewardAdData != null }
        // Opening the full ratings pushes RatingFragment over the page. Popping it brings the page
        // back, which lists its chapters again.
        page.requireView().findViewById<View>(R.id.full_rating_opener).performClick()
        waitFor { top(feed) is RatingFragment }
        // The immediate pop runs synchronously, so the next assertion already sees the restored
        // page.
        feed.supportFragmentManager.popBackStackImmediate()
        assertNotNull(page.rewardUnlockView?.rewardAdData)
        waitFor { BookPage.tapCompose(page.requireView(), "Watch 3 videos, unlock 1 chapter") }
        val sheet = { top(feed)!!.childFragmentManager.findFragmentByTag("WalletUnlockSheet")?.view }
        // Takes the sheet's other option; it still starts one rewarded ad and leaves the balance
        // unchanged.
        waitFor { sheet() != null && BookPage.tapCompose(sheet()!!, "Earn coins for free") }
        assertEquals(1, adsStarted())
        assertEquals(before, balance())
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theBookPagesUnlockSheetClosesWhenItsCoinUnlockIsHandedOn() {
        // one feed on the bus, as on a device: @Before's would open the coin sheet too and race this one for the coins
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // a new reader, down to 8 coins (12 of their 20 given to an author), on "The Tide Map" (chapters 3 and 4 locked, 6 coins each)
        val uid = JSONObject(StandInServer.call("", "POST", "user_api/user.register", """{"email":"lena.h@example.net","password":"tide-8"}"""))
            .getJSONObject("user_info").getString("uid")
        // Drops the new reader from 20 coins to 8, so that a single 6-coin unlock leaves a balance
        // that can be checked exactly.
        StandInServer.call(uid, "POST", "wallet/author_gift", """{"author_id":"u_author02","book_id":"b_tidemap","coins_donated":12}""")
        CommonLib.saveUserSession(UserModel().apply { this.uid = uid; type = "email"; email = "lena.h@example.net" })
        // Rebuilt after the session is saved, so the new activity and its page load as the new
        // reader.
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        val page = BookPage.openFromHome(feed, "The Tide Map")
        // the streak row, before chapter 3, scrolled to
        val row = { page.rewardUnlockView!!.chapterList.indexOfFirst { it is ListItem.StreakItem } }
        waitFor { row() >= 0 }
        // Scrolls the page's pager to the streak row, so its offer is on screen for the tap below.
        page.setupPagerAt(row())
        waitFor { BookPage.tapCompose(page.requireView(), "Watch 3 videos, unlock 1 chapter") }
        // On this page the sheet sits in the page's own child fragment manager, not in the top
        // fragment's.
        val sheet = { page.childFragmentManager.findFragmentByTag("WalletUnlockSheet") }
        // Picks the coin unlock in the sheet, then confirms it on the following screen.
        waitFor { sheet()?.view != null && BookPage.tapCompose(sheet()!!.requireView(), "Unlock 1 chapter · 6 coins") }
        waitFor { BookPage.tapCompose(sheet()!!.requireView(), "Unlock now") }
        // 8 coins minus one 6-coin chapter leaves 2.
        waitFor { balance(uid) == 2 }
        // The first lambda is text added to the failure message if the wait times out.
        waitFor({ "; the streak sheet still stands: ${sheet()}" }) { sheet() == null }
        // the feed's coin sheet, which unlocked the chapter, is gone too, and the page, refreshed, has chapter 3 unlocked
        val coinSheet = { feed.supportFragmentManager.findFragmentByTag("WalletUnlockSheet") }
        // Re-read on each poll, since the page replaces its chapter list when it refreshes.
        val third = { page.rewardUnlockView!!.chapterList.firstNotNullOf { (it as? ListItem.ChapterItem)?.chapterModel?.takeIf { c -> c.naturalSequenceNumber == 3 } } }
        waitFor({ "; the coin sheet still reads: ${texts(coinSheet()?.view)}; chapter 3 locked: ${third().isLocked}" }) { coinSheet() == null && third().isLocked == false }
    }

    @Test
    fun aBannerThatNoNetworkFillsNeverReportsLoaded() {
        var loaded = false
        // A single 320×50 size for the requested banner.
        val sizes = listOf(SizeModel(320, 50))
        BannerAdUtil(RadioLyApplication.instance.analyticsTracker, feed, feed.lifecycle)
            .loadAd(ExternalAdModel("GAM", "/6499/example/banner", sizes), AdPlacements.READER_SCREEN) { loaded = true }
        // Runs the main looper's pending work so that a load callback queued there would run
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loaded)
    }

    @Test
    fun theOfferWallOpens() {
        val before = balance()
        EventBus.getDefault().post(OpenWebViewFragmentEvent("https://${StandInServer.host}/offerwall", "b1"))
        waitFor { top(feed) is TapjoyWebFragment }
        assertEquals(before, balance())
    }

    @Test
    fun anOfferThatCannotConnectHidesTheOfferWallsProgress() {
        EventBus.getDefault().post(OpenWebViewFragmentEvent("https://${StandInServer.host}/offerwall", "b1"))
        waitFor { top(feed) is TapjoyWebFragment }
        val wall = top(feed) as TapjoyWebFragment
        // the page taps an offer through its bridge, on the bridge's own thread; Tapjoy can't connect here
        Thread { wall.otherAssetProps("""{"props":{"cta":"https://offers.example/open?placement_name=offerwall"}}""") }
            .apply { start(); join() }
        // The failed connection is reported asynchronously, so the test waits for the progress bar
        // to be hidden instead of checking at once.
        waitFor { wall.getBinding().progressBar.visibility == View.GONE }
    }

    @Test
    fun theDailyScheduleMakerAndTheFreeUnlockOpen() {
        EventBus.getDefault().post(OpenDailyScheduleMakerFragmentEvent(null))
        waitFor { top(feed) is DailyScheduleMakerFragment }
        EventBus.getDefault().post(PlaybackToggleEvent(true))
        // Toggling playback while the maker is open moves on to the free-unlock screen.
        waitFor { top(feed) is DailyScheduleUnlockFragment }
        // Neither book has been listened to, so the free unlock is not granted.
        assertEquals(0, get("user_api/user.is_unlocked").getInt("status"))
    }

    /** Adds the book of that title in the schedule maker's list to the schedule. */
    private fun pick(title: String) {
        val list = top(feed)!!.requireView().findViewById<RecyclerView>(R.id.show_selection_overlay)
        // Re-reads the bound children on each call, since the RecyclerView holds only the rows it
        // has bound; it takes the first row whose texts contain the title.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it) } }
        waitFor { row() != null }
        row()!!.findViewById<View>(R.id.add_show).performClick()
    }

    /** The cards of the home's daily schedule, which stands below the other modules: the home is scrolled down to it. */
    private fun scheduleCards(home: FeedActivity): Int? {
        // Pushes every widget list down by 2000 px so the schedule module is bound. Each call
        // scrolls again, so repeated polls keep moving further down.
        views(home.window.decorView).filter { it is RecyclerView && it.adapter is WidgetListAdapter }.forEach { it.scrollBy(0, 2000) }
        // Null until a DailyScheduleView is in the hierarchy.
        return views(home.window.decorView).filterIsInstance<DailyScheduleView>().firstOrNull()?.childCount
    }

    @Test
    fun theTwoBooksPickedInTheScheduleMakerAreTheHomesDualStory() {
        // a reader with no schedule and an empty library (the maker would start with its books picked)
        CommonLib.saveUserSession(UserModel().apply { uid = "u_author02"; type = "email"; fullName = "Meera Iyer"; accessToken = "t_author02" })
        // Rebuilt so that the maker opens for the user whose session was just saved.
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        EventBus.getDefault().post(OpenDailyScheduleMakerFragmentEvent(null))
        waitFor { top(feed) is DailyScheduleMakerFragment }
        pick("Emberwing")
        pick("Letters in the Monsoon")
        // Saves the two picks as the schedule on the server.
        top(feed)!!.requireView().findViewById<View>(R.id.play_now_button).performClick()
        // Polls the server feed until it carries the schedule module, so the home built next loads
        // it.
        waitFor { "Your Daily Schedule" in StandInServer.call("u_author02", "GET", "feed/novel_feed?category=all&page_size=20") }
        val home = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        waitFor { scheduleCards(home) == 2 }
    }

    @Test
    fun theBookPagesDailyUnlockListsTheScheduledBooks() {
        for (book in listOf("b_lantern", "b_monsoon")) {
            // Subscribes both books on the server with the schedule maker's progress action, so
            // the home and the book page find a two-book schedule.
            StandInServer.call("u_reader01", "POST", "user_api/user_action.update",
                """{"entity_id":"$book","entity_type":"show","action":"subscribe","progress_action":"daily_schedule_maker"}""")
        }
        // Built after the subscriptions, so its first feed load includes the schedule.
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        waitFor { scheduleCards(feed) == 2 }
        EventBus.getDefault().post(OpenBookDetailFragmentEvent("b_lantern", moduleName = "test"))
        val timer = { (top(feed) as? BookDetailFragment)?.view?.findViewById<View>(R.id.timer_layout) }
        // isShown is true only once the timer and all its ancestors are visible and attached.
        waitFor { timer()?.isShown == true }
        timer()!!.performClick()
        // The unlock screen must name the other scheduled book as its listening task.
        waitFor { top(feed) is DailyScheduleUnlockFragment && "Listen to 5 episodes of Letters in the Monsoon" in texts(top(feed)!!.view) }
    }

    @Test
    fun theLaunchConfigsBottomSliderShowsItsOffer() {
        CampaignRoutes.launchConfig(AppTestRunner.serverPort(), "bottom_slider",
            """{"slider_name":"weekend","text":"Weekend of mysteries","cta_text":"Read now"}""")
        try {
            feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
            val slider = { feed.supportFragmentManager.findFragmentByTag("CommonPopup") as? CommonBottomSliderDialog }
            waitFor { slider()?.view != null }
            assertTrue("Weekend of mysteries" in texts(slider()!!.view) && "Read now" in texts(slider()!!.view))
        } finally {
            // Cleared even when an assertion fails, so later activities don't receive the slider.
            CampaignRoutes.launchConfig(AppTestRunner.serverPort(), "bottom_slider", null)
        }
    }

    @Test
    fun theScheduleMakersRippleStartedAgainKeepsItsSixCircles() {
        // Starting the activated ripple twice must not add circles beyond its six.
        val ripple = ContinuousRippleView(feed, null)
        ripple.startRipple(feed, Color.RED)
        ripple.startRipple(feed, Color.RED)
        assertEquals(6, ripple.childCount)
        val idle = ContinuousRippleViewNonActivated(feed, null)
        idle.startRipple(feed, Color.RED)
        // The non-activated ripple is checked against its own count after one start, not against a
        // fixed number.
        val circles = idle.childCount
        idle.startRipple(feed, Color.RED)
        assertEquals(circles, idle.childCount)
    }

    @Test
    fun theUnlockSheetClosesAfterTheScreenTurns() {
        // The controller is kept instead of the activity so that it can be recreated later.
        val home = Robolectric.buildActivity(FeedActivity::class.java).setup()
        // Resolved at each call, because recreation makes a new activity and fragment manager.
        val sheet = { home.get().supportFragmentManager.findFragmentByTag("WalletUnlockSheet") }
        // a listener as the book page's: its close dismisses the sheet
        val listener = object : DialogListener {
            override fun onAction(source: Int, seriesId: String?, position: Int, source2: String?, containerName: String?, tabIndex: String?) {}
            override fun onCancel() {}
            override fun onSelect(source: Int, position: Int?, source2: Int?) {}
            // Finds the sheet when it is called, so after recreation it dismisses the new
            // instance.
            override fun onClose() { (sheet() as? WalletUnlockSheetRevamp)?.dismiss() }
            override fun onFaq(source: BaseResponse.FaqInfo?) {}
            override fun onExitRecommendation(source: ExitRecommendationData?) {}
            override fun onDismiss() {}
        }
        WalletUnlockSheetRevamp.Companion.Args("b_lantern", "book_details", "", 1, 3, ArrayList(), null, null, "chapter", false,
            1000L, false, null, null, false, null, "book_details", false, null).show(home.get().supportFragmentManager, listener)
        waitFor { sheet()?.view != null }
        // the system makes the sheet again as the screen turns, then its close button (the first control it shows) is tapped
        home.recreate()
        waitFor { sheet()?.view != null }
        fun first(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull { first(it) }
        // The Compose root inside the restored sheet's view tree.
        val owner = views(sheet()!!.requireView()).filterIsInstance<ViewRootForTest>().first()
        // Measures and lays out first so that the semantics tree matches what is shown.
        owner.measureAndLayoutForTest()
        // The depth-first search returns the first node with a click action, checking a parent
        // before its children, and invokes that action directly instead of dispatching a touch.
        first(owner.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        waitFor { sheet() == null }
    }
}
