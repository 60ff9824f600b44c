/*
 * Draws the unlock sheet from a WalletUiState and sends every choice back through its callbacks,
 * keeping no state of its own. The rows follow state.coinOptions in order. The marked radio and
 * the bottom button both follow state.selectedCoin, and state.missingCoins decides the shortfall
 * line and the coin button's text. A tap only reports the option; the radio and button change once
 * the caller passes a new state with that selectedCoin.
 */
package app.payment.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.coin.WalletCoin
import app.designsystem.base.NovelButton
import app.designsystem.base.VerticalSpacer
import com.prinelix.novel.model.ThresholdCoin
import novel.design.AppTheme
import uistate.WalletUiState

/**
 * The unlock sheet: the balance, one row per unlock option (coin packs of chapters, and the
 * rewarded-video option first when there is one) and the button for the selected option. A coin
 * option the balance covers unlocks; one it doesn't leads to more coins. Coins for free (a rewarded
 * video) are offered only to a sheet given the ad data ([onEarnCoins] null without it).
 */
@Composable
fun WalletUnlockSheetScreen(
    state: WalletUiState,
    onAutoRead: () -> Unit,
    onEarnCoins: (() -> Unit)?,
    onUnlockEpisodes: (WalletCoin) -> Unit,
    onOpenUnlockSheet: (ThresholdCoin?) -> Unit,
    onAdsUnlock: (Int, Boolean, Int) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.smallSpacing),
    ) {
        // An empty headerText falls back to the fixed title; any other text is shown as given.
        Text(
            text = state.headerText.ifEmpty { "Unlock chapters" },
            color = AppTheme.colors.headingText,
            fontSize = AppTheme.typography.titleSize,
            fontWeight = FontWeight.Bold,
        )
        if (state.descriptionText.isNotEmpty()) {
            Text(text = state.descriptionText, color = AppTheme.colors.textSecondary, fontSize = AppTheme.typography.medium)
        }
        Text(text = "Balance: ${state.balance} coins", color = AppTheme.colors.priceText, fontSize = AppTheme.typography.medium)
        // For a coin pack the label is the offered-episodes message, a middle dot, then the
        // discounted cost text, or the original cost text when the discounted one is null. For a
        // rewarded video it is the reward's title. The when has no else, so every WalletCoin kind
        // needs its own branch here.
        state.coinOptions.forEach { option ->
            val label = when (option) {
                is WalletCoin.Coin -> option.thresholdCoin.episodesOfferedDisplayMessage + " · " +
                    (option.thresholdCoin.discountedEpsCostDisplayInfo ?: option.thresholdCoin.originalEpsCostDisplayInfo)
                is WalletCoin.RvCoin -> option.rewardProps.title
            }
            // The whole row and its radio button report the same option, so either tap does the
            // same thing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.cardBackground, RoundedCornerShape(AppTheme.dimens.cornerRadius))
                    .clickable { onUnlockEpisodes(option) }
                    .padding(AppTheme.dimens.smallSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Compared by equals with selectedCoin; while selectedCoin is null, no radio is
                // marked.
                RadioButton(selected = option == state.selectedCoin, onClick = { onUnlockEpisodes(option) })
                Text(text = label, color = AppTheme.colors.textPrimary, fontSize = AppTheme.typography.medium)
            }
        }
        // A missingCoins of 0 or less shows no line; 15 shows "15 more coins needed".
        if (state.missingCoins > 0) {
            Text(text = "${state.missingCoins} more coins needed", color = AppTheme.colors.accent, fontSize = AppTheme.typography.small)
        }
        VerticalSpacer(AppTheme.dimens.smallSpacing)
        // Both coin-pack labels call onOpenUnlockSheet with the pack's ThresholdCoin, and only the
        // text depends on missingCoins. The video option passes its chapter count, false and its
        // video count to onAdsUnlock, in that order.
        when (val selected = state.selectedCoin) {
            is WalletCoin.Coin -> NovelButton(
                text = if (state.missingCoins > 0) "Get more coins" else "Unlock now",
                onClick = { onOpenUnlockSheet(selected.thresholdCoin) },
            )
            is WalletCoin.RvCoin -> NovelButton(
                text = "Watch ${selected.rewardProps.totalVideosToWatched} videos",
                onClick = {
                    onAdsUnlock(selected.rewardProps.totalRewardedChapters, false, selected.rewardProps.totalVideosToWatched)
                },
            )
            // With nothing selected, no button is drawn.
            null -> Unit
        }
        if (onEarnCoins != null) TextButton(onClick = onEarnCoins, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Earn coins for free", color = AppTheme.colors.accent)
        }
    }
}
