/*
 * Holds two composable lambdas as properties of a single object, so each lambda is created once
 * and the same instance is used wherever it is referenced.
 */
package mystore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.prinelix.novel.resources.R
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import novel.design.AppTheme

internal object MyStoreSingletons {
    // List item that only adds vertical space.
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(AppTheme.spacing.large)
    }

    /**
     * Renders the fixed text "Get coins" in bold, sized and colored from the theme's label
     * settings, in the noto regular font from resources.
     */
    val coinsLabel: @Composable () -> Unit = {
        PlainNovelText(
            "Get coins",
            Modifier,
            style = TextStyle(
                fontSize = AppTheme.typography.labelSize,
                lineHeight = AppTheme.typography.labelLineHeight,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                fontWeight = FontWeight.Bold,
                color = AppTheme.colors.primaryText,
            ),
        )
    }
}
