package ads

import android.net.Uri
import android.os.Looper
import ads.streak.AdRetryPopup
import ads.streak.StreakFlowHandler
import app.ads3.BannerAdUtil
import app.events.PlaybackToggleEvent
import app.events.RewardedAdEvents
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.PendingServer
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens.waitFor
import com.prinelix.novel.ads.model.RvStreaksFlow
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.RewardedAdActivity
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.ads.model.SizeModel
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher
import com.prinelix.novel.app.mobile.ui.DailyScheduleMakerFragment
import com.prinelix.novel.app.mobile.ui.DailyScheduleUnlockFragment
import com.prinelix.novel.app.mobile.ui.TapjoyWebFragment
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.events.OpenWebViewFragmentEvent
import events.OpenDailyScheduleMakerFragmentEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import library.BookPage

/**
 * Ads and rewarded unlocks (J32-J36) as the program opens them, against the stand-in server. No ad
 * network reaches this machine: every ad fails to load, and the server grants a reward only for a
 * watch it was told of and then paid for, so the reader's balance stays as it was.
 */
@RunWith(AppTestRunner::class)
class AdsJobsTest {

    private lateinit var feed: FeedActivity
    private val events = mutableListOf<RewardedAdEvents>()

    @Subscribe
    fun on(event: RewardedAdEvents) {
        events.add(event)
    }

    @Before
    fun serve() {
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma"; accessToken = "t_reader01"; phoneNumber = "+919800000001" })
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        EventBus.getDefault().register(this)
    }

    @After
    fun reset() {
        EventBus.getDefault().unregister(this)
    }

    private fun get(path: String) = JSONObject(PendingServer.call("u_reader01", "GET", path))

    private fun balance() = get("user_api/user.get_all_referrals").getInt("total_coin_balance")

    @Test
    fun j32ARewardedVideoThatFailsToLoadEarnsNothing() {
        val before = balance()
        // The unlock offer's link to a rewarded video, opened as the app opens deep links.
        val link = get("incent_campaign/campaign/reward_video_direct_flow?show_id=b_lantern&coins_to_unlock=10")
            .getJSONObject("data").getString("click_url")
        ActionDispatcher().openBranchLink(feed, Uri.parse(link))
        val relaunch = Robolectric.buildActivity(FeedActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        waitFor { shadowOf(relaunch).peekNextStartedActivity() != null }
        val intent = shadowOf(relaunch).nextStartedActivity
        assertEquals(RewardedAdActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(RewardedAdActivity::class.java, intent).setup()
        waitFor { events.isNotEmpty() }
        assertEquals(before, balance())
    }

    @Test
    fun j33AStreakVideoThatFailsOffersARetryAndAStoppedStreakEarnsNoChapter() {
        StreakFlowHandler(feed).handleFlow(RvStreaksFlow.AdFailed)
        waitFor { feed.supportFragmentManager.fragments.any { it is AdRetryPopup } }
        get("content_api/chapters/rewarded-video-streaks?user_action=start&book_id=b_lantern&page_name=book_details")
        val stop = get("content_api/chapters/rewarded-video-streaks?user_action=stop&book_id=b_lantern&page_name=book_details")
        assertEquals(0, stop.getJSONObject("data").getInt("chapter_eligible_to_unlock"))
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun j33TheBookPagesStreakOfferStartsAStreakThatEarnsNothingWithoutAVideo() {
        val before = balance()
        val offer = "Watch 3 videos, unlock 1 chapter"
        val page = BookPage.openFromHome(feed).requireView()
        waitFor { BookPage.tapCompose(page, offer) }
        val sheet = { top(feed)!!.childFragmentManager.findFragmentByTag("WalletUnlockSheet")?.view }
        waitFor { sheet() != null && BookPage.tapCompose(sheet()!!, offer) }
        waitFor { BookPage.tapCompose(sheet()!!, "Watch 3 videos") }
        // the streak runs on the server: its next video can be asked for
        waitFor { runCatching { get("content_api/chapters/rewarded-video-streaks?user_action=continue&page_name=book_details") }.isSuccess }
        assertEquals(before, balance())
    }

    @Test
    fun j34ABannerThatNoNetworkFillsNeverReportsLoaded() {
        var loaded = false
        val sizes = listOf(SizeModel(320, 50))
        BannerAdUtil(RadioLyApplication.instance.analyticsTracker, feed, feed.lifecycle)
            .loadAd(ExternalAdModel("GAM", "/6499/example/banner", sizes), AdPlacements.READER_SCREEN) { loaded = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loaded)
    }

    @Test
    fun j35TheOfferWallOpens() {
        val before = balance()
        EventBus.getDefault().post(OpenWebViewFragmentEvent("https://${PendingServer.host}/offerwall", "b1"))
        waitFor { top(feed) is TapjoyWebFragment }
        assertEquals(before, balance())
    }

    @Test
    fun j36TheDailyScheduleMakerAndTheFreeUnlockOpen() {
        EventBus.getDefault().post(OpenDailyScheduleMakerFragmentEvent(null))
        waitFor { top(feed) is DailyScheduleMakerFragment }
        EventBus.getDefault().post(PlaybackToggleEvent(true))
        waitFor { top(feed) is DailyScheduleUnlockFragment }
        // Neither book has been listened to, so the free unlock is not granted.
        assertEquals(0, get("user_api/user.is_unlocked").getInt("status"))
    }
}
