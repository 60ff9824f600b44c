/*
 * Draws a "continue writing" card from the data that ContinueWritingViewModel exposes.
 * getContinueWritingComposableContent returns a composable lambda, and that lambda collects the
 * view model's screen state while it is in composition. When the state has an error, the lambda
 * calls the caller's hide callback. When the state has data, the lambda passes the response's
 * result to the private ContinueWriting layout. ContinueWriting draws a 56 dp strip with rounded
 * top corners: an optional cover image, a one-line heading, and a subheading with a small arrow on
 * the left, and a fixed illustration on the right.
 */
@file:JvmName("ContinueWritingKt")

package app.ui.continuewriting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.prinelix.novel.app.gallelio.model.ContinueWritingResponse
import com.prinelix.novel.resources.R
import app.designsystem.base.HorizontalSpacer
import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.PlainNovelText
import app.designsystem.base.novelImage
import novel.design.AppTheme
import app.viewmodel.ContinueWritingViewModel
import app.share.isNotNull

@Composable
private fun ContinueWriting(result: ContinueWritingResponse.Result) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppTheme.colors.surfaceColor)
            .height(56.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this group only the width that the trailing illustration leaves over,
        // so long text gets cut off instead of pushing the illustration away.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalSpacer(16.dp)
            // With no image, the text column starts straight after the 16 dp spacer.
            result.image?.let {
                NovelAsyncImage(model = it, modifier = Modifier
                    .padding(vertical = 9.dp)
                    .width(26.dp)
                    .height(36.dp), contentDescription = null)
            }
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .padding(vertical = 9.dp)
            ) {
                // A null heading is shown as an empty line, and a long heading is cut to one line
                // with an ellipsis.
                PlainNovelText(
                    text = result.heading?:"",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = AppTheme.colors.primaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp
                    )
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PlainNovelText(
                        text = result.subheading,
                        style = TextStyle(
                            color = AppTheme.colors.secondaryText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    HorizontalSpacer(2.dp)
                    novelImage(
                        painter = painterResource(id = R.drawable.right_arrow_white),
                        modifier = Modifier.size(8.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.secondaryText)
                    )
                }
            }
        }
        // Drawn at its own size, with no modifier, at the right end of the outer row.
        novelImage(
            painter = painterResource(id = com.prinelix.novel.R.drawable.writer_banner_illustration)
        )
    }
}

@JvmName("createContinueWritingContent")
internal fun getContinueWritingComposableContent(viewModel: ContinueWritingViewModel, hideContinueWriting: () -> Unit): @Composable () -> Unit {
    // Each call to this factory makes a new lambda. The flow is collected only while that lambda
    // is composed.
    return {
        val screenState by viewModel.screenStateFlow.collectAsState()
        // The callback runs during composition, so it runs again on every recomposition while
        // error stays non-null.
        if (screenState.error.isNotNull()){
            hideContinueWriting()
        }
        // Null data draws nothing. Data of any other type would make this nullable cast throw
        // ClassCastException. If error and data are both set, the card is still drawn after the
        // hide callback runs.
        val response = screenState.data as ContinueWritingResponse?
        response?.let {
            ContinueWriting(it.result)
        }
    }
}
