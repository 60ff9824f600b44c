/*
 * Offers coin recharge plans for unlocking chapters, as a non-draggable Compose bottom sheet
 * configured by a WalletRechargeSheetArgs parcelable stored under "arg_request". onCreate injects
 * dependencies, reads the args, creates a WalletViewModel scoped to this fragment, starts loading
 * a reward ad and sends a view-tracking call. Content collects referralsFlow to show the wallet
 * balance. A plan click or a "see more" click is routed by the host activity type: FeedActivity
 * and FolioActivity handle it themselves, and any other host starts
 * CoinsRechargeAndPaymentActivity for a result with request code 3252. Closing the sheet and
 * pressing back both follow shouldCloseActivity, which either finishes the host activity or just
 * dismisses the sheet.
 */
package app.gifting

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.wallet.CoinsRechargeAndPaymentActivity
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.payment.model.MyStoreFragmentExtras
import com.prinelix.novel.payment.model.WalletRechargeSheetArgs
import app.share.getParcelableCompat
import designsystem.components.NovelsBottomSheet
import app.util.orZero as toFloat
import app.util.formatDate as toTimestamp
import javax.inject.Inject
import app.payment.screens.WalletRechargeSheetScreen
import sheets.ComposeBottomSheet
import novel.design.AppTheme
import app.viewmodel.ViewModelFactory
import app.rewardedads.WalletViewModel

class WalletRechargeSheetRevamp : ComposeBottomSheet(false) {

    /**
     * Set in onCreate and read by every handler and by Content.
     */
    private lateinit var args: WalletRechargeSheetArgs

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory
    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker

    private lateinit var viewModel: WalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RadioLyApplication.instance.component().inject(this)

        // show() always puts the args under "arg_request"; dismiss() covers a sheet created
        // without them.
        parseArguments(arguments)?.let {
            args = it
        } ?: run {
            dismiss()
        }

        // Passing this as the owner ties the view model to the sheet, so it is not shared with the
        // host activity.
        viewModel = ViewModelProvider(
            this,
            appViewModelFactory,
        )[WalletViewModel::class.java]
        viewModel.loadRewardAd()

