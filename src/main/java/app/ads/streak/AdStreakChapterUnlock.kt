/*
 * Shows the success panel for a chapter unlocked through an ad streak: an illustration, a title, a
 * progress bar for how far the streak has gone, and a button that opens the chapter. Progress is
 * computed here from the unlocked and total counts, and the button hands off to
 * openUnlockedChapter.
 */
package app.ads.streak

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.prinelix.novel.R

import novel.design.NovelTheme
import novel.design.novelTextStyle

import app.designsystem.base.NovelButton
import app.designsystem.base.NovelLinearProgressBar
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.novelImage

@Composable
fun AdStreakChapterUnlockComposable(
    modifier: Modifier = Modifier,
    title: String,
    ctaText: String,
    unlocked: Int,
    total: Int,
    openUnlockedChapter: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = NovelTheme.colors.inputBackground
            )
            .padding(NovelTheme.spacing.contentPadding)
    ) {
        // The height is fixed to illustrationHeight and FillWidth scales the drawable to the width
        // that height allows, keeping its aspect ratio.
        novelImage(
            painter = painterResource(R.drawable.rv_streak_success),
            modifier = Modifier
                .height(NovelTheme.spacing.illustrationHeight)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.FillWidth
        )

        VerticalSpacer(
            NovelTheme.spacing.contentPadding
        )

        // The Row only serves to centre the single title horizontally inside the Column.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            PlainNovelText(
                text = title,
                style = novelTextStyle(
                    fontSize = NovelTheme.typography.textL,
                    lineHeight = NovelTheme.typography.textXxl,
                    color = NovelTheme.colors.onSurface
                )
            )
        }

        VerticalSpacer(
            NovelTheme.spacing.itemSpacing
        )

        // toFloat makes this a floating-point division, so unlocked 3 of total 5 gives 0.6 instead
        // of the integer result 0.
        NovelLinearProgressBar(
            modifier = Modifier.fillMaxWidth(),
            progress = unlocked.toFloat() / total
        )

        VerticalSpacer(
            NovelTheme.spacing.blockSpacing
        )

        NovelButton(
            text = ctaText,
            onClick = openUnlockedChapter
        )
    }
}
