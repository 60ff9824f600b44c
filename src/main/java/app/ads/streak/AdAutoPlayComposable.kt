/*
 * Renders the streak auto-play dialog as a stateless composable: every value is a parameter, so
 * the caller recomposes it to advance the countdown, the ring and the bar. The ring and the
 * counter follow progress against duration, while the linear bar follows elapsed against total.
 * Pressing cancel only invokes closeRvStreak, and dismissing the dialog is left to the caller.
 */
package app.ads.streak

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.prinelix.novel.R
import app.designsystem.base.NovelButton
import app.designsystem.base.NovelDeterministicProgressBar
import app.designsystem.base.NovelIcon
import app.designsystem.base.NovelLinearProgressBar
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import designsystem.components.AnimatedCounter
import app.util.orZero
import novel.design.AppTheme
import novel.design.appFontFamily
import novel.design.novelTextStyle

/**
 * Auto-play dialog: a progress ring with a play icon, the title with a countdown, the streak's progress
 * and a cancel button. Text and timings all come from the caller.
 */
@Composable
fun AdAutoPlayComposable(
    modifier: Modifier = Modifier,
    title: String,
    duration: Int,
    progress: Int?,
    elapsed: Int,
    total: Int,
    closeRvStreak: () -> Unit,
) {
    // Theme values are read from AppTheme on each composition, so a theme change restyles the
    // dialog without new parameters.
    val dimens = AppTheme.dimens
    val colors = AppTheme.colors
    val textSizes = AppTheme.textSizes
    // The caller's modifier comes first, then full width, background and padding, so the padding
    // sits inside the background colour.
    val dialogModifier = modifier.fillMaxWidth()
        .background(color = colors.background)
        .padding(dimens.contentPadding)
    Column(
        modifier = dialogModifier
    ) {
        // circular progress with the play icon in its center
        Box(
            modifier = Modifier.size(dimens.progressSize).align(Alignment.CenterHorizontally)
        ) {
            // A null progress counts as zero and leaves the ring empty. The float division keeps
            // fractions, so progress 3 with duration 10 fills 0.3 of the ring instead of
            // truncating to 0.
            NovelDeterministicProgressBar(
                modifier = Modifier.fillMaxSize(),
                progress = progress?.toFloat().orZero() / duration,
                color = colors.content,
                trackColor = colors.progressTrack,
                strokeWidth = dimens.progressStrokeWidth,
            )
            // The icon is drawn after the ring inside the Box, so it is layered on top of the ring
            // at its centre.
            NovelIcon(
                painter = painterResource(R.drawable.play_cta),
                modifier = Modifier.size(dimens.iconSize).align(Alignment.Center),
                tint = colors.content,
            )
        }
        VerticalSpacer(dimens.contentPadding)
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            PlainNovelText(
                text = title,
                style = TextStyle(
                    color = colors.content,
                    fontSize = textSizes.titleSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily,
                    lineHeight = textSizes.titleLineHeight,
                ),
            )
            // With no progress the title stands alone, while the ring above still shows zero.
            if (progress != null) {
                AnimatedCounter(
                    value = progress,
                    style = TextStyle(
                        color = colors.content,
                        fontSize = textSizes.titleSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        lineHeight = textSizes.titleLineHeight,
                    ),
                )
            }
        }
        // The bar below fills elapsed over total as a float, so elapsed 2 of total 5 gives 0.4.
        VerticalSpacer(dimens.iconSize)
        // elapsed and total drive the streak's progress on their own, apart from progress and duration.
        NovelLinearProgressBar(modifier = Modifier.fillMaxWidth(), progress = elapsed.toFloat() / total)
        VerticalSpacer(dimens.buttonSpacing)
        // The cancel label comes from a string resource rather than a parameter, and the click is
        // forwarded unchanged to closeRvStreak.
        NovelButton(
            text = stringResource(R.string.cancel),
            backgroundColor = colors.buttonSecondary,
            shape = RoundedCornerShape(dimens.buttonCornerRadius),
            textStyle = novelTextStyle(
                color = colors.onButtonSecondary,
                fontSize = textSizes.bodySize,
                lineHeight = textSizes.bodyLineHeight,
            ).copy(textAlign = TextAlign.Center),
            onClick = closeRvStreak,
        )
    }
}
