/*
 * Shows the store screen, built with Compose, that lists coin plans and offer-wall banners. Its
 * settings come from a parcelable that newInstance puts in the fragment arguments. onCreate reads
 * those settings, injects dependencies, gets a WalletViewModel scoped to the activity and an
 * OfferWallViewModel scoped to this fragment, then asks for a store refresh. onCreateView starts
 * collecting the view model streams and hosts the screen. The screen's callbacks lead to store
 * refreshes, to purchases started through whichever host activity is present, or to EventBus
 * posts. A banner click marks a refresh as pending, and the next onResume then acknowledges the
 * offer wall; a rewarded response refreshes the coins and opens a reward sheet.
 */
package app.gifting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.events.LoginEvent
import app.events.OpenFragmentEvent
import app.events.PlayerVisibilityEvent
import app.nudge.LifecycleFlowCollector
import app.rewardedads.WalletViewModel
import app.share.getParcelableCompat
import app.util.orZero as toIntOrZero
import app.viewmodel.ViewModelFactory
import app.session.SessionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.exceptions.MoEngageException
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.wallet.CoinsRechargeAndPaymentActivity
import com.prinelix.novel.app.wallet.model.MyStoreEvent
import com.prinelix.novel.model.Banner
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.model.events.OpenOfferWallCoinsRewardedSheet
import com.prinelix.novel.model.events.OpenWebViewFragmentEvent
import com.prinelix.novel.model.mystore.OfferWallAcknowledgeResponse
import com.prinelix.novel.payment.model.MyStoreFragmentExtras
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import mystore.MyStoreScreen
import novel.design.NovelsTheme
import org.greenrobot.eventbus.EventBus
import wallet.OfferWallViewModel

class MyStoreFragment2 : Fragment() {

    /**
     * Injected in onCreate through the app component, which runs before either view model is
     * created from this factory.
     */
    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    @Inject
    lateinit var useCase: AnalyticsTracker

    /**
     * Comes from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity.
     */
    private lateinit var viewModel: WalletViewModel
    private lateinit var offerWallViewModel: OfferWallViewModel
    /**
     * Assigned in onCreate from the arguments; every handler below reads the recharge flag, the
     * source screen or the unlock params from it.
     */
    private lateinit var extras: MyStoreFragmentExtras
    /**
     * True from an offer-wall banner click until the next onResume consumes it.
     */
    private var offerWallRefreshPending = false

    companion object {
        // Set once the screen is stopped or its view destroyed; suppresses the page source toast
        private var stopped: Boolean = false

        /**
         * Stores the extras under "arg_request", the same key readExtras reads back. It also
         * clears the companion flag, which is shared by every instance of this fragment.
         */
        @JvmStatic
        fun newInstance(extras: MyStoreFragmentExtras): MyStoreFragment2 {
            return MyStoreFragment2().also {
                stopped = false
                val args = bundleOf("arg_request" to extras)
                it.arguments = args
            }
        }

        /**
         * Returns null when there is no bundle or nothing usable under the key.
         */
        private fun readExtras(bundle: Bundle?): MyStoreFragmentExtras? {
            return bundle?.getParcelableCompat("arg_request", MyStoreFragmentExtras::class.java)
        }

    }

    /**
     * Loads nothing itself; it only records the balance-view event with the recharge flag, the
     * source screen and the book id.
     */
    private fun loadPlans() = with(viewModel) {
        trackMyStoreBalanceView(extras.isRecharge, extras.sourceScreenName, extras.chapterUnlockParams?.bookId)
    }

