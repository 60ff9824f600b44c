/*
 * Opens a wallet recharge sheet: a revamp sheet for premium users, or a builder-based sheet for
 * others. showWalletRechargeSheet posts ScreenOpenedEvent, then stops if there is no plan model or
 * no plans for the chosen path. Otherwise it destroys the mini player banner ad, shows the sheet,
 * gives the fragment to the caller and runs postActions, in that order. Failures are printed and
 * sent to Crashlytics. The return is Unit on normal completion and on early exits, and null only
 * when the outer catch runs.
 */
package wallet

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.model.ChapterUnlockParams
import com.prinelix.novel.model.mystore.WalletPlanModel
import com.prinelix.novel.payment.model.WalletRechargeSheetArgs
import com.prinelix.novel.payment.model.WalletRechargeSheetExtras
import app.events.ScreenOpenedEvent
import app.gifting.WalletRechargeSheet
import app.gifting.WalletRechargeSheetRevamp
import org.greenrobot.eventbus.EventBus

class WalletRechargeSheetLauncher(
    private val fragmentManager: FragmentManager
) {



    fun showWalletRechargeSheet(
        shouldCloseActivity: Boolean,
        walletPlanModel: WalletPlanModel?,
        chapterUnlockParams: ChapterUnlockParams,
        params: WalletRechargeSheetParams,
        triggeredFrom:String?,
        triggeredFromScreen:String?,
        destroyMiniPlayerBannerAd: () -> Unit,
        getWalletRechargeSheetInstance: (DialogFragment) -> Unit,
        postActions: () -> Unit,
        openSource: String?,
    ): Unit? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        try {
            // Posted before any check, so it is sent even when no sheet opens.
            EventBus.getDefault().post(ScreenOpenedEvent())
            // A null model returns Unit, not null, so callers cannot tell it apart from a shown
            // sheet.
            if (walletPlanModel == null) return Unit
            walletPlanModel?.let { walletPlans ->

                if (AppSettings.isPremiumUser) {
                    // REVAMP: Check revamp plans
                    val revampPlan = params.revampPlans.firstOrNull()?.plans?.planList
                    // The sheet shows if either the first revamp group's planList or the reward
                    // planList has entries. For example, an empty revamp list with reward plans
                    // present still opens it.
                    if (revampPlan.isNullOrEmpty() && params.revampRewardPlans?.planList.isNullOrEmpty())
                        // Leaves only the let block, so the method still reaches the final return
                        // Unit.
                        return@let



                    EventBus.getDefault().post(ScreenOpenedEvent())
                    // failures while showing the sheet are only reported, the call still completes
                    val sheetCrashlytics = FirebaseCrashlytics.getInstance()
                    // This inner catch keeps show failures away from the outer catch, so the
                    // result stays Unit.
                    try {
                        // Runs before show, so the ad is already gone if show throws.
                        destroyMiniPlayerBannerAd.invoke()
                        val showRechargeSheetFragment = WalletRechargeSheetRevamp.show(
                            WalletRechargeSheetArgs(
                                chapterUnlockParams,
                                params.revampPlans,
                                3,
                                walletPlans.preferredPg,
                                params.revampRewardPlans,
                                shouldCloseActivity,
                                triggeredFrom,
                                triggeredFromScreen,
                                openSource,
                                chapterUnlockParams.bookId
                            ), fragmentManager
                        )
                        // The caller gets the fragment before postActions runs.
                        getWalletRechargeSheetInstance.invoke(showRechargeSheetFragment)
                        postActions.invoke()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        sheetCrashlytics.recordException(e)
                    }
                } else {
                    // Skips only when both lists are empty. With only revampPlans filled, the
                    // sheet opens with an empty plans list.
                    if (params.plans.isEmpty() && params.revampPlans.isEmpty()) {
                        return@let
                    }
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    val sheetCrashlytics = FirebaseCrashlytics.getInstance()
                    try {
                        // Both lists are wrapped in new ArrayLists because the builder takes
                        // ArrayList.
                        val bundle = WalletRechargeSheetExtras.WalletRechargeSheetExtrasBuilder(
                            chapterUnlockParams,
                            ArrayList(params.plans)
                        )
                            .withPreferredPG(walletPlans.preferredPg)
                            .withRewardPlans(ArrayList(params.rewardPlans))
                            .withShouldCloseActivity(shouldCloseActivity)
                            .withSourceScreenName(openSource)
                            .build()
                        destroyMiniPlayerBannerAd.invoke()
                        val walletRechargeSheet =
                            WalletRechargeSheet.newInstance(bundle, fragmentManager, triggeredFrom)

                        getWalletRechargeSheetInstance.invoke(walletRechargeSheet)
                        postActions.invoke()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        sheetCrashlytics.recordException(e)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            crashlytics.recordException(e)
            // Only failures outside the inner try blocks reach here and produce null.
            return null
        }
        return Unit
    }
}
