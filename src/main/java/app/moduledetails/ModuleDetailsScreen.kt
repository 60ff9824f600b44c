/*
 * Renders a module's detail page: a scaffold whose top bar shows the module title and whose body
 * is a lazy column of book rows fed by the view model's paging flow. ModuleDetailsScreen holds the
 * screen state and hands rows a click action (open detail) and a layout callback (log impression).
 * NovelRow draws one book's cover, title, read count, author and description, while TopBar draws
 * the title and the back button that calls onBackPress.
 */
package app.moduledetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.prinelix.novel.R
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.mobile.ui.ModuleDetailsFragmentRevamp
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.ui.compose.screens.features.moduledetails.states.ModuleDetailScreenState
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.designSystem.utils.itemsIndexed
import com.prinelix.novel.model.BookModel

import app.util.orZero

import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.NovelLazyColumn
import app.designsystem.base.NovelsScaffold
import app.designsystem.base.NovelTopAppBar
import app.designsystem.base.novelImage
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import novel.design.AppTheme

import androidx.compose.ui.text.font.FontWeight

/**
 * Entry composable; args only seed the remembered state, and all list content comes from
 * exploreViewModel.pagingScope, so the list loads whatever that flow emits whether or not args is
 * null.
 */
@Composable
fun ModuleDetailsScreen(
    args: ModuleDetailsFragmentRevamp.Companion.Args?,
    exploreViewModel: ExploreViewModel,
    onBackPress: () -> Unit
) {
    // Collecting here lets the lazy column request pages from the flow as the user scrolls.
    val pagingItems = exploreViewModel.pagingScope.collectAsLazyPagingItems()
    // The state is delegated with by, so reads of its members go through the remembered state
    // object and each composition uses its current value.
    val state by ModuleDetailScreenState.rememberModuleDetailsScreenState(args)

    NovelsScaffold(
        topBar = { TopBar(state.moduleTitle.value, onBackPress) },
        containerColor = AppTheme.colors.background,
        content = { paddingValues ->
            NovelLazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                content = {
                    itemsIndexed(pagingItems) { item, index ->
                        val moduleData = (item as? BaseEntity<*>)?.data as? BookModel
                        // Items that are not a BaseEntity wrapping a BookModel fall through the
                        // safe casts to null and emit nothing, so they take an index but draw no
                        // row.
                        moduleData?.let { data ->
                            // Logs the impression once the row is laid out and the book was not shown before
                            val modifier = Modifier.onGloballyPositioned { coordinates ->
                                data.bookId?.let { bookId ->
                                    if (!state.moduleDetailsShownBooks.contains(bookId) &&
                                        coordinates.positionInRoot().y + coordinates.size.height > 0
                                    ) {
                                        // onGloballyPositioned fires on every placement change
                                        // while scrolling, so the contains check on
                                        // moduleDetailsShownBooks is what gates repeat calls. A
                                        // row is counted once its bottom edge is below the root's
                                        // top, e.g. y = -50 px with height 100 px gives 50 > 0 and
                                        // logs, while y = -150 px gives -50 and does not. A null
                                        // bookId logs nothing.
                                        state.logBookImpression(data)
                                    }
                                }
                            }

                            // The click passes the list index along with the book, so the detail
                            // action knows the row's position in the paged list.
                            NovelRow(
                                modifier = modifier,
                                model = data,
                                onClick = { state.openBookDetail(data, index) }
                            )
                        }
                    }
                }
            )
        }
    )
}

/**
 * Lays out one book horizontally: a fixed-size cover on the left and a text column on the right,
 * with the whole row clickable.
 */
@Composable
private fun NovelRow(
    modifier: Modifier,
    model: BookModel,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        // The same grey is shared by the read count, author and description text.
        val labelColor = Color(0xFFA0A0A0)

        val stats = model.bookStats
        // When bookStats is null the safe call yields null and orZero() supplies the value
        // formatCount receives, so the row still shows a count with the Reads suffix.
        val reads = CommonLib.formatCount(stats?.getTotalPlays().orZero())

        // The cover box is fixed at 72 by 108 dp, a 2:3 shape; Crop fills it and trims whatever
        // overflows the clip's rounded corners.
        NovelAsyncImage(
            model = model.imageUrl,
            modifier = Modifier.size(DpSize(72.dp, 108.dp)).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.padding(8.dp)
        ) {
            // A null title becomes empty text, and long titles are cut to one line with an
            // ellipsis.
            PlainNovelText(
                text = model.bookTitle
                    .orEmpty(),
                style = TextStyle(
                    color = AppTheme.colors.contentPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.12.sp,
                    lineHeight = 14.sp
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            VerticalSpacer(4.dp)
            Row {
                PlainNovelText(
                    text = "$reads Reads",
                    style = TextStyle(
                        color = labelColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.1.sp,
                        lineHeight = 12.sp
                    )
                )

                // The dot and author name appear only when authorInfo and its fullName are both
                // non-null; otherwise the row shows the read count alone.
                model.authorInfo?.fullName?.let {
                    // Dot separator between the read count and the author
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .align(Alignment.CenterVertically)
                            .background(Color(0xFF5D5F66), CircleShape)
                            .size(4.dp)
                    )
                    PlainNovelText(
                        text = it,
                        style = TextStyle(
                            color = labelColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.1.sp,
                            lineHeight = 12.sp
                        )
                    )
                }
            }
            VerticalSpacer(12.dp)

            // Trimming removes surrounding whitespace before the three-line ellipsis limit
            // applies; a null description leaves only the 12 dp spacer below the stats.
            model.description?.let {
                PlainNovelText(
                    text = it.trim(),
                    style = TextStyle(
                        color = labelColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.12.sp
                    ),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * The opt-in is needed because TopAppBarDefaults.topAppBarColors is marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(title: String, onBackPress: () -> Unit) {
    // The back image is made clickable directly and invokes onBackPress, and the bar's container
    // color matches the scaffold background.
    NovelTopAppBar(
        title = {
            PlainNovelText(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    color = AppTheme.colors.titleText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            novelImage(
                painter = painterResource(R.drawable.back_btn),
                modifier = Modifier.clickable(onClick = onBackPress),
                colorFilter = ColorFilter.tint(AppTheme.colors.contentPrimary),
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppTheme.colors.background,
        )
    )
}