        loadRechargeOptions()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The Material bottom-sheet container exists only once the dialog is showing, so its
        // behavior is set up here and not in onCreateDialog.
        dialog.setOnShowListener {
            setupBottomSheet(dialog, it)
        }
        return dialog
    }

    @Composable
    override fun Content() {
        // collectAsState recomposes the screen on each emission; a null state passes null to
        // toFloat and gives an empty label.
        val referralsState by viewModel.referralsFlow.collectAsState()

        NovelsBottomSheet(
            onDismiss = {
                closeSheet()
            },
            content = {
                WalletRechargeSheetScreen(
                    walletBalance = referralsState?.amount.toFloat(),
                    walletMoneyLabel = referralsState?.rewardBalance ?: "",
                    extras = args,
                    onPlanClicked = ::onPlanClicked,
                    onSeeMorePlanClick = ::onSeeMorePlanClick
                )
            },
            backgroundColor = AppTheme.colors.background
        )
    }

    private fun closeSheet() {
        // When true, the whole host activity is finished, not only the sheet; onBackPressed
        // applies the same rule.
        if (args.shouldCloseActivity) {
            activity?.finish()
            return
        }
        dismiss()
    }

    /**
     * A null novelId is sent as an empty string.
     */
    private fun loadRechargeOptions() =
        viewModel.trackRechargeSheetNovelView(args.paywallName, args.paywallScreenName, args.novelId ?: "")

    private fun setupBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        // R is the Material library's R here, so design_bottom_sheet is the dialog's sheet
        // container; making it transparent lets the composable's own background show.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With dragging turned off, the sheet cannot be swiped down and stays fully expanded.
        behavior.isDraggable = false
    }

    private fun onPlanClicked(plan: WalletPlan, isRewardWalletUsed: Boolean) {
        // The click event records the chosen plan's productId, both as the action and as the
        // tracked package.
        val params = mapOf(
            "source_screen_name" to args.paywallName,
            "timestamp" to toTimestamp(System.currentTimeMillis()),
            "novel_id" to args.chapterUnlockParams.bookId,
            "chapter_id" to args.chapterUnlockParams.entityId,
            "module_name" to "get_more_coin_half_card",
            "screen_name" to "unlock_episode_screen",
            "action" to plan.productId
        )
        firebaseEventUseCase.trackViewClickWithPackage(
            "one_time_purchase_cta",
            "coin_selection_modal",
            plan.productId,
            params
        )

        // The FeedActivity branch dismisses the sheet before the purchase starts; the
        // FolioActivity branch leaves it open.
        if (activity is FeedActivity) {
            dismiss()
            (activity as? FeedActivity)?.startCoinPurchase(
                "coin_selection_modal",
                args.sourceScreenName,
                plan,
                true,
                args.chapterUnlockParams,
                isRewardWalletUsed,
                args.preferredPG
            )
        } else if (activity is FolioActivity) {
            (activity as? FolioActivity)?.openPaymentForPlan(
                "coin_selection_modal",
                args.sourceScreenName,
                plan,
                true,
                args.chapterUnlockParams,
                isRewardWalletUsed,
                args.preferredPG
            )
        } else {
            // INTENT_TYPE 1 sends a single plan for purchase. Calling the activity's
            // startActivityForResult delivers the result to the host activity's onActivityResult,
            // not to this fragment. The sheet stays open on this path.
            val intent = Intent(activity, CoinsRechargeAndPaymentActivity::class.java)
            intent.putExtra("INTENT_TYPE", 1)
            intent.putExtra("moduleName", "coin_selection_modal")
            intent.putExtra("plan", plan)
            intent.putExtra("isRechargedFromUnlock", true)
            intent.putExtra("bookIdToUnlock", args.chapterUnlockParams.bookId)
            intent.putExtra("episodeCountToUnlock", args.chapterUnlockParams.chapterCountToUnlock)
            intent.putExtra("entityId", args.chapterUnlockParams.entityId)
            intent.putExtra("entityType", args.chapterUnlockParams.entityType)
            intent.putExtra("rewardsUsed", isRewardWalletUsed)
            intent.putExtra("preferredPG", args.preferredPG)
            intent.putExtra("source_screen_name", args.paywallName)
            activity?.startActivityForResult(intent, 3252)

        }
    }

    private fun onSeeMorePlanClick(isRewardWalletUsed: Boolean) {
        val paywallName = args.paywallName
        val chapterUnlockParams = args.chapterUnlockParams
        viewModel.trackRechargeSheetChapterView(paywallName, chapterUnlockParams.bookId, chapterUnlockParams.entityId)

        if (activity is FeedActivity) {
            dismiss()
            // FeedActivity opens its store in recharge mode with the unlock params, after the
            // sheet is dismissed.
            val module = MyStoreFragmentExtras.MyStoreFragmentExtrasBuilder().withRecharge(true).withChapterUnlockParams(args.chapterUnlockParams)
                .withRewardsUsed(isRewardWalletUsed).build()
            (activity as? FeedActivity)?.openMyStore(module)
        } else {
            // INTENT_TYPE 2 opens the plan list, not a single plan: it sends isRecharge and
            // storyIdToUnlock taken from chapterId, and no plan extra.
            val intent = Intent(activity, CoinsRechargeAndPaymentActivity::class.java)
            intent.putExtra("INTENT_TYPE", 2)
            intent.putExtra("isRecharge", true)
            intent.putExtra("bookIdToUnlock", args.chapterUnlockParams.bookId)
            intent.putExtra("episodeCountToUnlock", args.chapterUnlockParams.chapterCountToUnlock)
            intent.putExtra("storyIdToUnlock", args.chapterUnlockParams.chapterId)
            intent.putExtra("entityId", args.chapterUnlockParams.entityId)
            intent.putExtra("entityType", args.chapterUnlockParams.entityType)
            intent.putExtra("source_screen_name", args.paywallName)
            activity?.startActivityForResult(intent, 3252)
        }
    }

    companion object {
        /**
         * Returns null when the bundle is null or has no parcelable under "arg_request".
         */
        private fun parseArguments(arguments: Bundle?): WalletRechargeSheetArgs? =
            arguments?.getParcelableCompat(
                "arg_request",
                WalletRechargeSheetArgs::class.java
            )

        fun show(request: WalletRechargeSheetArgs, fm: FragmentManager): WalletRechargeSheetRevamp {
            val sheet = WalletRechargeSheetRevamp().apply {
                arguments = Bundle().apply { putParcelable("arg_request", request) }
            }

            // Only one sheet is shown at a time.
            (fm.findFragmentByTag("WalletRechargeSheetRevamp") as? WalletRechargeSheetRevamp)?.dismiss()
            sheet.show(fm, "WalletRechargeSheetRevamp")
            return sheet
        }
    }

    /**
     * Follows the same rule as closeSheet, so back and the sheet's own dismiss action end the same
     * way.
     */
    override fun onBackPressed() {
        if (args.shouldCloseActivity) {
            activity?.finish()
            return
        }

        dismiss()
    }
}
