/*
 * Builds a topic detail screen from two view-model sources: a screen-state flow, wrapped in a
 * ShortStoryDetailScreenState, and a paging flow of story entities. A Scaffold holds a top bar
 * with a tappable back area, a bottom "Start Writing" bar and a lazy list of stories. The list
 * begins with a banner, then the paged stories, or an empty view when the state asks for one. The
 * banner's own Start Writing button reports its visibility through updateBottomCtaVisibility, so
 * the bottom bar only slides in once that button leaves the screen. Both buttons log a tracked
 * click and then open the writing screen, and tapping a story posts an OpenBookEvent on the
 * default EventBus.
 */
package app.galritia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.prinelix.novel.R
import com.prinelix.novel.app.gallelio.model.GalriTiaResponse
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.ui.compose.screens.features.galriTia.model.StartWritingSource
import com.prinelix.novel.app.ui.compose.screens.features.galriTia.states.ShortStoryDetailScreenState
import com.prinelix.novel.designSystem.utils.items

import app.designsystem.base.ErrorMessage
import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.HorizontalSpacer
import app.designsystem.base.NovelIcon
import app.designsystem.base.NovelLazyColumn
import app.designsystem.base.GradientBox
import app.designsystem.base.PlainNovelText as NovelText
import app.designsystem.base.NovelTopAppBar
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.whenVisible as onVisibilityChanged
import app.designsystem.base.verticalGradient

import app.events.OpenBookEvent

import app.util.orZero
import org.greenrobot.eventbus.EventBus

import app.theme.bannerGradientEnd
import app.theme.bannerGradientStart
import app.theme.darkGradient
import app.theme.grey_A3ADB9
import app.theme.primary_yellow
import app.theme.screenBackground
import app.theme.title_text_color
import app.theme.topBarBackground

/**
 * Entry composable for the screen. It derives all UI state from the view model's flows and passes
 * topicName down as the content key, which the empty view uses in its prompt text.
 */
@Composable
fun GalriTiaDetailsScreen(
    viewModel: GalriTiaViewModel,
    topicName: String,
    onBackPress: () -> Unit
) {

    // collectAsState recomposes this function on every emission, so screenState always holds the
    // latest value when either click handler reads it.
    val screenState by viewModel.screenStateFlow.collectAsState()
    // The screen state is remembered from the current screenState and read through delegation, so
    // its flags (isError, isBottomCtaVisible, showEmptyView) and texts follow each new emission.
    val shortStoryScreenState by ShortStoryDetailScreenState.rememberShortStoryDetailsScreenState(screenState)
    // ErrorMessage is composed before the Scaffold without an else branch, so the Scaffold and its
    // content are still composed when isError is true.
    if (shortStoryScreenState.isError) {
        ErrorMessage()
    }

    // The paging items are collected here, above the loading check, so they stay the same object
    // whether or not the spinner is currently shown.
    val storiesPagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()

    // Top bar, the animated bottom bar and the body share one Scaffold, and its paddingValues keep
    // the list clear of both bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            DetailsScreenTopAppBar(
                title = shortStoryScreenState.topBarText,
                onBackPressed = onBackPress
            )
        },
        bottomBar = {
            AnimatedVisibility(
                visible = shortStoryScreenState.isBottomCtaVisible,
                enter = expandVertically() + fadeIn(
                    animationSpec = tween(500)
                ),
                exit = shrinkVertically() + fadeOut(
                    animationSpec = tween(500)
                )
            ) {
                // The bottom-bar button logs StartWritingSource.Header. Its tracking values fall
                // back when data is missing: with data null the topic name is "" and the count is
                // 0, and with five entities the count is 5.
                StartWritingCta(
                    modifier = Modifier.padding(14.dp),
                    onClick = {
                        val data = screenState.data
                        viewModel.trackWriteButtonClicked(
                            data?.result?.topicName.orEmpty(),
                            StartWritingSource.Header,
                            data?.result?.entities?.size.orZero()
                        )
                        shortStoryScreenState.openStartWritingScreen()
                    }
                )
            }
        },
        containerColor = screenBackground
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // While the screen state is loading, only a spinner is shown in place of the whole
            // list, banner included.
            if (screenState.isLoading) {
                CircularProgressIndicator()
            } else {
                // The in-list button logs StartWritingSource.Footer with the same topic name and
                // entity-count fallbacks as the bottom bar, then opens the same writing screen.
                GalriTiaScreen(
                    state = shortStoryScreenState,
                    storiesPagingItems = storiesPagingItems,
                    contentKey = topicName,
                    onStartWritingClick = {
                        val data = screenState.data
                        viewModel.trackWriteButtonClicked(
                            data?.result?.topicName.orEmpty(),
                            StartWritingSource.Footer,
                            data?.result?.entities?.size.orZero()
                        )
                        shortStoryScreenState.openStartWritingScreen()
                    }
                )
            }
        }
    }
}

