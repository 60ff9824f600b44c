package store

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.rewardedads.WalletViewModel
import app.events.LoginEvent
import app.events.OpenPrimeReferralFragment
import app.events.OpenBookEvent
import app.gifting.GiftingSheet
import app.gifting.MyStoreFragment2
import app.gifting.WalletUnlockSheet
import app.checkout.PurchaseViewModel
import app.payment.ui.CheckoutOptionsFragment
import app.payment.ui.PocketVipFragment
import app.payment.ui.PaymentRedirectFragment
import com.prinelix.novel.FeedActivity
import library.BookPage
import com.prinelix.novel.app.ads.RewardedAdActivity
import com.prinelix.novel.R
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.StandInServer
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens.views
import com.prinelix.novel.start.Screens.waitFor
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.mobile.ui.PaymentWebFragment
import com.prinelix.novel.app.mobile.ui.ReferralFragment
import com.prinelix.novel.app.mobile.ui.TransactionHistoryFragment
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.wallet.model.GiftingModel
import com.prinelix.novel.payment.model.MyStoreFragmentExtras
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import novelserver.WalletRoutes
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
import org.robolectric.shadows.ShadowDialog

/**
 * The store, wallet and payments as FeedActivity opens them, against the stand-in server
 * (the reader Asha Verma, u_reader01, starts with 30 coins; "The Lantern Keeper's Daughter" has 2 free
 * chapters, then 10 coins a chapter; the last coin pack is 1200 + 300 coins for ₹299; VIP is a month for
 * ₹99 or a year for ₹799). No payment service stands here: an order stays unpaid.
 */
@RunWith(AppTestRunner::class)
class StoreTest {

    private lateinit var feed: FeedActivity

    @Before
    fun serve() {
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma" })
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
    }

    /** A user's balance (the reader's when none is named) as the server keeps it. */
    private fun balance(uid: String = "u_reader01") = JSONObject(StandInServer.call(uid, "GET", "user_api/user.get_all_referrals")).getInt("total_coin_balance")

    private fun store() = ViewModelProvider(feed)[WalletViewModel::class.java]

