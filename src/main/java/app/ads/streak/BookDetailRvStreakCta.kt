/*
 * Shows a tappable card on the book detail screen that opens the ad-streak flow, with two lines of
 * text on the left and an illustration on the right. The caller passes in both strings already
 * formatted, and a tap anywhere on the card calls openRvStreak.
 */
package app.ads.streak

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.prinelix.novel.R

import novel.design.NovelTheme
import novel.design.novelTextStyle

import app.designsystem.base.PlainNovelText
import app.designsystem.base.novelImage
import modifiers.clickableWithShape

@Composable
fun BookDetailRvStreakCta(
    modifier: Modifier = Modifier,
    openRvStreak: () -> Unit,
    episodes: String,
    videos: String,
) {
    // The modifiers apply in order. First the outer horizontal padding insets the card from the
    // screen edges, then the rounded background and the click target cover only the inset area,
    // and last the inner padding places the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = NovelTheme.spacing.contentPadding
            )
            .background(
                color = NovelTheme.colors.surface,
                shape = RoundedCornerShape(NovelTheme.spacing.cornerRadius)
            )
            .clickableWithShape(
                shape = RoundedCornerShape(NovelTheme.spacing.cornerRadius),
                onClick = openRvStreak
            )
            .padding(
                top = NovelTheme.spacing.cornerRadius,
                start = NovelTheme.spacing.sectionSpacing
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            PlainNovelText(
                text = episodes,
                style = novelTextStyle(
                    fontSize = NovelTheme.typography.textS,
                    lineHeight = NovelTheme.typography.textXl,
                    color = NovelTheme.colors.textStrong
                )
            )
            PlainNovelText(
                text = videos,
                style = novelTextStyle(
                    fontSize = NovelTheme.typography.textXs,
                    lineHeight = NovelTheme.typography.textM,
                    color = NovelTheme.colors.darkGray
                )
            )
        }
        // The image is centred vertically against the two-line text column and sized to iconSize
        // in height.
        novelImage(
            painter = painterResource(R.drawable.rv_streak_chapter_list),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(NovelTheme.spacing.iconSize)
        )
    }
}
