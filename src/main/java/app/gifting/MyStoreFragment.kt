/*
 * Shows the coin store either as a full store tab or as a recharge pop-up, chosen by the
 * isRecharge flag in the parcelable extras that onPostCreate reads. The base fragment drives setup
 * in stages: injection in onPreCreate, trace start once the binding exists, extras parsing, flow
 * collection, and finally the header, the recycler and the first store refresh on the first view.
 * Two view-model flows feed the UI: the referral flow updates the balance label and the store flow
 * fills the adapter. Picking a plan logs a CTA event and hands checkout to whichever host activity
 * is present.
 */
package app.gifting

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.exceptions.MoEngageException
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.wallet.CoinsRechargeAndPaymentActivity
import com.prinelix.novel.app.wallet.model.MyStoreEvent
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.payment.model.MyStoreFragmentExtras
import app.adapters.BannerActions
import app.base.BaseFragment
import app.databinding.FragmentMyStoreBinding
import app.events.CheckoutEvent
import app.events.LoginEvent
import app.events.OpenFragmentEvent
import app.events.PlayerVisibilityEvent
import app.listener.GiftModuleBuilder
import app.listener.WalletListener
import app.nudge.LifecycleFlowCollector
import app.rewardedads.WalletViewModel
import app.share.getParcelableCompat
import app.share.hide
import app.share.show
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus

