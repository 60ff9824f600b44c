/*
 * Renders a coin purchase sheet: a centered title, then the wallet balance with a toggle for
 * spending it (only when the balance is high enough), then a list of plan groups and a see-more
 * button. A remembered WalletRechargeSheetState built from the sheet arguments supplies the groups
 * to show and holds the toggle. The toggle's current value is passed along with every plan click
 * and with the see-more click. populatePlanList adds a header item from renderPlanHeader for each
 * group, followed by one card per plan.
 */
package app.payment.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.NovelLazyColumn
import app.designsystem.base.PlainNovelText
import app.payment.components.ConsumeWalletMoney
import app.payment.components.CoinsPack
import app.payment.components.SpecialOffers
import app.payment.components.WalletMoneyScreen
import app.wallet.WalletRechargeSheetState
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.model.mystore.MyStorePlans
import com.prinelix.novel.payment.model.WalletRechargeSheetArgs
import com.prinelix.novel.resources.R
import designsystem.components.SeeMoreButton
import novel.design.AppTheme

@Composable
fun WalletRechargeSheetScreen(
    modifier: Modifier = Modifier,
    walletBalance: Float,
    walletMoneyLabel: String?,
    extras: WalletRechargeSheetArgs,
    onPlanClicked: (WalletPlan, Boolean) -> Unit,
    onSeeMorePlanClick: (Boolean) -> Unit,
) {
    // Delegated with by, so sheetState is read from the remembered state holder; both the toggle
    // and the displayed plans come from it.
    val sheetState by WalletRechargeSheetState.rememberWalletRechargeSheetState(extras)

    Column(
        modifier = modifier
            .background(AppTheme.colors.background)
            .padding(AppTheme.dimens.screenPadding),
        verticalArrangement = Arrangement.Top
    ) {
        PlainNovelText(
            text = "Get coins",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = AppTheme.colors.text,
                fontSize = AppTheme.typography.titleSize,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.lineHeight
            )
        )

        VerticalSpacer(AppTheme.dimens.spacingLarge)

        // The wallet money section is only shown for balances above 9
        if (walletBalance > 9.0f) {
            WalletMoneyScreen(
                modifier = Modifier.fillMaxWidth(),
                walletMoney = walletMoneyLabel.orEmpty(),
            )

            VerticalSpacer(AppTheme.dimens.screenPadding)

            // The toggle does not keep its own state: it reads unlockSelectedState and writes
            // changes back through setUnlockSelected.
            ConsumeWalletMoney(
                consumeWalletMoney = sheetState.unlockSelectedState,
                useWalletMoney = { sheetState.setUnlockSelected(it) },
            )

            VerticalSpacer(AppTheme.dimens.spacingLarge)
        }

        // User scrolling is turned off, so this list does not respond to drag gestures.
        NovelLazyColumn(userScrollEnabled = false) {
            populatePlanList(
                sheetState = sheetState,
                onPlanClicked = onPlanClicked,
            )
        }

        // The toggle value is read when the button is tapped, so the callback gets the choice that
        // is current at that moment.
        SeeMoreButton(
            onClick = { onSeeMorePlanClick(sheetState.unlockSelectedState.value) },
            title = "See more plans"
        )
    }
}

private fun LazyListScope.populatePlanList(
    sheetState: WalletRechargeSheetState,
    onPlanClicked: (WalletPlan, Boolean) -> Unit,
) {
    // Each group adds one header item plus one item per plan, so two groups of three plans give
    // eight items, in the order getDisplayedPlans returns them.
    sheetState.getDisplayedPlans().forEach { plans ->
        item { renderPlanHeader(plans) }

        val planList = plans.plans.planList
        // With no key, items are identified by their position in the list.
        items(
            count = planList.size,
            key = null
        ) { planIndex ->
            val planItem = planList[planIndex]
            // OfferPlans groups render each plan as a SpecialOffers card and StorePlans groups as
            // a CoinsPack. Both report a click the same way, reading the toggle at tap time.
            when (plans) {
                is MyStorePlans.OfferPlans -> SpecialOffers(
                    plan = planItem,
                    onClick = { onPlanClicked(planItem, sheetState.unlockSelectedState.value) }
                )
                is MyStorePlans.StorePlans -> CoinsPack(
                    plan = planItem,
                    onClick = { onPlanClicked(planItem, sheetState.unlockSelectedState.value) }
                )
            }
            // A divider and a small gap follow every plan, including the last plan of a group.
            HorizontalDivider(color = AppTheme.colors.divider)
            VerticalSpacer(AppTheme.dimens.spacingSmall)
        }
    }
}

@Composable
private fun LazyItemScope.renderPlanHeader(plans: MyStorePlans) {
    // The header shows the group's name. Unlike the sheet title, it is not centered.
    PlainNovelText(
        text = plans.plans.name,
        style = TextStyle(
            color = AppTheme.colors.text,
            fontSize = AppTheme.typography.headerSize,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.noto_regular)),
            lineHeight = AppTheme.typography.headerLineHeight
        )
    )
    VerticalSpacer(AppTheme.dimens.spacingMedium)
}
