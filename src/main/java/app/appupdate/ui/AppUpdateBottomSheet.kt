/*
 * Renders the app-update sheet body as one vertical column: a full-width image, a centered bold
 * title, a centered subtitle, then a primary and a secondary button, separated by themed spacers.
 * All text and the image come from the Args passed as extras. The buttons only forward taps to
 * onUpdateClick and onNotNowClick, so the composable holds no state and any dismissal or
 * navigation is left to the caller.
 */
package app.appupdate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.prinelix.novel.resources.R
import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.NovelButton
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import appupdate.AppUpdateBottomSheet.Companion.Args
import novel.design.AppTheme
import novel.design.appFontFamily

/**
 * Null text fields in extras become empty strings rather than removed views, so the layout keeps
 * the same slots and spacing whatever is filled in.
 */
@Composable
fun AppUpdateBottomSheetScreen(
    modifier: Modifier = Modifier,
    extras: Args,
    onUpdateClick: () -> Unit,
    onNotNowClick: () -> Unit
) {
    // The caller's modifier is applied before the background and padding, so size or placement set
    // by the caller wraps the painted, padded area.
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.bgScreen)
            .padding(horizontal = AppTheme.spacing.screenPadding, vertical = AppTheme.spacing.spaceMedium)
    ) {
        // Stretched to the column width with a fixed theme height; with a null contentDescription,
        // accessibility services get no label for it.
        NovelAsyncImage(
            model = extras.imgSrc,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .height(AppTheme.spacing.imageHeight),
            contentDescription = null
        )
        VerticalSpacer(height = AppTheme.spacing.spaceSmall)
        // Title and subtitle load explicit font resources while the buttons use appFontFamily, so
        // changing appFontFamily does not restyle this text.
        PlainNovelText(
            text = extras.title ?: "",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = AppTheme.fontSizes.heading,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.noto_bold)),
                textAlign = TextAlign.Center
            )
        )
        VerticalSpacer(height = AppTheme.spacing.spaceSmall)
        PlainNovelText(
            text = extras.subtitle ?: "",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = AppTheme.colors.textSecondary,
                fontSize = AppTheme.fontSizes.body,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.noto_medium)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.fontSizes.bodyLineHeight
            )
        )
        // The larger gap separates the text block from the buttons, which are spaced medium apart.
        VerticalSpacer(height = AppTheme.spacing.spaceLarge)
        // Both buttons share shape and text style and differ only in label, background color and
        // callback; lineHeight reuses the heading size.
        NovelButton(
            text = extras.primaryCtaText ?: "",
            backgroundColor = AppTheme.colors.buttonPrimary,
            shape = RoundedCornerShape(AppTheme.spacing.spaceSmall),
            textStyle = TextStyle(
                color = AppTheme.colors.buttonText,
                fontSize = AppTheme.fontSizes.button,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.fontSizes.heading
            ),
            onClick = { onUpdateClick() }
        )
        VerticalSpacer(height = AppTheme.spacing.spaceMedium)
        NovelButton(
            text = extras.secondaryCtaText ?: "",
            backgroundColor = AppTheme.colors.buttonSecondary,
            shape = RoundedCornerShape(AppTheme.spacing.spaceSmall),
            textStyle = TextStyle(
                color = AppTheme.colors.buttonText,
                fontSize = AppTheme.fontSizes.button,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.fontSizes.heading
            ),
            onClick = { onNotNowClick() }
        )
    }
}
