/*
 * Renders one tappable wallet plan card: a left column stacks the plan's offer badge above a coin
 * icon, coin count and bonus line, and a price pill sits at the right edge. All text comes from
 * the passed WalletPlan, and null offer or bonus texts render as empty strings rather than
 * failing. Taps anywhere on the card go to onClick. Both price strings are tidied the same way
 * before they are compared, so a struck-through original price is drawn only when the two tidied
 * values differ.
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

import novel.design.AppTheme
import novel.design.appFontFamily
import novel.design.novelTextStyle

import app.designsystem.base.HorizontalSpacer
import androidx.compose.material3.Text as NovelText
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.novelImage

@Composable
fun SpecialOffers(
    modifier: Modifier = Modifier,
    plan: WalletPlan,
    onClick: () -> Unit
) {
    // Background and clickable come before padding, so the rounded fill and the tap area both
    // cover the whole card, padding included. SpaceBetween pushes the price pill to the far right,
    // and the bottom padding is larger than the other three sides.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.primaryContainer, RoundedCornerShape(AppTheme.spacing.medium))
            .clickable(onClick = onClick)
            .padding(
                start = AppTheme.spacing.medium,
                top = AppTheme.spacing.medium,
                end = AppTheme.spacing.medium,
                bottom = AppTheme.spacing.large
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            // orEmpty turns a null offerText into an empty string, which leaves only the padded,
            // rounded background of the badge visible.
            NovelText(
                text = plan.helpers.offerText.orEmpty(),
                modifier = Modifier
                    .background(AppTheme.colors.secondaryVariant1, RoundedCornerShape(AppTheme.spacing.small))
                    .padding(
                        horizontal = AppTheme.spacing.medium,
                        vertical = AppTheme.spacing.xsmall
                    ),
                style = novelTextStyle(
                    AppTheme.colors.onSecondaryVariant1,
                    AppTheme.typography.mediumFontSize,
                    lineHeight = AppTheme.typography.compactLineHeight
                )
            )
            VerticalSpacer(AppTheme.spacing.small)

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                novelImage(
                    painterResource(id = R.drawable.coin),
                    Modifier.size(AppTheme.spacing.iconSize)
                )
                HorizontalSpacer(AppTheme.spacing.small)
                NovelText(
                    text = buildAnnotatedString {
                        // The count and its trailing space take the bold base style. Only the word
                        // "coins" is overridden to normal weight and a muted color, so
                        // coinsOffered 500 reads as a bold "500 " followed by a regular "coins".
                        append("${plan.coinsOffered} ")
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Normal,
                                fontSize = AppTheme.typography.largeFontSize,
                                color = AppTheme.colors.onSurfaceVariant
                            )
                        ) { append("coins") }
                    },
                    style = TextStyle(
                        fontSize = AppTheme.typography.largeFontSize,
                        lineHeight = AppTheme.typography.largeLineHeight,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Bold,
                        color = AppTheme.colors.onSurface,
                        textAlign = TextAlign.Center
                    )
                )
                HorizontalSpacer(AppTheme.spacing.small)

                // A null bonusText renders as an empty string, so nothing appears after the coin
                // count apart from the spacer before it.
                NovelText(
                    text = plan.helpers.bonusText.orEmpty(),
                    style = TextStyle(
                        fontSize = AppTheme.typography.mediumFontSize,
                        lineHeight = AppTheme.typography.mediumLineHeight,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Normal,
                        color = AppTheme.colors.primary
                    )
                )
            }
        }

        // Price Information
        val priceModifier = Modifier
            .align(Alignment.Bottom)
            .width(AppTheme.spacing.extraLarge)
            .background(AppTheme.colors.secondary, RoundedCornerShape(AppTheme.spacing.medium))
            .padding(
                horizontal = AppTheme.spacing.mediumSmall,
                vertical = AppTheme.spacing.xxsmall
            )
        // The spans here only add a strikethrough or bold weight. Color, size and font for the
        // whole string come from the NovelText call below.
        val text = buildAnnotatedString {
            // replace removes every ".0" substring before trimming, so "149.0" becomes "149". Both
            // values go through the same steps, so "149.0" and "149" count as equal and no
            // strikethrough is drawn.
            val originalValueTrimmed =
                plan.helpers.originalValue.replace(".0", "").trim()
            val amountChargeableTrimmed =
                plan.helpers.amountChargeable.replace(".0", "").trim()

            // The original price is shown struck through only when it differs from the charged amount
            if (originalValueTrimmed != amountChargeableTrimmed) {
                withStyle(
                    style = SpanStyle(textDecoration = TextDecoration.LineThrough)
                ) {
                    append(originalValueTrimmed)
                }
                append(" ")
            }

            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(amountChargeableTrimmed)
            }
        }

        // priceModifier bottom-aligns the pill and fixes its width, so a longer price string wraps
        // inside that width instead of widening the pill. The base color is the card's own
        // container color, drawn on the secondary-colored pill.
        NovelText(
            text = text,
            modifier = priceModifier,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.primaryContainer,
            fontSize = AppTheme.typography.largeFontSize,
            lineHeight = AppTheme.typography.mediumLineHeight,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}
