/*
 * Presents a "Sort by" picker with four radio rows, one for each LibrarySortBy value shown here.
 * The current choice is read from viewModel.getSortBy() as Compose state, so a change to that
 * value recomposes the column and moves the selected mark. Tapping a row first calls
 * viewModel.setSortBy with that value and then calls updateSorting, so the caller's callback
 * always runs after the view model has received the new value. LibrarySortOption is private to
 * this file and only lays out one labelled radio row.
 */
package app.ads3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.prinelix.novel.model.library.LibrarySortBy
import com.prinelix.novel.R
import app.designsystem.base.NovelRadioButton as AppRadioButton
import app.designsystem.base.PlainNovelText as AppText
import novel.design.AppTheme
import app.viewmodel.LibraryViewModel

/**
 * The label comes from sortBy.title, and the selected flag only drives the radio button's look.
 */
@Composable
private fun LibrarySortOption(
    sortBy: LibrarySortBy,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The Row's clickable is the only place wired to onClick, so the whole padded row acts as the
    // tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = AppTheme.dimens.spacingLarge,
                vertical = AppTheme.dimens.spacingSmall
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        AppText(
            text = sortBy.title,
            style = TextStyle(
                fontSize = AppTheme.typography.bodyFontSize,
                lineHeight = AppTheme.typography.bodyLineHeight,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                fontWeight = FontWeight.Medium,
                color = AppTheme.colors.secondaryText
            )
        )
        // No click handler is passed to the radio button; selection changes only through the row's
        // onClick.
        AppRadioButton(
            selected = selected,
            colors = RadioButtonDefaults.colors().copy(
                selectedColor = AppTheme.colors.primaryText,
                unselectedColor = AppTheme.colors.unselectedControl
            )
        )
    }
}

/**
 * updateSorting takes no argument, so the caller must read the chosen value from the view model
 * itself.
 */
@Composable
fun SortingOptionsScreen(viewModel: LibraryViewModel, updateSorting: () -> Unit) {
    Column(modifier = Modifier.background(AppTheme.colors.background)) {
        // collectAsState without an initial value needs a StateFlow, so the first frame already
        // shows the flow's current value.
        val selectedSortBy by viewModel.getSortBy().collectAsState()
        AppText(
            text = "Sort by",
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.spacingLarge),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = AppTheme.typography.titleFontSize,
                lineHeight = AppTheme.typography.titleLineHeight,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.primaryText
            )
        )
        // Each row compares its own value with selectedSortBy. For example, if the value is
        // ReadTimeDesc, only the second row gets selected = true; if it is any value not listed
        // here, no row is marked. Tapping a row that is already selected still calls setSortBy and
        // updateSorting.
        LibrarySortOption(
            LibrarySortBy.RecentActivity,
            selectedSortBy == LibrarySortBy.RecentActivity,
            onClick = {
                viewModel.setSortBy(LibrarySortBy.RecentActivity)
                updateSorting()
            }
        )
        LibrarySortOption(
            LibrarySortBy.ReadTimeDesc,
            selectedSortBy == LibrarySortBy.ReadTimeDesc,
            onClick = {
                viewModel.setSortBy(LibrarySortBy.ReadTimeDesc)
                updateSorting()
            }
        )
        LibrarySortOption(
            LibrarySortBy.ReadTimeAsc,
            selectedSortBy == LibrarySortBy.ReadTimeAsc,
            onClick = {
                viewModel.setSortBy(LibrarySortBy.ReadTimeAsc)
                updateSorting()
            }
        )
        // This is the last of the four rows, so the options appear in the order RecentActivity,
        // ReadTimeDesc, ReadTimeAsc, AlphabeticalOrder.
        LibrarySortOption(
            LibrarySortBy.AlphabeticalOrder,
            selectedSortBy == LibrarySortBy.AlphabeticalOrder,
            onClick = {
                viewModel.setSortBy(LibrarySortBy.AlphabeticalOrder)
                updateSorting()
            }
        )
    }
}
