/*
 * Renders a centred login prompt on the sheet background: an icon, a title, a subtitle and a
 * tappable "Log in" button, separated by themed spacers. The composable keeps no state. Its only
 * interaction is the button tap, which calls the caller's onLoginClick. Every colour, size and gap
 * comes from AppTheme, so theme changes restyle the sheet without editing this code.
 */
package app.ads3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.prinelix.novel.R
import novel.design.AppTheme
import app.designsystem.base.NovelIcon as AppIcon
import app.designsystem.base.PlainNovelText as AppText
import app.designsystem.base.VerticalSpacer

/**
 * onLoginClick runs once on each tap of the button and nowhere else; this composable does not
 * dismiss itself or show progress.
 */
@Composable
fun LoginSheet(onLoginClick: () -> Unit) {
    // The Column sets no width, so its width follows its widest child. The fillMaxWidth button
    // stretches it to the width the parent offers, and the background then covers that full width.
    Column(
        modifier = Modifier.background(AppTheme.colors.sheetBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(AppTheme.dimens.spacingLarge)
        // The icon uses textPrimary as its tint, matching the title colour. Its padding adds space
        // around it on top of the spacers.
        AppIcon(
            painterResource(R.drawable.library_login_cta),
            Modifier.padding(AppTheme.dimens.iconPadding),
            tint = AppTheme.colors.textPrimary
        )
        VerticalSpacer(AppTheme.dimens.spacingMedium)
        // The title and subtitle share the same font and centre alignment. They differ in colour,
        // size, weight and line height, which sets the visual hierarchy between them.
        AppText(
            "Login to restore your library",
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = AppTheme.typography.titleSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.titleLineHeight
            )
        )
        VerticalSpacer(AppTheme.dimens.spacingMedium)
        AppText(
            "Access and manage your novel anytime, on any device",
            style = TextStyle(
                color = AppTheme.colors.textSecondary,
                fontSize = AppTheme.typography.bodySize,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.bodyLineHeight
            )
        )
        // After this gap, the button's modifier order matters. The first padding acts as an outer
        // margin. Background and clip draw and bound the rounded shape. Clickable comes after
        // clip, so the ripple stays inside the corners. The last padding spaces the label from the
        // edge.
        VerticalSpacer(AppTheme.dimens.spacingLarge)
        // Full-width rounded button that triggers the login flow
        AppText(
            "Log in",
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.spacingLarge)
                .background(AppTheme.colors.buttonBackground, RoundedCornerShape(AppTheme.dimens.spacingLarge))
                .clip(RoundedCornerShape(AppTheme.dimens.spacingLarge))
                .clickable(onClick = onLoginClick)
                .padding(AppTheme.dimens.spacingLarge),
            style = TextStyle(
                color = AppTheme.colors.buttonText,
                fontSize = AppTheme.typography.bodySize,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.bodyLineHeight
            )
        )
    }
}
