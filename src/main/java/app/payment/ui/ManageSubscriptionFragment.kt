/*
 * Shows the user's current plan state from a model loaded through an activity-scoped
 * LibraryViewModel, and sends the screen's buttons to cancellation, transaction history,
 * resubscription or external subscription management. onCreate takes the shared view model,
 * injects the analytics tracker and records a screen view. onViewCreated shows a spinner, posts a
 * screen-name event and starts observing fetchRewards. Every emission runs updateUi, which hides
 * the spinner and then sets labels and visibility through a chain of rule blocks, where later
 * blocks override earlier ones.
 */
package app.payment.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import app.databinding.ManageSubscriptionLayoutBinding
import app.events.ScreenNameEvent
import com.prinelix.novel.app.mobile.ui.TransactionHistoryFragment
import com.prinelix.novel.app.models.UserReferralsModel
import app.plans.PlanAdapter
import app.share.hide
import app.share.show
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.viewmodel.LibraryViewModel
import java.text.DecimalFormat
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus as c_2

class ManageSubscriptionFragment : BaseFragment<ManageSubscriptionLayoutBinding, ViewModel>() {
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    /**
     * Built once, on first use in updateUi; with the separator never forced, a whole amount prints
     * without one, e.g. 199.0 gives "199" while 1234.5 keeps its fraction.
     */
    private val decimalFormat: DecimalFormat by lazy(::createDecimalFormat)
    /**
     * Assigned in onCreate from the activity's ViewModelProvider, so it is shared with other
     * fragments of the same activity; reading it earlier throws.
     */
    lateinit var genericViewModel: LibraryViewModel

    override fun createBinding(): ManageSubscriptionLayoutBinding =
        ManageSubscriptionLayoutBinding.inflate(layoutInflater)

    /**
     * Returns no class, so the screen's state lives only in genericViewModel.
     */
    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        genericViewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        // Injection must come before the next line, because fireBaseEventUseCase is lateinit and
        // would throw if read uninitialised.
        RadioLyApplication.instance.appComponent.inject(this)
        fireBaseEventUseCase.trackScreenView("manage_subscription")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until the first model arrives and updateUi hides it.
        getBinding().genericProgressbar.show()
        c_2.getDefault().post(ScreenNameEvent("Manage Subscription"))

        // observeReferrals binds to viewLifecycleOwner, which only exists from onViewCreated on,
        // so this call cannot move into onCreate.
        observeReferrals()
        getBinding().cancelSubscriptionAction.setOnClickListener {
            openSettings(it)
        }