    /** The tappable row of the Compose screen on top that holds [text], the screen laid out as a frame would. */
    private fun composeRow(text: String): SemanticsNode? {
        val root = (top(feed)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return null
        root.measureAndLayoutForTest()
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config && node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        return find(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun theStoreLoadsThePlans() {
        feed.openMyStore(MyStoreFragmentExtras.MyStoreFragmentExtrasBuilder().build())
        waitFor { top(feed) is MyStoreFragment2 && !store().screenStateFlow.value.data.isNullOrEmpty() }
    }

    @Test
    fun theStoreTabShowsThePromotionAndTheVideoOfferThatTheServerHolds() {
        val promotion = JSONObject(StandInServer.call("u_reader01", "GET", "store/promotions?wallet_state=available&offer=")).getJSONObject("result")
        feed.bottomNavigation.selectedItemId = R.id.navigation_store
        waitFor { top(feed) is MyStoreFragment2 && store().campaignFlow.value?.campaignId == promotion.getString("campaign_id") }
        assertEquals(1, store().getRewardAdData()?.status)
        // The store's video offer (its answer's rv_ads_cta) shows as a card on the tab.
        val cta = JSONObject(StandInServer.call("u_reader01", "GET", "payment/coins.plans")).getJSONObject("result").getJSONObject("rv_ads_cta")
        waitFor { composeRow(cta.getString("title")) != null }
        // its tap starts the rewarded video (which no network fills here)
        composeRow(cta.getString("title"))!!.config[SemanticsActions.OnClick].action!!()
        waitFor { shadowOf(feed).nextStartedActivity?.component?.className == RewardedAdActivity::class.java.name }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aCoinPackTappedOnTheStoreTabOpensItsCheckout() {
        feed.findViewById<View>(R.id.navigation_store).performClick()
        waitFor { top(feed) is MyStoreFragment2 && composeRow("1200 coins") != null }
        composeRow("1200 coins")!!.config[SemanticsActions.OnClick].action!!()
        waitFor { top(feed) is CheckoutOptionsFragment }
        assertEquals("Purchase of 1500 Coins for ₹299", top(feed)!!.requireView().findViewById<TextView>(R.id.selected_plan_tv).text.toString())
        // Google Play finds no store here: the failure sheet says so, and its button closes it
        val checkout = top(feed)!!
        BookPage.tap(checkout.requireView(), "Google Play")
        val failed = { checkout.childFragmentManager.findFragmentByTag("PaymentFailedSheetTag")?.view }
        waitFor { failed() != null }
        assertEquals(listOf("Payment failed", "Your payment did not go through. No coins were added.", "Okay"), texts(failed()))
        failed()!!.findViewById<View>(R.id.button).performClick()
        waitFor { checkout.childFragmentManager.findFragmentByTag("PaymentFailedSheetTag") == null }
    }

    @Test
    fun aRechargeThatTheStoreLeavesUnpaidAddsNoCoins() {
        // Play Billing finds no store on this machine, so no purchase completes.
        feed.openMyStore(MyStoreFragmentExtras.MyStoreFragmentExtrasBuilder().withRecharge(true).build())
        // The store claims the reader's free coins before it shows the plans.
        waitFor { !store().screenStateFlow.value.data.isNullOrEmpty() }
        val before = balance()
        val plan = store().screenStateFlow.value.data!!.filterNotNull().first().plans.planList.first()
        feed.startCoinPurchase("coin_selection_modal", "test", plan, true, null, false, "gp")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, balance())
    }

    @Test
    fun aLockedChapterUnlocksWithCoins() {
        // The server's config (its chapter key), as the start loads it: the reader's open chapters decrypt.
        RadioLyApplication.getInstance().genericUseCase.loadLiveData()
        waitFor { RadioLyApplication.getInstance().chapterKey != null }
        // Chapters 3 to 5 are locked (each test of this class unlocks at most one): the reader
        // offers the last one's unlock sheet.
        EventBus.getDefault().post(OpenBookEvent("b_lantern", 5, "", source = "test"))
        val reader = Robolectric.buildActivity(FolioActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        waitFor { reader.supportFragmentManager.fragments.any { it is WalletUnlockSheet } }
        val sheet = reader.supportFragmentManager.fragments.first { it is WalletUnlockSheet }
        // The button takes no tap in the first 3 seconds (its debounce counts from 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // and it is tapped once the sheet has set it by the chapter's price and the balance
        waitFor { sheet.requireView().findViewById<TextView>(R.id.unlock_button).text == "Unlock and Read Now" }
        val before = balance()
        sheet.requireView().findViewById<View>(R.id.unlock_button).performClick()
        waitFor { balance() == before - 10 }
    }

    @Test
    fun upiAndNetBankingAreChosenOnTheCheckoutAndNoneOfThemPays() {
        feed.openMyStore(MyStoreFragmentExtras.MyStoreFragmentExtrasBuilder().withRecharge(true).build())
        // The store claims the reader's free coins before it shows the plans.
        waitFor { !store().screenStateFlow.value.data.isNullOrEmpty() }
        val before = balance()
        val plan = store().screenStateFlow.value.data!!.filterNotNull().first().plans.planList.first()
        feed.startCoinPurchase("coin_selection_modal", "test", plan, true, null, false, "")
        waitFor { top(feed) is CheckoutOptionsFragment && "HDFC Bank" in texts(top(feed)!!.view) }
        val checkout = top(feed)!!.requireView()
        val orders = ViewModelProvider(feed)[PurchaseViewModel::class.java]
        // UPI: the UPI ID row opens its field; an id not of a UPI id's form is refused, a well-formed one goes on
        // to Razorpay's collect request, whose page closes as it reports no payment, and Pay now takes another id.
        val vpa = checkout.findViewById<EditText>(R.id.vpa_id_edt)
        val payNow = checkout.findViewById<View>(R.id.upi_collect_pay_now_btn)
        assertFalse(vpa.isShown)
        checkout.findViewById<View>(R.id.upi_collect_toggle_view).performClick()
        vpa.setText("asha@")
        payNow.performClick()
        waitFor { vpa.error == "Invalid VPA" }
        vpa.setText("asha@upi")
        payNow.performClick()
        waitFor { checkout.findViewById<View>(R.id.razor_pay_wb).visibility == View.GONE && payNow.isEnabled }
        // Net banking: More banks lists every bank of the gateway, whose row starts the payment; the gateway's
        // form leads to the bank's page, which takes no payment here.
        (views(checkout).first { it is TextView && it.text == "More banks" }.parent as View).performClick()
        val banks = { feed.supportFragmentManager.findFragmentByTag("all_banks")?.view }
        waitFor { "ICICI Bank" in texts(banks()) }
        (views(banks()!!).first { it is TextView && it.text == "ICICI Bank" }.parent as View).performClick()
        waitFor { top(feed) is PaymentRedirectFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, JSONObject(StandInServer.call("u_reader01", "GET", "payment/get_order_status?order_id=${orders.obfuscatedProfileId}")).getInt("status"))
        assertEquals(before, balance())
        // Back, Leave: the status screen says it is processing while it checks the order, until it gives it up; then
        // it shows the failed state's words and its own buttons alone.
        feed.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.leave).performClick()
        fun shown() = views(top(feed)!!.requireView()).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }
        waitFor { "Processing your payment" in shown() }
        assertEquals(listOf("Processing your payment", "Please do not close the app"), shown())
        waitFor { "Payment failed" in shown() }
        assertEquals(listOf("Payment failed", "Retry payment", "Contact support"), shown())
    }

    @Test
    fun theVipOfferOpensForAReaderWhoIsNotSubscribed() {
        EventBus.getDefault().post(OpenPrimeReferralFragment("vip", null, "test", null, "test", null, null, false, 0, 0, 0, 0, 0))
        waitFor { top(feed) is PocketVipFragment || top(feed) is PaymentWebFragment }
    }

    @Test
    fun theVipScreenListsTheServersPlans() {
        // No setting of the first commit turns the native VIP screen on (the application's missing code set it).
        RadioLyApplication.instance.isVipFlowEnabled = true
        EventBus.getDefault().post(OpenPrimeReferralFragment("vip", null, "test", null, "test", null, null, false, 0, 0, 0, 0, 0))
        waitFor { top(feed) is PocketVipFragment && "12 Months" in texts(top(feed)!!.view) }
        assertTrue("₹99" in texts(top(feed)!!.view))
        assertFalse(JSONObject(StandInServer.call("u_reader01", "GET", "user_api/user.get_all_referrals")).getBoolean("is_subscription_active"))
    }

    @Test
    fun theHistoryListsTheVipPaymentsThatTheServerHolds() {
        // The reader has paid for no VIP plan, so the history (the Store tab's balance card tapped) opens empty, under its title.
        feed.findViewById<View>(R.id.navigation_store).performClick()
        waitFor { top(feed) is MyStoreFragment2 && composeRow("Balance") != null }
        composeRow("Balance")!!.config[SemanticsActions.OnClick].action!!()
        fun list() = top(feed)?.view?.findViewById<RecyclerView>(R.id.trans_history_rv)
        waitFor { top(feed) is TransactionHistoryFragment && list()?.adapter != null }
        assertEquals(0, list()!!.adapter!!.itemCount)
        assertEquals("Transaction History", top(feed)!!.requireView().findViewById<TextView>(R.id.toolbar_title).text.toString())
        // An order that the test's own call marks paid (no payment service pays one here) is listed, and its 1500 coins are credited.
        val order = JSONObject(StandInServer.call("u_reader01", "GET", "payment/get_pg_txn_token?plan_id=104")).getString("order_id")
        val before = balance()
        WalletRoutes.pay(AppTestRunner.serverPort(), order)
        feed.onBackPressed()
        EventBus.getDefault().post(LoginEvent(true))
        waitFor { top(feed) is TransactionHistoryFragment && list()?.adapter?.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue("1500 coins" in texts(list()!!.getChildAt(0)))
        assertEquals(before + 1500, balance())
    }

    @Test
    fun aGiftNeedsTheCoinsItCosts() {
        // Meera Iyer's sheet: no test adds to her 0 coins (the history test's paid pack credits the reader).
        val before = balance("u_author02")
        val gifts = Gson().fromJson(StandInServer.call("u_author02", "GET", "payment/get_gift_options?author_uid=u_author01"), GiftingModel::class.java)
        val sheet = GiftingSheet.newInstance(gifts, feed.supportFragmentManager, "u_author01", "", "b_lantern")
        waitFor { sheet.view != null && "100" in texts(sheet.view) }
        // The 100-coin gift is beyond her balance: the sheet asks for more coins.
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        options.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.main_layout).performClick()
        assertEquals("Get More Coins", sheet.requireView().findViewById<TextView>(R.id.button).text.toString())
        assertEquals(before, balance("u_author02"))
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun theHomeFeedsReferralCalloutOpensTheReadersReferralScreen() {
        fun callout() = top(feed)?.view?.let { views(it) }.orEmpty().firstOrNull { it.id == R.id.referral_callout }
        waitFor { callout() != null }
        callout()!!.performClick()
        waitFor { top(feed) is ReferralFragment }
        assertTrue((top(feed) as ReferralFragment).binding.webView.url!!.endsWith("/uid/u_reader01"))
    }

    @Test
    @Config(qualifiers = "w1200dp-h4000dp")
    fun aBannerShareLeftBeforeItsPictureArrivesStillShares() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("referral_prime_share_image" to "https://${StandInServer.host}/images/lantern.png"))
        try {
            fun callout() = top(feed)?.view?.let { views(it) }.orEmpty().firstOrNull { it.id == R.id.referral_callout }
            waitFor { callout() != null }
            callout()!!.performClick()
            waitFor { top(feed) is ReferralFragment }
            // the banner share tapped, and the screen left before the banner has loaded
            (top(feed) as ReferralFragment).binding.imageOne.performClick()
            feed.onBackPressed()
            waitFor { shadowOf(feed).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("referral_prime_share_image" to ""))
        }
    }
}
