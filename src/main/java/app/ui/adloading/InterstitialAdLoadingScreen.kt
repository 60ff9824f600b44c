/*
 * Draws a full-screen loading screen shown while an interstitial video ad is prepared. A
 * background image fills and crops to the whole area. On top of it, a centred column stacks a
 * heading, a short explanation line, and an indeterminate spinner on a circular backdrop. All
 * spacing, sizes and colours come from NovelTheme except the white spinner stroke. The screen
 * holds no state and takes only an optional modifier from the caller.
 */
package app.ui.adloading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.novelImage
import com.prinelix.novel.resources.R
import novel.design.NovelTheme
import novel.design.novelTextStyle

@Composable
fun InterstitialAdLoadingScreen(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fillMaxSize, so the screen covers whatever space it
    // is placed in.
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Cropping keeps the image's aspect ratio and trims the overflow instead of leaving empty
        // bands.
        novelImage(
            painterResource(R.drawable.interstitial_ad_loader_bg),
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Horizontal padding keeps the centred text clear of the screen edges.
        Column(
            modifier = Modifier.align(Alignment.Center).padding(horizontal = NovelTheme.spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PlainNovelText(
                text = stringResource(R.string.loading_video),
                style = novelTextStyle(
                    fontSize = NovelTheme.typography.medium,
                    lineHeight = NovelTheme.typography.large,
                    color = NovelTheme.colors.textAccent,
                ),
            )
            VerticalSpacer(NovelTheme.spacing.xs)
            // This line builds its TextStyle directly with the regular Noto font and centred
            // alignment, unlike the heading, which goes through novelTextStyle.
            PlainNovelText(
                text = stringResource(R.string.a_short_video_will_play_few_seconds),
                style = TextStyle(
                    fontSize = NovelTheme.typography.small,
                    lineHeight = NovelTheme.typography.medium,
                    color = NovelTheme.colors.textPrimaryHigh,
                    fontFamily = FontFamily(Font(R.font.noto_regular)),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                ),
            )
            VerticalSpacer(NovelTheme.spacing.s1)
            // Clipping to a circle before the background gives the spinner a round backdrop that
            // is xl in size, with the stroke drawn in white over it.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(NovelTheme.spacing.xl)
                    .clip(CircleShape)
                    .background(NovelTheme.colors.surfacePrimary),
                color = Color.White,
                strokeWidth = NovelTheme.spacing.xxxs,
                strokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            )
        }
    }
}
