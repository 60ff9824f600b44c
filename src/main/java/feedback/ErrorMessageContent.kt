/*
 * Composable error block: a full-width column, padded by the theme's x3 (12dp), with centred
 * message text above one button.
 */
package feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.base.NovelButton
import app.designsystem.base.PlainNovelText
import novel.design.AppTheme

/**
 * An error message over its one action: the button (ctaText, or "Try again") runs onCtaClick.
 */
@Composable
fun ErrorMessageContent(message: String, ctaText: String?, onCtaClick: () -> Unit) = Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.x3)
) {
    // Centre alignment keeps wrapped lines centred too; the column alone only centres the text
    // box, not each line.
    PlainNovelText(text = message, color = AppTheme.colors.content, textAlign = TextAlign.Center)
    // Only a null ctaText falls back to the fixed label. The x3 top padding separates the button
    // from the message.
    NovelButton(text = ctaText ?: "Try again", onClick = onCtaClick, modifier = Modifier.padding(top = AppTheme.dimens.x3))
}
