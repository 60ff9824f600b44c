/*
 * Draws a compact continue-reading bar and wraps it in a slot that feeds it from a view model. The
 * slot collects the library screen state and casts its data to ContinueReadingUiState. It draws
 * MiniPlayer only when that data is non-null. Tapping the row calls trackPlayerEvent on the mini
 * player state built from the same data. MiniPlayer passes its laid-out size to a callback
 * whenever it is positioned, so a parent can size around it.
 */
package app.ui.miniplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.prinelix.novel.resources.R

import app.designsystem.base.NovelLinearProgressBar
import app.designsystem.base.PlainNovelText
import app.designsystem.base.novelImage

import slots.ComposableSlot

import theme.ProtoColor

import miniplayer.model.ContinueReadingUiState
import miniplayer.model.MiniPlayerState

import app.viewmodel.LibraryViewModel

/**
 * Shows a cover thumbnail, chapter and novel names, a trailing arrow, and a thin reading-progress
 * bar; the whole top row is one click target calling openBook.
 */
@Composable
fun MiniPlayer(
    uiState: ContinueReadingUiState,
    onMiniPlayerInflated: (IntSize) -> Unit,
    openBook: () -> Unit,
) {
    // Clipping comes before background, so the fill follows the shape that rounds only the top
    // corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(color = ProtoColor.BACKGROUND)
            // Reports the laid-out size of the mini player.
            .onGloballyPositioned { coordinates ->
                onMiniPlayerInflated(coordinates.size)
            }
    ) {
        // Padding is applied after clickable, so the tap area and ripple also cover the padded
        // margin.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = openBook)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // weight(1f) gives the text block all width left after the arrow, so long names get
            // ellipsized instead of pushing the arrow out.
            Row(
                modifier = Modifier.weight(1f),
            ) {
                novelImage(
                    cornerRadius = 4.dp,
                    size = DpSize(27.dp, 40.dp),
                    imageUrl = uiState.novelImageUrl,
                )

                Column(modifier = Modifier.padding(horizontal = 6.dp)) {
                    PlainNovelText(
                        text = uiState.chapterName,
                        style = TextStyle(
                            color = ProtoColor.WHITE, fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.noto_medium)),
                            lineHeight = 16.sp
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    PlainNovelText(
                        text = uiState.novelName,
                        style = TextStyle(
                            color = ProtoColor.WHITE_LIGHT, fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.noto_medium)),
                            lineHeight = 14.sp
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            novelImage(
                painter = painterResource(R.drawable.right_arrow_white),
                modifier = Modifier
                    .size(16.dp),
                colorFilter = ColorFilter.tint(ProtoColor.ICON_TINT)
            )
        }

        // Sits below the row, outside its clickable area, so tapping the bar does not open the
        // book.
        NovelLinearProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            progress = uiState.readingProgress,
        )
    }
}

/**
 * Returns a slot lambda bound to the given view model and size callback; JvmName sets the name
 * Java callers see.
 */
@JvmName("continueReadingContent")
fun getContinueReadingComposableContent(
    viewModel: LibraryViewModel,
    onMiniPlayerInflated: (IntSize) -> Unit,
): ComposableSlot {
    return {
        run {
            // Collecting as state makes the slot recompose whenever the screen state emits.
            val screenState by viewModel.getScreenState().collectAsState()
            // Called before the null check, so it runs even when data is null; the cast throws if
            // data is some other non-null type.
            val bookState by MiniPlayerState.rememberMiniPlayerState(screenState.data as ContinueReadingUiState?)
            (screenState.data as ContinueReadingUiState?)?.let {
                // Nothing is drawn while data is null, so no size is reported then; openBook goes
                // through bookState rather than navigating here.
                MiniPlayer(
                    uiState = it,
                    onMiniPlayerInflated = onMiniPlayerInflated,
                    openBook = { bookState.trackPlayerEvent() },
                )
            }
        }
    }
}
