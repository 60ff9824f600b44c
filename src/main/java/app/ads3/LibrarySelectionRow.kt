/*
 * Draws one full-width tappable row: a tinted icon, a small horizontal gap, then a text label in
 * the body text style. The whole row calls onClick when tapped, and LibraryOptionsScreen uses one
 * row per menu option.
 */
package app.ads3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.prinelix.novel.R
import app.designsystem.base.NovelIcon as AppIcon
import app.designsystem.base.PlainNovelText as AppText
import app.designsystem.base.HorizontalSpacer
import novel.design.AppTheme

/**
 * Because modifier comes first and has a default, callers pass the other arguments by name, as
 * LibraryOptionsScreen does.
 */
@Composable
public fun LibrarySelectionRow(
    modifier: Modifier = Modifier,
    iconRes: Int,
    name: String,
    onClick: () -> Unit
) {
    // Modifier order matters: clickable comes before fillMaxWidth and padding, so the tap area
    // spans the full width and includes the padding, not just the icon and text.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.spacingMedium,
                vertical = AppTheme.dimens.spacingSmall
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is a square whose side reuses the spacingMedium dimension, and it is tinted
        // with the theme's icon color whatever colors the drawable has.
        AppIcon(
            painter = painterResource(iconRes),
            modifier = Modifier.size(AppTheme.dimens.spacingMedium),
            tint = AppTheme.colors.iconTint
        )
        HorizontalSpacer(AppTheme.dimens.spacingSmall)
        // The label's font family is built from the bundled noto_regular resource, and text size,
        // line height and color come from the theme.
        AppText(
            text = name,
            style = TextStyle(
                fontSize = AppTheme.typography.bodyFontSize,
                lineHeight = AppTheme.typography.bodyLineHeight,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                fontWeight = FontWeight.Normal,
                color = AppTheme.colors.bodyText
            )
        )
    }
}