    /**
     * Each collector gets viewLifecycleOwner, so the collection is tied to the view rather than
     * the fragment. This is why the method is called from onCreateView.
     */
    private fun observeViewModel() = viewModel.run {
        // Null referral models are skipped, so trackWalletBalance only ever gets a real model.
        LifecycleFlowCollector(viewLifecycleOwner, referralEventFlow.onEach { it: UserReferralsModel? ->
            trackWalletBalance(it ?: return@onEach)
        }) {}

        LifecycleFlowCollector(viewLifecycleOwner, storeFlow.onEach { listEvent: MyStoreEvent ->
            if (listEvent is MyStoreEvent.PlansEvent) {
                // An empty plan list shows the error toast even after the screen has stopped; a
                // non-empty one is acted on only while it has not.
                if (listEvent.viewList.isEmpty()) {
                    CommonLib.showToast("Some error occurred")
                } else if (stopped) {
                    return@onEach
                } else {
                    try {
                        // The page source toast needs reward plans and a non-blank source other
                        // than the literal text "null". For example, a source of " null " is
                        // trimmed to "null" and skipped.
                        if (getHasRewardPlans() && !getPageSource().isNullOrBlank() && getPageSource()?.trim() != "null") {
                            CommonLib.showToastOnMainThread(getPageSource().toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }) {}

        // Null responses are ignored; only a real response reaches showOfferWallReward.
        offerWallViewModel.responseLiveData.observe(viewLifecycleOwner) {
            it?.let { model ->
                showOfferWallReward(model)
            }
        }
    }

    private fun onLoginClick() {
        EventBus.getDefault().post(OpenFragmentEvent("unknown"))
    }

    private fun trackWalletBalance(model: UserReferralsModel) {
        // Runs only outside recharge mode. A failure is wrapped, recorded and not rethrown, so the
        // balance stream keeps going.
        if (extras.isRecharge.not()) {
            try {
                CommonLib.setMoEngageUserAttr(
                    requireContext(),
                    "wallet_balance",
                    model
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    MoEngageException(
                        "Exception in Wallet Balance Fetched",
                        e
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val composeView = ComposeView(requireContext())
        // Observation is set up before the content, so the collectors exist from the first
        // composition.
        observeViewModel()
        // Disposes the composition when the view tree's lifecycle is destroyed, in line with the
        // view-scoped collectors.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            renderContent()
        }
        return composeView
    }

    @Composable
    private fun renderContent() {
        NovelsTheme {
            renderScreen()
        }
    }

    @Composable
    private fun renderScreen() {

        // The back button is shown only in recharge mode.
        val isRecharge = extras.isRecharge
        MyStoreScreen(
            viewModel = viewModel,
            showBackButton = isRecharge,
            onBackPress = {
                onBackNavigation()
            },
            onPlanClick = ::onPlanClicked,
            onPromoClick = {
                onUnlockClick(it)
            },
            useWalletMoney = {
                onRechargeToggled(it)
            },
            onLoginClick = ::onLoginClick,
            onOfferWallClick = ::onOfferWallClick,
            openWalletDetails = {
                onBackClick()
            },
        )
    }

    private fun onBackClick() {
        CommonLib.hideKeyboard(requireActivity())
        // The wallet's history opens only inside FeedActivity. Other hosts just get the keyboard
        // hidden.
        val feedActivity = activity as? FeedActivity
        feedActivity?.onOpenAllTransactionsFragment(LoginEvent(true))
    }

    private fun onBackNavigation() {
        // Hosts other than these two activities make the back press do nothing.
        when (activity) {
            is FeedActivity -> {
                parentFragmentManager.popBackStack()
            }

            is CoinsRechargeAndPaymentActivity -> {
                activity?.onBackPressed()
            }
        }
    }

    private fun onUnlockClick(it: String) {
        // The promo string is the first argument; every other refresh in this class passes ""
        // instead.
        viewModel.refreshStore(it, extras.chapterUnlockParams?.coinsRequired, extras.isRecharge)
    }

    private fun onRechargeToggled(it: Boolean) {
        // The mode is set before the refresh so that the refresh uses the new choice.
        viewModel.setRewardsMode(it)
        viewModel.refreshStore("", extras.chapterUnlockParams?.coinsRequired, extras.isRecharge)
    }

    private fun onPlanClicked(plan: WalletPlan) {
        // Logged-out users are sent to login, and no tracking or purchase happens.
        if (!CommonLib.isLoggedIn()) {
            onLoginClick()
            return
        }

        // For example, recharge mode gives "coin_selection_pop_up" and the normal tab gives
        // "my_store_tab"; the same pair is used for banner tracking.
        val screenName = if (extras.isRecharge) "coin_selection_pop_up" else "my_store_tab"

        viewModel.trackMyStoreEvent(
            isRecharge = extras.isRecharge,
            screen = extras.sourceScreenName,
            bookId = extras.chapterUnlockParams?.bookId,
            episodeId = extras.chapterUnlockParams?.entityId,
            isSubscribed = plan.isSubscription,
            productId = plan.productId
        )

        if (extras.isRecharge) {
            // popBackStack is asynchronous, so the activity is still reachable for the purchase
            // calls below.
            parentFragmentManager.popBackStack()
        }

        // Under any other host, only the tracking above happens.
        if (activity is FeedActivity) {
            (activity as? FeedActivity)?.startCoinPurchase(
                screenName,
                extras.sourceScreenName,
                plan,
                extras.isRecharge,
                extras.chapterUnlockParams,
                viewModel.isRewardsMode(),
                viewModel.getPreferredPg()
            )
        }
        else if (activity is CoinsRechargeAndPaymentActivity) {
            (activity as? CoinsRechargeAndPaymentActivity)?.startCheckout(
                moduleName = screenName,
                sourceScreenName = extras.sourceScreenName,
                plan = plan,
                isRechargedFromUnlock = extras.isRecharge,
                chapterUnlockParams = extras.chapterUnlockParams,
                addToBackStack = true,
                rewardsUsed = viewModel.isRewardsMode(),
                preferredPG = viewModel.getPreferredPg(),
                bookId = extras.chapterUnlockParams?.bookId,
            )
        }
    }

    private fun onOfferWallClick(banner: Banner) {
        // Returns quietly if the banner has no cta or no entity_id query parameter; a cta with
        // entity_id=42 gives "42".
        val parsedUri = banner.cta?.let(Uri::parse) ?: return
        val entityId = parsedUri.getQueryParameter("entity_id") ?: return
        // Set before the web view opens, so returning from it resumes this fragment with the
        // acknowledgement pending.
        offerWallRefreshPending = true
        offerWallViewModel.trackBannerClick(
            banner.campaignName.orEmpty(),
            if (extras.isRecharge) "coin_selection_pop_up"
            else "my_store_tab"
        )
        EventBus.getDefault().post(
            OpenWebViewFragmentEvent(
                entityId,
                banner.campaignName.orEmpty()
            )
        )
    }

    private fun showOfferWallReward(response: OfferWallAcknowledgeResponse) {
        val success = response.data

        // Only a reward count above zero leads to the coin refresh and the reward sheet; otherwise
        // the response is dropped.
        if (success?.totalCoinsRewarded.toIntOrZero() > 0) {
            refreshCoins()
            EventBus.getDefault().post(
                OpenOfferWallCoinsRewardedSheet(
                    title = success?.successMsg?.title.orEmpty(),
                    coinBalance = success?.successMsg?.currentBalance.toIntOrZero(),
                    ctaLabel = success?.successMsg?.primaryCtaText.orEmpty(),
                    totalCoinsRewarded = success?.totalCoinsRewarded.toIntOrZero(),
                )
            )
        }
    }

    /**
     * Public, and repeats the same refresh with an empty promo string and the current unlock
     * requirement.
     */
    fun refreshCoins() {
        viewModel.refreshStore("", extras.chapterUnlockParams?.coinsRequired, extras.isRecharge)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the store after any activity result, whatever the request or result code.
        viewModel.refreshStore("", extras.chapterUnlockParams?.coinsRequired, extras.isRecharge)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = readExtras(arguments)
        arg?.let {
            extras = it
        } ?: run {
            activity?.onBackPressed()
        }
        // Injection comes after the extras are read and before appViewModelFactory is first used
        // two steps later.
        RadioLyApplication.instance.appComponent.inject(this)

        viewModel =
            ViewModelProvider(requireActivity(), appViewModelFactory)[WalletViewModel::class.java]
        // The first store refresh is requested here, before the offer-wall view model exists and
        // before the view is created.
        viewModel.refreshStore("", extras.chapterUnlockParams?.coinsRequired, extras.isRecharge)
        offerWallViewModel =
            ViewModelProvider(this, appViewModelFactory)[OfferWallViewModel::class.java]
        loadPlans()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // In recharge mode the player is made visible again when this view goes away.
        if (extras.isRecharge) {
            EventBus.getDefault().post(PlayerVisibilityEvent(true))
        }
        stopped = true
    }

    override fun onResume() {
        super.onResume()
        // A session is started on every resume, not only the first.
        SessionManager.getInstance().startSession(requireContext())
        if (activity is FeedActivity)
            EventBus.getDefault().post(PlayerVisibilityEvent(true))
        // The flag is cleared before acknowledging, so each banner click leads to one
        // acknowledgement.
        if (offerWallRefreshPending) {
            offerWallRefreshPending = false
            offerWallViewModel.acknowledgeOfferWall()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only newInstance clears this flag again, so after the first stop the page source toast
        // stays off for this screen.
        stopped = true
    }
}
