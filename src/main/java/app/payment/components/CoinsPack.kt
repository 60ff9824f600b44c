/*
 * Renders one tappable coin-pack row from a WalletPlan: an optional offer chip, a coin icon, the
 * coin count and bonus text on the left, and a fixed-width price badge on the right. The
 * composable keeps no state of its own and redraws entirely from plan, so any change to the plan's
 * helper strings shows up on the next recomposition. The price badge compares the original and
 * chargeable values as trimmed strings to decide whether an old, struck-through price is shown.
 */
package app.payment.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.resources.R

import androidx.compose.material3.Text
import novel.design.appFontFamily as AppFontFamily
import novel.design.AppTheme

import app.designsystem.base.HorizontalSpacer
import app.designsystem.base.novelImage
import app.designsystem.base.PlainNovelText as NovelText
import app.designsystem.base.VerticalSpacer

@Composable
fun CoinsPack(
    modifier: Modifier = Modifier,
    plan: WalletPlan,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the bottom sectionSpacing gap is inside the
    // touch area and tapping it also fires onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(bottom = AppTheme.dimens.sectionSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            // The chip and the spacer after it are only emitted when offerText is non-null, so a
            // plan with no offer leaves no empty gap above the coin line.
            plan.helpers.offerText?.let { offerText ->
                NovelText(
                    text = offerText,
                    modifier = Modifier
                        .background(
                            color = if (!plan.helpers.offerText.isNullOrEmpty()) {
                                AppTheme.colors.offerBackground
                            } else {
                                AppTheme.colors.plainOfferBackground
                            },
                            shape = RoundedCornerShape(AppTheme.dimens.itemSpacing),
                        )
                        .padding(
                            horizontal = AppTheme.dimens.horizontalPadding,
                            vertical = AppTheme.dimens.compactPadding,
                        ),
                    style = TextStyle(
                        fontSize = AppTheme.textSizes.labelSize,
                        lineHeight = AppTheme.textSizes.labelLineHeight,
                        fontFamily = AppFontFamily,
                        fontWeight = FontWeight.Medium,
                        color = AppTheme.colors.highlightText,
                    ),
                )
                VerticalSpacer(AppTheme.dimens.itemSpacing)
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                novelImage(
                    painter = painterResource(id = R.drawable.coin),
                    modifier = Modifier.size(AppTheme.dimens.iconSize)
                )

                HorizontalSpacer(AppTheme.dimens.compactPadding)

                Text(
                    text = buildAnnotatedString {
                        // The count and a trailing space take the outer bold mediumSize style,
                        // while the span below shrinks "coins" to bodySize Medium; for example,
                        // 500 renders as a large "500" followed by a smaller "coins".
                        append("${plan.coinsOffered} ")
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Medium,
                                fontSize = AppTheme.textSizes.bodySize,
                                color = AppTheme.colors.primaryText,
                            )
                        ) { append("coins") }
                    },
                    style = TextStyle(
                        fontSize = AppTheme.textSizes.mediumSize,
                        lineHeight = AppTheme.textSizes.titleLineHeight,
                        fontFamily = AppFontFamily,
                        fontWeight = FontWeight.Bold,
                        color = AppTheme.colors.titleText,
                        textAlign = TextAlign.Center,
                    ),
                )

                HorizontalSpacer(AppTheme.dimens.itemSpacing)

                // A null bonusText becomes an empty string, so the text element and the spacer
                // before it are still laid out.
                NovelText(
                    text = plan.helpers.bonusText ?: "",
                    style = TextStyle(
                        fontSize = AppTheme.textSizes.labelSize,
                        lineHeight = AppTheme.textSizes.mediumSize,
                        fontFamily = AppFontFamily,
                        fontWeight = FontWeight.Medium,
                        color = AppTheme.colors.highlightText,
                    ),
                )
            }
        }

        // The fixed priceWidth keeps badges the same width from row to row, so prices of different
        // lengths stay aligned and centred.
        Text(
            modifier = Modifier
                .width(AppTheme.dimens.priceWidth)
                .align(Alignment.CenterVertically)
                .background(
                    color = AppTheme.colors.accent,
                    shape = RoundedCornerShape(AppTheme.dimens.pricePadding),
                )
                .padding(vertical = AppTheme.dimens.pricePadding),
            text = buildAnnotatedString {
                // Removing ".0" and trimming turns values such as "199.0" and "199" into the same
                // string, so a whole-number price is treated as equal whatever its formatting.
                val original = plan.helpers.originalValue.replace(".0", "").trim()
                val converted = plan.helpers.amountChargeable.replace(".0", "").trim()
                // Equal strings mean no discount is shown, so only the bold chargeable amount
                // appears. Otherwise, for example "299" against "199", the badge reads a
                // struck-through 299, two spaces, then a bold 199.
                when (original == converted) {
                    true -> {
                        withStyle(
                            SpanStyle(fontWeight = FontWeight.Bold)
                        ) { append(converted) }
                    }

                    false -> {
                        withStyle(
                            SpanStyle(textDecoration = TextDecoration.LineThrough)
                        ) { append(original) }
                        // The two spaces are the only gap between the old and new price inside the
                        // single centred text.
                        append("  ")
                        withStyle(
                            SpanStyle(fontWeight = FontWeight.Bold)
                        ) { append(converted) }
                    }
                }
            },
            style = TextStyle(
                fontSize = AppTheme.textSizes.bodySize,
                lineHeight = AppTheme.textSizes.mediumSize,
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.priceText,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
