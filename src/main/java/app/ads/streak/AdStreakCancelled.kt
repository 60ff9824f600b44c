/*
 * Shows the confirmation panel for a cancelled ad streak, stacked top to bottom: a centred tinted
 * check icon, the title, an optional subtitle, a row with the user's coin balance, and one button.
 * The caller supplies all the text and the coin count, and handles dismissal through onDismiss.
 * The composable holds no state, so it redraws entirely from these parameters.
 */
package app.ads.streak

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.prinelix.novel.R

import novel.design.NovelTheme
import novel.design.novelTextStyle

import app.designsystem.base.HorizontalSpacer
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.PlainNovelText
import app.designsystem.base.NovelButton
import app.designsystem.base.NovelIcon
import app.designsystem.base.novelImage

@Composable
fun AdStreakCancelledComposable(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    remainingCoins: Int,
    ctaLabel: String,
    onDismiss: () -> Unit
) {
    // The background is set before padding, so the input-background colour also fills the padded
    // margin around the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = NovelTheme.colors.inputBackground
            )
            .padding(NovelTheme.spacing.contentPadding)
    ) {
        NovelIcon(
            painter = painterResource(R.drawable.circle_checked),
            modifier = Modifier
                .size(NovelTheme.spacing.iconSize)
                .align(Alignment.CenterHorizontally),
            tint = NovelTheme.colors.primary
        )
        VerticalSpacer(NovelTheme.spacing.contentPadding)
        PlainNovelText(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = novelTextStyle(
                fontSize = NovelTheme.typography.textM,
                lineHeight = NovelTheme.typography.textXxl,
                color = NovelTheme.colors.onSurface
            )
        )

        VerticalSpacer(NovelTheme.spacing.smallSpacing)

        // Without a subtitle, both the text and its itemSpacing gap are skipped, so the balance
        // row sits just smallSpacing below the title.
        subtitle?.let{
            PlainNovelText(
                text = subtitle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = novelTextStyle(
                    fontSize = NovelTheme.typography.textS,
                    lineHeight = NovelTheme.typography.textXl,
                    color = NovelTheme.colors.darkGray
                ).copy(
                    textAlign = TextAlign.Center
                )
            )
            VerticalSpacer(NovelTheme.spacing.itemSpacing)
        }


        // Arrangement.Center groups the label, coin image and count in the middle of the
        // full-width row, and CenterVertically lines up the image with the text baseline area.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PlainNovelText(
                text = stringResource(R.string.current_balance),
                style = novelTextStyle(
                    fontSize = NovelTheme.typography.textXs,
                    lineHeight = NovelTheme.typography.textM,
                    color = NovelTheme.colors.mediumDark
                )
            )

            HorizontalSpacer(NovelTheme.spacing.smallSpacing)

            novelImage(
                painter = painterResource(R.drawable.coin),
                modifier = Modifier.size(NovelTheme.spacing.coinSize)
            )

            HorizontalSpacer(
                NovelTheme.spacing.tinySpacing
            )

            // The first remainingCoins chooses the plural form and the second fills the format
            // argument, so for example 1 takes the singular form and 5 the plural form, each
            // showing its number.
            PlainNovelText(
                text = pluralStringResource(
                    R.plurals.remaining_coins,
                    remainingCoins,
                    remainingCoins),
                style = novelTextStyle(
                    fontSize = NovelTheme.typography.textXs,
                    lineHeight = NovelTheme.typography.textM,
                    color = NovelTheme.colors.mediumDark
                )
            )
        }

        VerticalSpacer(
            NovelTheme.spacing.sectionSpacing
        )

        // The button is the panel's only interactive element, and a click does nothing more than
        // call onDismiss.
        NovelButton(
            text = ctaLabel,
            onClick = onDismiss
        )
    }
}
