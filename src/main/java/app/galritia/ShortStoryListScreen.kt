/*
 * Lays out a scaffold with a top bar and a lazy column of topic cards. The top bar has a back
 * arrow that calls onBackClick and a one-line title taken from the module name, which is empty
 * when the name is null. The column is padded 16 dp, with 14 dp between cards. Each card is 160 dp
 * tall with rounded corners. It shows the topic's image cropped to fill the card, then a
 * black-to-transparent gradient, then the topic's header text in white. A tap runs three calls in
 * a fixed order: onRetryClick, openShortStory with the entity and its index, and finally an
 * analytics event posted for the topic.
 */
package app.galritia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.base.GradientBox
import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.NovelLazyColumn
import app.designsystem.base.NovelTopAppBar
import app.designsystem.base.NovelsScaffold
import app.designsystem.base.PlainNovelText
import app.designsystem.base.novelImage
import app.events.GalriTiaEvent
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.ui.ShortStoryListUiState
import com.prinelix.novel.app.ui.compose.screens.features.galriTia.model.ShortStorySource
import com.prinelix.novel.model.GalriTiaEntity
import novel.design.AppTheme

/**
 * Every short-story topic of a home module ("more topics"): a tap reports the interaction and the
 * topic, then opens the topic's stories.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShortStoryListScreen(
    args: ShortStoryListUiState.ArgsFactory.Args,
    onRetryClick: () -> Unit,
    openShortStory: (GalriTiaEntity, Int) -> Unit,
    onBackClick: () -> Unit
) = NovelsScaffold(
    topBar = {
        NovelTopAppBar(
            title = { PlainNovelText(text = args.moduleName.orEmpty(), color = AppTheme.colors.titleText, maxLines = 1) },
            navigationIcon = {
                novelImage(
                    painter = painterResource(R.drawable.back_btn),
                    modifier = Modifier.padding(horizontal = 16.dp).clickable(onClick = onBackClick),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background)
        )
    },
    containerColor = AppTheme.colors.background
) { paddingValues ->
    NovelLazyColumn(
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The zero-based index is both the position passed to openShortStory and the ranking in
        // the event, so the first card reports 0 for both.
        itemsIndexed(args.galriTia) { index, entity ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        // Runs on every tap before openShortStory. Anything this callback changes
                        // is already in place when the story opens and before the event is posted.
                        onRetryClick()
                        openShortStory(entity, index)
                        // Posted only after navigation has been requested. The source is sent as
                        // the enum constant's name, MoreTopics, and the story count is copied from
                        // the entity.
                        GalriTiaEvent.post(
                            GalriTiaEvent.ShortStoryEvent(
                                categoryId = entity.topicId,
                                source = ShortStorySource.MoreTopics.name,
                                topicName = entity.headerText,
                                ranking = index,
                                numberOfStoriesPublished = entity.storyCount
                            )
                        )
                    }
            ) {
                // Drawn first so that it sits beneath the rest. The gradient drawn next darkens
                // the image from the left edge, so the white title on that side stays readable.
                NovelAsyncImage(model = entity.iconUrl, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                GradientBox(Brush.horizontalGradient(listOf(Color.Black, Color.Transparent)))
                // Vertically centred at the card's start, inset 14 dp, and cut off after two
                // lines.
                PlainNovelText(
                    text = entity.headerText,
                    modifier = Modifier.align(Alignment.CenterStart).padding(start = 14.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2
                )
            }
        }
    }
}
