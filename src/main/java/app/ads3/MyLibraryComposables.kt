/*
 * Supplies the empty-state content for each library tab as a composable lambda that can be passed
 * as the content of an AnimatedContent block keyed on a LibraryTab. History shows a title over a
 * centred message. MyList shows the same pair plus an "Explore shows" button whose click posts an
 * event on EventBus instead of navigating directly. Every style comes from AppTheme colours,
 * typography and dimensions, and every text uses the same regular font resource.
 */
package app.ads3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.prinelix.novel.model.library.LibraryTab
import com.prinelix.novel.R

import novel.design.AppTheme

import app.designsystem.base.PlainNovelText as AppText
import app.designsystem.base.VerticalSpacer

import app.events.GoToExploreEvent

import androidx.compose.foundation.clickable

import org.greenrobot.eventbus.EventBus

/**
 * Holding the lambda in a val on a singleton gives every caller the same instance, so it does not
 * need to be remembered at the call site.
 */
internal object MyLibraryComposables {
    /**
     * The AnimatedContentScope receiver lets this lambda be handed to AnimatedContent as is; the
     * body never uses the scope, and the tab argument alone picks the branch.
     */
    val tabContent: @Composable AnimatedContentScope.(LibraryTab) -> Unit = { tab ->
        when (tab) {
            // History has no action, only the explanatory title and body text.
            LibraryTab.History -> {
                // A bare Modifier gives the column no size of its own, so it wraps its texts and
                // the caller decides where it sits; the horizontal alignment centres each child
                // within the widest one.
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title is SemiBold in the primary colour and carries no text alignment,
                    // unlike the body below it.
                    AppText(
                        text = "No history found",
                        style = TextStyle(
                            color = AppTheme.colors.textPrimary,
                            fontSize = AppTheme.typography.titleFontSize,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.noto_regular)),
                            lineHeight = AppTheme.typography.titleLineHeight
                        ),
                    )
                    // titleSpacing is the gap between title and body in both tabs, which keeps the
                    // two empty states visually matched.
                    VerticalSpacer(
                        AppTheme.dimensions.titleSpacing
                    )
                    // Only the body sets TextAlign.Center, so a message that wraps onto several
                    // lines stays centred line by line.
                    AppText(
                        text = "Build your listening history by enjoying your favourite shows.",
                        style = TextStyle(
                            color = AppTheme.colors.textSecondary,
                            fontSize = AppTheme.typography.bodyFontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.noto_regular)),
                            textAlign = TextAlign.Center,
                            lineHeight = AppTheme.typography.bodyLineHeight
                        )
                    )
                }
            }

            // Repeats the History layout with different copy and adds a button that leads the user
            // to content to add.
            LibraryTab.MyList -> {
                // Same wrapping, centred column as History, so switching tabs keeps the empty
                // state in the same place.
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same title style as History; only the wording differs.
                    AppText(
                        text = "No shows added yet",
                        style = TextStyle(
                            color = AppTheme.colors.textPrimary,
                            fontSize = AppTheme.typography.titleFontSize,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.noto_regular)),
                            lineHeight = AppTheme.typography.titleLineHeight
                        ),
                    )
                    // Same spacing as History, so the title sits at the same offset in both tabs.
                    VerticalSpacer(
                        AppTheme.dimensions.titleSpacing
                    )
                    // Body copy gets the same secondary colour and centring as History's.
                    AppText(
                        text = "When you add novel to your library, they will appear here.",
                        style = TextStyle(
                            color = AppTheme.colors.textSecondary,
                            fontSize = AppTheme.typography.bodyFontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.noto_regular)),
                            textAlign = TextAlign.Center,
                            lineHeight = AppTheme.typography.bodyLineHeight
                        )
                    )
                    // The horizontal padding dimension is reused here as a vertical gap,
                    // separating the button from the body text.
                    VerticalSpacer(
                        AppTheme.dimensions.horizontalPadding
                    )
                    // Background is drawn first and clip applied before clickable, so the click
                    // ripple stays inside the rounded shape; padding comes last so the tappable
                    // and coloured area includes it.
                    AppText(
                        text = "Explore shows",
                        style = TextStyle(
                            color = AppTheme.colors.buttonText,
                            fontSize = AppTheme.typography.bodyFontSize,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.noto_regular)),
                            lineHeight = AppTheme.typography.buttonLineHeight
                        ),
                        modifier = Modifier
                            .background(
                                AppTheme.colors.buttonBackground,
                                RoundedCornerShape(AppTheme.dimensions.verticalPadding)
                            )
                            .clip(RoundedCornerShape(AppTheme.dimensions.verticalPadding))
                            .clickable(onClick = {
                                postShowExploreEvent()
                            })
                            .padding(
                                horizontal = AppTheme.dimensions.buttonPadding,
                                vertical = AppTheme.dimensions.verticalPadding
                            )
                    )
                }
            }
        }
    }

    /**
     * Posts to the default EventBus so a subscriber elsewhere can handle navigation; this object
     * holds no navigation reference itself. Both flags are passed as true and their meaning is
     * defined by GoToExploreEvent.
     */
    private fun postShowExploreEvent() {
        // This runs from the click handler on the main thread. Subscribers using EventBus's
        // default posting thread mode therefore handle the event synchronously before the click
        // returns, and each click posts a new event.
        EventBus.getDefault().post(GoToExploreEvent(true, true))
    }
}