        getBinding().transactionHistoryAction.setOnClickListener {
            openTransactionHistory(it)
        }
    }

    private fun openTransactionHistory(view: View) {
        // Replaces whatever is in settings_container and adds the change to the back stack, so
        // Back returns here; a detached fragment does nothing.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom
            )
            ?.replace(R.id.settings_container, TransactionHistoryFragment.newInstance(true))
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun openSettings(view: View) {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom
            )
            ?.replace(R.id.settings_container, CancelSubscriptionFragment.newInstance())
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun observeReferrals() {
        // Each call registers another observer tied to the view lifecycle, which removes it when
        // the view is destroyed; a non-null value of another type would fail the cast.
        genericViewModel.fetchRewards().observe(viewLifecycleOwner, Observer { model ->
            updateUi(model as UserReferralsModel?)
        })
    }

    /**
     * With a null model only the spinner hides and the containers and actions show; no text is
     * set.
     */
    private fun updateUi(model: UserReferralsModel?) {
        val lastPlan = model?.lastPlan
        with(getBinding()) {
            genericProgressbar.hide()
            planDetailsContainer.show()
            transactionHistoryAction.show()
            cancelSubscriptionAction.show()
            // The first matching branch wins. For example, inactive, trial, validity 0: priceText
            // first gets the trial label, then the expired label, while durationText keeps
            // expireTime and cancel stays hidden.
            if (model != null) {
                if (model.isSubscriptionActive && model.isTrial) {
                    priceText.text = getString(R.string.free_trail_ends_label)
                    durationText.text = model.expireTime
                    renewContainer.hide()
                } else if (!model.isSubscriptionActive && model.isTrial) {
                    priceText.text = getString(R.string.free_trail_ends_label)
                    durationText.text = model.expireTime
                    cancelSubscriptionAction.hide()

                    if (!CommonLib.isIndiaCountry()){
                        renewContainer.show()
                    }else {
                        renewContainer.hide()
                    }

                    if (model.transactionValidity <= 0) {
                        priceText.text = getString(R.string.expired_on_label)
                        helperText.text =
                            "Hi ${CommonLib.getFirstNameOrFromFullName()},\nYour membership has been expired"
                    }
                } else if (model.isSubscriptionActive) {
                    priceText.text = getString(R.string.next_billing_date_label)
                    durationText.text = model.nextBillingDate
                    cancelSubscriptionAction.show()
                    renewContainer.hide()
                    sep1.hide()
                } else if (model.isTrial) {
                    priceText.text = getString(R.string.free_trail_ends_label)
                    durationText.text = model.expireTime
                } else {
                    if (model.transactionValidity > 0) {
                        priceText.text = getString(R.string.benefit_ends_on)
                        durationText.text = model.expireTime
                        renewContainer.show()
                        sep1.show()
                    } else {
                        helperText.text =
                            "Hi ${CommonLib.getFirstNameOrFromFullName()},\nYour membership has been expired"
                        priceText.text = getString(R.string.expired_on_label)
                        durationText.text = model.expireTime
                        renewContainer.show()
                        sep1.show()
                    }
                    cancelSubscriptionAction.hide()
                }

                // This runs after the branches, so for India it hides cancel and renew whatever
                // the branches chose.
                if (CommonLib.isIndiaCountry()) {
                    cancelSubscriptionAction.hide()
                    renewContainer.hide()
                }

                // Runs after the country check. A non-subscription plan hides cancel, renew and
                // sep1 even where a branch showed them. With validity above 0, the icon and
                // greeting follow isPremium, replacing any earlier helperText. The upgrade button
                // appears only for a non-premium plan marked gradable.
                lastPlan?.let { pl ->
                    if (!pl.isSubscription) {
                        cancelSubscriptionAction.hide()
                        renewContainer.hide()
                        sep1.hide()
                    }


                    if (model.transactionValidity > 0) {
                        if (pl.isPremium) {
                            iconImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_pocket_premium
                                )
                            )
                            helperText.text =
                                "Hi ${CommonLib.getFirstNameOrFromFullName()},\nThank you being a Pocket Premium member"
                        } else {
                            iconImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_pocket_vip
                                )
                            )
                            helperText.text =
                                "Hi ${CommonLib.getFirstNameOrFromFullName()},\nThank you being a Pocket VIP member"
                        }

                        if (!pl.isPremium && pl.isPremiumGradable) {
                            premiumUpgradeLayout.show()
                            manageButton.setOnClickListener {
                                onUpgradeClicked(it)
                            }
                        } else {
                            premiumUpgradeLayout.hide()
                        }

                    }else {
                        premiumUpgradeLayout.hide()
                    }
                }

                // Comes after the country and plan checks, so renewContainer shows again even
                // where they hid it, and the title and expiry texts are relabelled.
                if (model.latestPg == "gp") {
                    renewContainer.show()
                    titleText.text = getString(R.string.manage_sub_label)
                    expiryText.text = getString(R.string.manage)
                }

                // Only the first transaction is used. The price joins that transaction's currency
                // symbol with model.planAmount, not with an amount from the transaction. Without
                // transactions the expiry text gets no click listener.
                model.transactions?.let { transactionModels ->
                    if (transactionModels.isNotEmpty()) {
                        transactionModels[0].let { transactionModel ->
                            descriptionText.text = transactionModel.planName
                            statusText.text =
                                PlanAdapter.getCurrencySymbol(transactionModel.currency) + decimalFormat.format(
                                    model.planAmount
                                )
                            renewText.text = transactionModel.duration

                            expiryText.setOnClickListener {
                                onManageClicked(model, it)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * The store is checked first, then validity. An exhausted validity goes to the feed, and only
     * a still-valid plan asks the view model for purchases.
     */
    private fun onManageClicked(model: UserReferralsModel, it: View) {
        // Google Play subscriptions are managed in the Play Store
        if (!TextUtils.isEmpty(model.latestPg) && model.latestPg == "gp") {
            openPlayStoreSubscriptions()
        } else {
            if (model.transactionValidity <= 0) {
                openFeedForResubscribe()
            } else {
                // Each click adds a new observer for the rest of the view's life, so repeated
                // clicks can repeat the toast and reload.
                genericViewModel.fetchPurchases().observe(viewLifecycleOwner, Observer {
                    onResumeSubscriptionResult(it)
                })
            }
        }
    }

    /**
     * Every emission, whatever its value, shows the resumed toast and re-runs observeReferrals to
     * refresh the screen.
     */
    private fun onResumeSubscriptionResult(it: Boolean?) {
        CommonLib.showToast(getString(R.string.resumed_sub_label))
        observeReferrals()
    }

    private fun onUpgradeClicked(it: View) {
        openFeedForResubscribe()
    }

    private fun openFeedForResubscribe() {
        // NEW_TASK with CLEAR_TASK clears the current task, so the feed activity starts alone and
        // the host activity ends; the boolean extra travels with it.
        val intent = Intent(requireActivity(), FeedActivity::class.java)
        intent.putExtra("pocket_vip_re_subscribe", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(intent)
    }

    /**
     * If no app can handle the view intent, the exception is swallowed and the click has no
     * effect.
     */
    private fun openPlayStoreSubscriptions() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?&package=com.example.novel")
                )
            )
        } catch (_: ActivityNotFoundException) {
        }
    }

    companion object {
        private fun createDecimalFormat() = DecimalFormat().apply { isDecimalSeparatorAlwaysShown = false }

        /**
         * Takes no arguments; all data comes from the shared view model after creation.
         */
        fun newInstance() = ManageSubscriptionFragment()
    }
}