class MyStoreFragment : BaseFragment<FragmentMyStoreBinding, WalletViewModel>(), WalletListener,
    BannerActions.Listener {

    /**
     * The flag lives in the companion, so every instance shares it, and this class never sets it
     * back to false; once any store screen has stopped, later instances skip the toast too.
     */
    companion object {
        // Set once a store screen stops or its view is destroyed; the page source toast is only shown before that
        private var stopped = false
    }


    /**
     * Assigned only in onPostCreate when the arguments hold a request; onAfterViewCreated,
     * onFirstViewCreated and onDestroyView check isInitialized before reading it.
     */
    private lateinit var extras: MyStoreFragmentExtras
    /**
     * Injected in onPreCreate, before any callback here logs an event.
     */
    lateinit var firebaseEventUseCase: AnalyticsTracker
    /**
     * Created in setupRecycler and filled with the plan list by the store flow.
     */
    private lateinit var adapter: GiftModuleBuilder
    /**
     * Started when the binding is ready and stopped in onResume, so it spans the time until the
     * screen is shown.
     */
    private var trace: Trace? = null

    override fun getViewModelClass(): Class<WalletViewModel>? = WalletViewModel::class.java

    /**
     * Wrapping the context in AppTheme styles the inflated layout with that theme, whatever theme
     * the host activity has.
     */
    override fun createBinding(): FragmentMyStoreBinding {
        return FragmentMyStoreBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.AppTheme
                )
            )
        )
    }

    override fun onPreCreate() {
        super.onPreCreate()
        RadioLyApplication.instance.appComponent
            .inject(this)
    }

    override fun onBindingReady() {
        startTrace()

    }

    override fun onPostCreate() {
        super.onPostCreate()
        val args = requireArguments()
        val parsed = args.getParcelableCompat(
            "arg_request",
            MyStoreFragmentExtras::class.java
        )
        if (parsed != null) {
            extras = parsed
        } else {
            // Without a request the screen cannot choose between store and recharge mode, so it
            // leaves through back handling; extras stays uninitialized and the later guards return
            // early.
            requireActivity().onBackPressed()
        }
    }

    override fun onAfterViewCreated() {
        super.onAfterViewCreated()
        // Skips flow collection when onPostCreate found no request.
        if (!::extras.isInitialized) return
        val walletUpdates = viewModel.referralEventFlow
            .onEach { response ->
                bindWalletBalance(response)
            }
        // Collection is bound to the view lifecycle, so updates stop when the view is destroyed;
        // the work is done in onEach, which is why the block is empty.
        LifecycleFlowCollector(viewLifecycleOwner, walletUpdates) { }

        val storeEvents = viewModel.storeFlow
            .onEach { uiState ->
                when (uiState) {
                    is MyStoreEvent.PlansEvent -> {
                        // An empty plan list shows a generic toast and leaves the adapter
                        // unchanged and the progress bar visible.
                        if (uiState.viewList.isEmpty()) {
                            CommonLib.showToast("Some error occurred")
                            return@onEach
                        }
                        try {
                            // The page source toast appears only while no store screen has stopped
                            // and reward plans exist; a blank value or the literal text null is
                            // skipped. Exceptions from these calls are swallowed, so the list is
                            // still bound.
                            if (!stopped && viewModel.getHasRewardPlans()) {
                                if (viewModel.getPageSource().isNullOrBlank() == false && viewModel.getPageSource()?.trim() != "null"
                                ) {
                                    CommonLib.showToastOnMainThread(viewModel.getPageSource().toString())
                                }
                            }
                        } catch (_: Exception) {
                        }
                        // Hides the progress bar that setupHeader or loadPlans showed.
                        adapter.setItems(uiState.viewList)
                        getBinding().progressBar.hide()
                    }
                    else -> {}
                }
            }
        LifecycleFlowCollector(viewLifecycleOwner, storeEvents) {}

    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        if (!::extras.isInitialized) return

        // Recharge mode logs its own screen name and posts visibility false; onDestroyView posts
        // true to undo it.
        if (extras.isRecharge) {


            // Track coin selection modal view
            firebaseEventUseCase.trackScreenView(
                "coin_selection_modal"
            )
            EventBus.getDefault().post(PlayerVisibilityEvent(false))
        } else {

            // Track store screen view
            firebaseEventUseCase.trackScreenView(
                "my_store_tab"
            )
        }
        // The header shows the progress bar before the first refresh, and the root gets top
        // padding equal to the application height. The refresh passes the required coins, or null
        // when there are no chapter unlock params, together with the mode.
        setupHeader()
        // top padding
        getBinding().rootLayout.setPadding(0, RadioLyApplication.applicationHeight, 0, 0)

        // setup recycler
        setupRecycler()
        // fetch data with provided amount & mode
        viewModel.refreshStore(
            "",
            extras.chapterUnlockParams?.coinsRequired,
            extras.isRecharge
        )


    }


    override fun onDismiss2() {
        super.onDismiss2()
        // Posts the same event that a logged-out plan pick posts.
        EventBus.getDefault().post(OpenFragmentEvent("unknown"))
    }

    override fun onPlanSelected(plan: WalletPlan) {
        // A logged-out user gets only the open fragment event: nothing is logged and no checkout
        // starts.
        if (!CommonLib.isLoggedIn()) {
            EventBus.getDefault().post(OpenFragmentEvent("unknown"))
            return
        } else {

            val currentLocation = if (extras.isRecharge) {
                "coin_selection_pop_up"
            } else {
                "my_store_tab"
            }

            // For example, a subscription plan picked in recharge mode logs subscribe_cta with
            // location coin_selection_pop_up.
            val ctaType = if (plan.isSubscription) "subscribe_cta" else "one_time_purchase_cta"

            firebaseEventUseCase.trackCtaClick(
                eventType = ctaType, currentLocation = currentLocation,
                planId = plan.productId
            )

            // In recharge mode the pop-up leaves the back stack before checkout is handed to the
            // host.
            if (extras.isRecharge) {
                parentFragmentManager.popBackStack()
            }


        }

        // Checkout depends on the host: the feed activity starts a coin purchase, while the
        // recharge activity starts checkout with a back stack entry. Any other host does nothing.
        if (activity is FeedActivity) {
            (activity as? FeedActivity)?.startCoinPurchase(
                if (extras.isRecharge) "coin_selection_pop_up" else "my_store_tab",
                extras.sourceScreenName,
                plan,
                extras.isRecharge,
                extras.chapterUnlockParams,
                viewModel.isRewardsMode(),
                viewModel.getPreferredPg()
            )
        } else if (activity is CoinsRechargeAndPaymentActivity) {
            (activity as? CoinsRechargeAndPaymentActivity)?.startCheckout(
                if (extras.isRecharge) "coin_selection_pop_up" else "my_store_tab",
                extras.sourceScreenName,
                plan,
                extras.isRecharge,
                extras.chapterUnlockParams,
                addToBackStack = true,
                rewardsUsed = viewModel.isRewardsMode(),
                preferredPG = viewModel.getPreferredPg(),
                null
            )
        }

    }

    override fun onError(ctaText: String) {
    }

    override fun onRetry() {
        super.onRetry()
    }

    override fun onCancel() {
        super.onCancel()

    }




    override fun onEvent(cta: String?, campaignName: String?) {
        // A banner tap posts a checkout event carrying the CTA and logs two analytics events. The
        // second passes index -1, so no index is sent, and a null campaign falls back to a default
        // string.
        EventBus.getDefault().post(CheckoutEvent(cta))
        firebaseEventUseCase.trackBannerClick(
            campaignName,
            "my_store"
        )
        trackBannerClick(
            "my_store_tab_banner",
            campaignName ?: getString(R.string.default_campaign_name), -1
        )
    }


    private fun setupRecycler() {

        // A fixed size lets the list skip measuring itself again when the adapter contents change.
        getBinding().itemList.setHasFixedSize(true)

        // This fragment is passed as both listeners, so callbacks from list items come back here.
        adapter = GiftModuleBuilder.create(
            walletListener = this,
            firebaseEventUseCase = firebaseEventUseCase,
            inviteListener = this
        )
        getBinding().itemList.adapter = adapter
    }

    private fun setupHeader() {
        getBinding().progressBar.show()


        // Recharge mode shows the close button and hides the balance; the store tab does the
        // reverse. onResume and bindWalletBalance can change balance visibility again later.
        if (extras.isRecharge) {
            getBinding().ivClose.show()
            getBinding().emptyText.text = getString(R.string.get_more_coins)
            getBinding().tvCurrentBalance.hide()
        } else {
            getBinding().ivClose.hide()
            getBinding().emptyText.text = getString(R.string.my_store)
            getBinding().tvCurrentBalance.show()
        }

        getBinding().ivClose.setOnClickListener {
            onBackClicked(it)
        }

        // wallet balance click
        getBinding().tvCurrentBalance.setOnClickListener {
            onWalletClicked(it)
        }
    }

    /**
     * Refetches with the same arguments as the first load; onProgress calls it after the rewards
     * mode changes.
     */
    fun loadPlans() {
        getBinding().progressBar.visibility = View.VISIBLE
        viewModel.refreshStore(
            "",
            extras.chapterUnlockParams?.coinsRequired,
            extras.isRecharge
        )
    }

    /**
     * Only a feed host opens the transactions screen; with any other host the tap just hides the
     * keyboard.
     */
    private fun onWalletClicked(it: View?) {
        CommonLib.hideKeyboard(requireActivity())
        (activity as? FeedActivity)?.onOpenAllTransactionsFragment(LoginEvent(true))
    }

    private fun onBackClicked(it: View?) {
        // The recharge activity handles back itself, while inside the feed the fragment pops its
        // own entry; any other host ignores the tap.
        when (activity) {
            is CoinsRechargeAndPaymentActivity -> {
                (activity as CoinsRechargeAndPaymentActivity).onBackPressed()
            }

            is FeedActivity -> {
                parentFragmentManager.popBackStack()

            }
        }
    }

    private fun bindWalletBalance(response: UserReferralsModel?) {
        // Only the store tab shows a balance: a null response shows 0 coins, and the label becomes
        // visible only for logged-in users. Failures in formatting or in setting the user
        // attribute go to Crashlytics.
        if (!extras.isRecharge) {
            try {
                if (CommonLib.isLoggedIn()) {
                    getBinding().tvCurrentBalance.visibility = View.VISIBLE
                }
                getBinding().tvCurrentBalance.text = String.format(
                    getString(R.string.total_coins),
                    response?.totalCoinBalance ?: 0
                )
                CommonLib.setMoEngageUserAttr(requireContext(), "wallet_balance", response)

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(MoEngageException("Exception in Wallet Balance Fetched", e))
            }
        } else {
            // INVISIBLE keeps the label's space in the layout.
            getBinding().tvCurrentBalance.visibility = View.INVISIBLE
        }
    }

    private fun startTrace() {
        trace = FirebasePerformance.getInstance().newTrace("MyStoreFragment")
        trace?.start()
    }

    fun trackBannerClick(assetType: String, campaignName: String, indexUpdated: Int) {
        val params = HashMap<String, String>()
        params.put("asset_type", assetType)
        params.put("campaign_name_updated", campaignName)
        // Any index of -1 or lower leaves out index_updated; onEvent passes -1, so only the asset
        // type and campaign are sent.
        if (indexUpdated > -1) params.put("index_updated", indexUpdated.toString())

        firebaseEventUseCase.trackMapEvent("click_updated", params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result, whatever its request or result code, refreshes the store with the original
        // amount and mode.
        viewModel.refreshStore(
            "",
            extras.chapterUnlockParams?.coinsRequired,
            extras.isRecharge
        )
    }

    override fun onResume() {
        super.onResume()
        trace?.stop()

        // On each resume the balance visibility follows login state, whatever the mode.
        if (CommonLib.isLoggedIn()) {
            getBinding().tvCurrentBalance.show()
        } else {
            getBinding().tvCurrentBalance.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::extras.isInitialized && extras.isRecharge) {
            // Balances the visibility false event posted when recharge mode opened.
            EventBus.getDefault().post(PlayerVisibilityEvent(true))
        }
        stopped = true
    }

    override fun onStop() {
        super.onStop()
        // Marks the shared flag, so the page source toast is not shown again.
        stopped = true
    }

    override fun onProgress(isChecked: Boolean, amount: Float) {
        super.onProgress(isChecked, amount)
        // Amounts of 9 or more set the rewards mode from the checkbox and reload the plans; for
        // example, 8.5 only shows the page source toast.
        if (amount >= 9f) {
            viewModel.setRewardsMode(isChecked)
            loadPlans()
        } else {
            CommonLib.showToastOnMainThread(viewModel.getPageSource().toString())
        }
    }
}
