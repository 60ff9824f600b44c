/*
 * Shows a checkbox with a fixed label asking whether wallet money should be used to buy coins,
 * followed by a spacer and a divider. The caller owns the MutableState, and each toggle writes it
 * before calling useWalletMoney.
 */
package app.payment.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import novel.design.AppTheme
import novel.design.novelTextStyle as appTextStyle

import androidx.compose.material3.Text as NovelText
import app.designsystem.base.VerticalSpacer

@Composable
fun ConsumeWalletMoney(
    modifier: Modifier = Modifier,
    consumeWalletMoney: MutableState<Boolean>,
    useWalletMoney: (use: Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The shared state is written first, so the callback reads the new checked value. Without
        // that write the box would not change, because checked is taken only from the state.
        Checkbox(
            checked = consumeWalletMoney.value,
            onCheckedChange = {
                consumeWalletMoney.value = it
                useWalletMoney(consumeWalletMoney.value)
            },
            modifier = Modifier
                .padding(
                    end = AppTheme.dimens.horizontalPadding,
                    start = AppTheme.dimens.compactPadding,
                )
                .size(AppTheme.dimens.iconSize),
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colors.accent,
            ),
        )

        NovelText(
            text = "Use your wallet money to buy coins",
            style = appTextStyle(
                fontSize = AppTheme.textSizes.labelSize,
                lineHeight = AppTheme.textSizes.mediumSize,
                color = AppTheme.colors.primaryText,
            ),
        )
    }

    // The spacer and divider come after the Row as siblings, so their layout depends on the
    // caller's container. The same modifier given to the Row is applied to the divider too.
    VerticalSpacer(AppTheme.dimens.sectionSpacing)

    HorizontalDivider(
        modifier = modifier,
        color = AppTheme.colors.divider,
    )
}
