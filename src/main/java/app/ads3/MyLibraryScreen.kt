/*
 * Draws the library from the view model's tab and sort flows and from a paging flow chosen by the
 * tab. Header and per-book taps post events on the default EventBus instead of calling back, so
 * whichever subscriber receives them opens the menu, the sort dialog and the option dialogs. Books
 * and ad slots arrive mixed in one paged list and are drawn by their item type. A tab tap first
 * changes the tab on the view model and then asks the host to refresh.
 */
package app.ads3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import app.events.OpenLibraryMenuDialog
import app.events.OpenMyLibraryOptionsMenuEvent
import app.models.NovelListItem
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.ScreenState
import com.prinelix.novel.model.events.OpenMyLibrarySortingOptionsEvent
import com.prinelix.novel.model.library.LibraryTab
import miniplayer.model.ContinueReadingUiState
import novel.design.AppTheme
import org.greenrobot.eventbus.EventBus

/**
 * The library tab: its two lists (History, My List), the sort order and menu, the book being
 * read, and the selected list's books page by page with the banner ad among them. A tab or sort
 * change reloads through onRefresh; an empty list shows the tab's empty state.
 */
@Composable
internal fun MyLibraryScreen(
    viewModel: LibraryViewModel,
    uiState: ScreenState<ContinueReadingUiState>,
    analytics: AnalyticsTracker,
    bannerAd: BannerAdUtil,
    onOpenFeedSection: () -> Unit,
    onOpenBookDetails: (BookModel, Int) -> Unit,
    onRefresh: () -> Unit,
) {
    // Both values are collected as state, so a change of tab or sort recomposes the screen and
    // swaps the paged flow below.
    val libraryTab by viewModel.getLibraryTab().collectAsState()
    val sortBy by viewModel.getSortBy().collectAsState()
    // The flow is picked again on each recomposition, so switching the tab switches which pager
    // collectAsLazyPagingItems follows.
    val state = if (libraryTab == LibraryTab.History) viewModel.getHistoryState() else viewModel.getMyListState()
    val books = state.collectAsLazyPagingItems()

    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PlainNovelText(
                text = "My Library",
                style = TextStyle(color = AppTheme.colors.textPrimary, fontSize = AppTheme.typography.titleFontSize, fontWeight = FontWeight.SemiBold)
            )
            // The event carries this screen's view model and tracker inside it.
            PlainNovelText(
                text = "Menu",
                style = TextStyle(color = AppTheme.colors.textSecondary, fontSize = AppTheme.typography.bodyFontSize),
                modifier = Modifier.clickable { EventBus.getDefault().post(OpenLibraryMenuDialog(viewModel, analytics)) }
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.horizontalPadding)) {
            // The tabs have a fixed order, History then My List, and the selected tab is drawn in
            // the primary color.
            for (tab in listOf(LibraryTab.History, LibraryTab.MyList)) {
                PlainNovelText(
                    text = tab.title,
                    style = TextStyle(
                        color = if (tab == libraryTab) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                        fontSize = AppTheme.typography.bodyFontSize,
                        fontWeight = FontWeight.SemiBold
                    ),
                    modifier = Modifier
                        .clickable {
                            // The tab is stored on the view model before the host is asked to
                            // refresh.
                            viewModel.setLibraryTab(tab)
                            onRefresh()
                        }
                        .padding(end = AppTheme.dimens.horizontalPadding)
                )
            }
            // Shows the current sort's title; the tap only posts an empty event and changes
            // nothing on this screen.
            PlainNovelText(
                text = sortBy.title,
                style = TextStyle(color = AppTheme.colors.textSecondary, fontSize = AppTheme.typography.bodyFontSize),
                modifier = Modifier.clickable { EventBus.getDefault().post(OpenMyLibrarySortingOptionsEvent()) }
            )
        }
        // The continue-reading line appears only while uiState carries data; otherwise it is left
        // out.
        uiState.data?.let {
            PlainNovelText(
                text = "Continue reading: ${it.novelName}, ${it.chapterName}",
                style = TextStyle(color = AppTheme.colors.textPrimary, fontSize = AppTheme.typography.bodyFontSize),
                modifier = Modifier.padding(AppTheme.dimens.horizontalPadding)
            )
        }
        // The empty state needs both conditions. During the first load itemCount is 0 but refresh
        // is Loading, so the empty list branch is drawn instead of the empty message; a refresh
        // that ended in an error also falls to the list branch.
        if (books.itemCount == 0 && books.loadState.refresh is LoadState.NotLoading) {
            VerticalSpacer(AppTheme.dimens.sectionSpacing)
            // Animates between the tabs' empty states, keyed on libraryTab, using the content
            // lambda from MyLibraryComposables.
            AnimatedContent(
                targetState = libraryTab,
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
                label = "",
                content = MyLibraryComposables.tabContent
            )
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // There is one slot per index the pager reports. Reading books[index] also tells
                // the pager which position is in view, and that drives the loading of further
                // pages. An ad item's placement follows the current tab.
                items(books.itemCount) { index ->
                    when (val item = books[index]) {
                        is NovelListItem.BookItem -> LibraryBookRow(item.book, libraryTab) { onOpenBookDetails(item.book, index) }
                        is NovelListItem.AdItem -> BannerAdContainer(
                            bannerAdUtil = bannerAd,
                            externalAdModel = item.externalAdModel,
                            adPlacements = if (libraryTab == LibraryTab.History) AdPlacements.Library_history else AdPlacements.Library_mylist
                        )
                        // A null item is a placeholder that has not loaded yet; it draws nothing,
                        // so it takes no space until the item arrives.
                        null -> Unit
                    }
                }
            }
        }
    }
}

/** A book of the list: its cover, title and author; the row opens it, "More" opens its options. */
@Composable
private fun LibraryBookRow(book: BookModel, libraryTab: LibraryTab, onClick: () -> Unit) {
    // The whole row is clickable and reports the tap through onClick, which the caller binds to
    // the item's index.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(AppTheme.dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NovelAsyncImage(
            model = book.imageUrl,
            modifier = Modifier.size(width = AppTheme.sizes.s50, height = AppTheme.sizes.s70)
        )
        // The weight gives this column the width left between the cover and More, so a long title
        // cannot push More off the row.
        Column(modifier = Modifier.weight(1f).padding(horizontal = AppTheme.dimens.spacingSmall)) {
            // A missing title or author shows as empty text.
            PlainNovelText(
                text = book.bookTitle.orEmpty(),
                style = TextStyle(color = AppTheme.colors.textPrimary, fontSize = AppTheme.typography.bodyFontSize, fontWeight = FontWeight.SemiBold)
            )
            PlainNovelText(
                text = book.authorInfo?.fullName.orEmpty(),
                style = TextStyle(color = AppTheme.colors.textSecondary, fontSize = AppTheme.typography.smallFontSize)
            )
        }
        PlainNovelText(
            text = "More",
            style = TextStyle(color = AppTheme.colors.textSecondary, fontSize = AppTheme.typography.smallFontSize),
            modifier = Modifier.clickable {
                // The event carries the book, a fixed screen name and the tab's keyName, which
                // identify the list the book is in.
                EventBus.getDefault().post(OpenMyLibraryOptionsMenuEvent(bookModel = book, screenName = "My Library", tabName = libraryTab.keyName))
            }
        )
    }
}
