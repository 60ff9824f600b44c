/*
 * Shows an ad-failure dialog as a stateless composable: a centred image, a title and a subtitle,
 * then one button whose click goes straight to onClick. All text comes from the caller, and the
 * layout is fixed because no modifier is accepted.
 */
package app.ads.streak

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.prinelix.novel.R
import app.designsystem.base.NovelButton
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.novelImage
import novel.design.AppTheme
import novel.design.appFontFamily
import novel.design.novelTextStyle

@Composable
fun AdRetryComposable(
    title: String,
    subTitle: String,
    ctaText: String,
    onClick: () -> Unit,
) {
    val dimens = AppTheme.dimens
    val colors = AppTheme.colors
    val textSizes = AppTheme.textSizes
    // The dialog always fills the full width with the theme background and inner padding, since
    // callers cannot pass a modifier.
    val dialogModifier = Modifier.fillMaxWidth()
        .background(color = colors.background)
        .padding(dimens.contentPadding)
    Column(
        modifier = dialogModifier
    ) {
        novelImage(
            painter = painterResource(R.drawable.ads_failed),
            modifier = Modifier.size(dimens.imageSize).align(Alignment.CenterHorizontally),
        )
        VerticalSpacer(dimens.textSpacing)
        // The title style sets no textAlign, so a wrapped title aligns its lines to the start
        // within its centred box, unlike the subtitle.
        PlainNovelText(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = colors.content,
                fontSize = textSizes.titleSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                lineHeight = textSizes.titleLineHeight,
            ),
        )
        VerticalSpacer(dimens.textSpacing)
        // Secondary colour and centred text set the subtitle apart from the title.
        PlainNovelText(
            text = subTitle,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = novelTextStyle(
                color = colors.contentSecondary,
                fontSize = textSizes.bodySize,
                lineHeight = textSizes.bodyLineHeight,
            ).copy(textAlign = TextAlign.Center),
        )
        VerticalSpacer(dimens.buttonSpacing)
        // Only text and onClick are given, so colours and shape are NovelButton's own defaults.
        NovelButton(text = ctaText, onClick = onClick)
    }
}