/**
 * The back callback is attached to the whole bar through clickable, so a tap on the title also
 * goes back. The arrow icon has no handler of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DetailsScreenTopAppBar(
    title: String,
    onBackPressed: () -> Unit
) {
    NovelTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onBackPressed),
        title = {
            NovelText(
                text = title,
                color = title_text_color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = {
            Icon(
                modifier = Modifier.size(20.dp),
                imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                tint = title_text_color,
                contentDescription = "back button",
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = topBarBackground)
    )
}

/**
 * Prompt shown when the state reports no stories. The topic name is lowercased into the message,
 * so "Poems" gives "Be the first user to publish your poems".
 */
@Composable
private fun EmptyStories(
    currentStoryName: String,
    onStartWritingClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        // The column is centred vertically, and this 56dp spacer pushes the icon and text below
        // that centre line.
        VerticalSpacer(56.dp)
        // Circular dark backdrop with 16dp inner padding around the 29dp pen icon, giving a 61dp
        // circle.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(
                    color = darkGradient,
                    shape = CircleShape
                )
                .padding(16.dp)
        ) {
            NovelIcon(
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(0.6f)
                    .size(29.dp),
                painter = painterResource(R.drawable.ic_pen_filled),
                tint = title_text_color
            )
        }
        VerticalSpacer(14.dp)
        NovelText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "Be the first user to publish\nyour ${currentStoryName.lowercase()}",
            style = TextStyle(
                color = title_text_color,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal
            )
        )
        VerticalSpacer(30.dp)
        // No modifier is passed here, so the button takes the default Modifier and fills the width
        // with no outer padding.
        StartWritingCta(
            onClick = onStartWritingClick
        )
    }
}

/**
 * List content in a fixed order: banner, 10dp spacer, optional title, header with badges, paged
 * stories, and finally a bottom spacer while a page is appending. When showEmptyView is true, all
 * of these are replaced by the single empty item.
 */
@Composable
private fun GalriTiaContent(
    contentKey: String,
    state: ShortStoryDetailScreenState,
    storiesPagingItems: LazyPagingItems<Any>,
    onStartWritingClick: () -> Unit
) {
    NovelLazyColumn(
        contentPadding = PaddingValues(horizontal = 28.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp),
        fadingEdgeEnabled = true
    ) {
        // showEmptyView comes from the screen state, not from the paging item count, so the empty
        // view depends on that state's rule.
        if (state.showEmptyView) {
            item {
                EmptyStories(
                    currentStoryName = contentKey,
                    onStartWritingClick = onStartWritingClick
                )
            }
        } else {
            item {
                ShortStoryBanner(
                    state = state,
                    onStartWritingClick = onStartWritingClick
                )
            }
            item {
                VerticalSpacer(10.dp)
            }
            // The title item is added only when state.title is non-null, so a null title leaves
            // the list one item shorter.
            state.title?.let {
                item {
                    NovelText(
                        text = it,
                        color = title_text_color,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 33.sp
                    )
                }
            }
            item {
                GalriTiaHeader(state)
            }
            // Each paged element is cast to GalriTiaResponse.Result.Entity. The LazyPagingItems
            // type is Any, so the flow must emit only entities or the cast throws
            // ClassCastException.
            items(storiesPagingItems) { story ->
                ShortStory(
                    entity = story as GalriTiaResponse.Result.Entity
                )
            }
            // While the next page is loading, the list gets a 100dp blank item at its end and no
            // loading indicator. It is removed when the append state leaves Loading.
            if (storiesPagingItems.loadState.append is LoadState.Loading) {
                item {
                    VerticalSpacer(100.dp)
                }
            }
        }
    }
}

/**
 * Header block: the stories heading text, then a row of overlapping author avatars followed by the
 * author count text, spaced 4dp apart.
 */
@Composable
private fun GalriTiaHeader(
    state: ShortStoryDetailScreenState
) {
    Column {
        NovelText(
            text = state.storiesHeader,
            style = TextStyle(
                color = title_text_color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 30.sp
            )
        )
        VerticalSpacer(6.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Badges gets state.stories from the screen state, not the paged items, so the avatars
            // can differ from the stories listed below.
            Badges(stories = state.stories)

            NovelText(
                text = state.authorCountText,
                style = TextStyle(
                    color = title_text_color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

/**
 * Pass-through wrapper that forwards every argument unchanged to GalriTiaContent.
 */
@Composable
private fun GalriTiaScreen(
    state: ShortStoryDetailScreenState,
    storiesPagingItems: LazyPagingItems<Any>,
    contentKey: String,
    onStartWritingClick: () -> Unit
) {
    GalriTiaContent(
        contentKey = contentKey,
        state = state,
        storiesPagingItems = storiesPagingItems,
        onStartWritingClick = onStartWritingClick
    )
}

/**
 * Single story row with an 80x120dp cover on the left and a title, meta line and description on
 * the right. Tapping anywhere in the row posts an OpenBookEvent with the entity's bookId and an
 * empty source string.
 */
@Composable
fun ShortStory(
    entity: GalriTiaResponse.Result.Entity
) {
    // The clip comes before clickable, so the press feedback follows the rounded right-hand
    // corners of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
            .clickable(
                onClick = {
                    EventBus.getDefault()
                        .post(
                            OpenBookEvent(
                                bookId = entity.bookId,
                                source = ""
                            )
                        )
                }
            )
    ) {
        NovelAsyncImage(
            modifier = Modifier
                .size(
                    width = 80.dp,
                    height = 120.dp
                )
                .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)),
            model = entity.imageUrl
        )
        Column(modifier = Modifier.padding(start = 18.dp, top = 8.dp)) {
            NovelText(
                text = entity.bookTitle,
                style = TextStyle(
                    color = title_text_color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count text and its divider appear only when commentCount is above zero.
                // orZero treats null as 0, so a null count hides both, and the meta line then
                // starts with the avatar.
                if (entity.stats.commentCount.orZero() > 0) {
                    // CommonLib.formatCount turns the raw number into display text before " views"
                    // is appended.
                    NovelText(
                        text = "${CommonLib.formatCount(entity.stats.commentCount.orZero())} views",
                        style = TextStyle(
                            color = title_text_color,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // The divider icon is 2dp tall, and its horizontal padding puts 12dp before it
                    // and 9dp after it.
                    NovelIcon(
                        modifier = Modifier
                            .height(2.dp)
                            .padding(start = 12.dp, end = 9.dp),
                        painter = painterResource(R.drawable.divider)
                    )
                }
                // The author image URL is passed even when authorInfo is null, so NovelAsyncImage
                // gets a null model in that case.
                NovelAsyncImage(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape),
                    model = entity.authorInfo?.imageUrl,
                    contentDescription = ""
                )
                HorizontalSpacer(4.dp)
                // A missing author or name shows an empty single-line text rather than removing
                // the slot.
                NovelText(
                    text = entity.authorInfo?.fullName ?: "",
                    style = TextStyle(
                        color = title_text_color,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            VerticalSpacer(4.dp)
            // The description is skipped entirely when null and is cut with an ellipsis after
            // three lines.
            entity.description?.let {
                NovelText(
                    text = it,
                    style = TextStyle(
                        color = grey_A3ADB9,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
    }
}

/**
 * Banner: a 128dp cropped image with a gradient overlay and centred heading texts, followed by a
 * Start Writing button. That button's visibility drives the Scaffold's bottom bar.
 */
@Composable
private fun ShortStoryBanner(
    state: ShortStoryDetailScreenState,
    onStartWritingClick: () -> Unit
) {
    Column {
        // The list is rebuilt on each composition, but remember has no keys, so only the first
        // composition's list seeds the starting brush.
        val gradientColors = listOf(
            bannerGradientStart,
            bannerGradientEnd
        )
        // The brush is held in remembered state so a new gradient from the verticalGradient callback
        // recomposes only the GradientBox, and the starting gradient survives recomposition.
        var brush by remember {
            mutableStateOf(Brush.verticalGradient(gradientColors))
        }
        Box {
            // verticalGradient gets the same two colours and a factor of 3 and hands back a
            // replacement brush through the lambda, which the GradientBox below then uses.
            NovelAsyncImage(
                modifier = Modifier
                    .height(128.dp)
                    .fillMaxWidth()
                    .verticalGradient(gradientColors, 3f) { newBrush ->
                        brush = newBrush
                    },
                model = state.bannerImageUrl,
                contentDescription = "",
                contentScale = ContentScale.Crop
            )

            // The GradientBox is drawn after the image inside the Box, so it sits on top of the
            // backdrop.
            GradientBox(brush)

            // Text column centred over the image, with 36dp side insets and 14dp bottom padding
            // that lift it slightly above the true centre.
            Column(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .padding(bottom = 14.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 4dp gap below the heading is added only with the heading itself, so a
                // sub-heading on its own sits with no gap above it.
                when (val bannerHeading = state.bannerHeading) {
                    null -> Unit
                    else -> {
                        NovelText(
                            text = bannerHeading,
                            style = TextStyle(
                                color = title_text_color,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                        VerticalSpacer(4.dp)
                    }
                }
                // With both banner texts null, the centred column is empty and only the image,
                // gradient and button remain.
                when (val bannerSubHeading = state.bannerSubHeading) {
                    null -> Unit
                    else -> {
                        NovelText(
                            text = bannerSubHeading,
                            style = TextStyle(
                                color = title_text_color,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            ),
                        )
                    }
                }
            }
        }

        // The bottom CTA is shown while this one is out of view
        StartWritingCta(
            modifier = Modifier
                .offset(y = (-4).dp)
                .onVisibilityChanged { isVisible ->
                    state.updateBottomCtaVisibility(!isVisible)
                },
            onClick = onStartWritingClick
        )
    }
}

/**
 * The caller's modifier comes first in the chain. In the bottom bar, its 14dp padding therefore
 * shrinks the button inside the bar before fillMaxWidth, the click area and the 48dp height are
 * applied.
 */
@Composable
private fun StartWritingCta(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The background is painted with the same 6dp rounded shape as the clip, so the yellow fill
    // keeps rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .clip(shape = RoundedCornerShape(6.dp))
            .height(48.dp)
            .background(
                color = primary_yellow,
                shape = RoundedCornerShape(6.dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        NovelIcon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(R.drawable.ic_pen_filled),
            tint = title_text_color
        )
        HorizontalSpacer(5.dp)
        // The text is weighted 700, the same as bold. It sits between a pen icon and an arrow icon
        // spaced 5dp and 8dp from it.
        NovelText(
            text = "Start Writing",
            style = TextStyle(
                color = title_text_color,
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontWeight = FontWeight(700)
            )
        )
        HorizontalSpacer(8.dp)
        NovelIcon(
            modifier = Modifier.size(12.dp),
            painter = painterResource(R.drawable.right_arrow_white),
            tint = title_text_color
        )
    }
}

/**
 * Shows up to three overlapping author avatars for the first three stories in the list.
 */
@Composable
private fun Badges(
    stories: List<GalriTiaResponse.Result.Entity>
) {
    // getOrNull with listOfNotNull handles short lists: an empty list gives no avatars, and a
    // two-story list gives at most two.
    val badges = listOfNotNull(
        stories.getOrNull(0),
        stories.getOrNull(1),
        stories.getOrNull(2)
    )
    // The spacing of -8dp makes each 28dp avatar overlap the previous one by 8dp, so three avatars
    // take 68dp.
    Row(
        horizontalArrangement = Arrangement.spacedBy((-8).dp)
    ) {
        // Stories without an author image URL are skipped instead of leaving a gap. If three
        // stories are taken and the second has no image, two avatars are drawn side by side.
        badges.forEach { author ->
            author.authorInfo?.imageUrl?.let {
                NovelAsyncImage(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape),
                    model = it
                )
            }
        }
    }
}
