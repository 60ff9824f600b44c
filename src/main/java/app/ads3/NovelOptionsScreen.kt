/*
 * Shows a bottom sheet of actions for one book in a library list, with a two-step flow for
 * removing it. NovelOptionsScreen holds one expanded flag and animates between NovelSelectionMenu
 * and NovelRemoveScreen. The menu's remove row only sets that flag, and the actual removal runs
 * from the confirmation view. Each finished action (read, more info, confirmed removal) calls its
 * callback and then dismiss. Dismissing the sheet while the confirmation is showing returns to the
 * menu instead of closing. The tab key decides whether the remove row appears and whether labels
 * say History or Library.
 */
package app.ads3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.library.LibraryTab
import com.prinelix.novel.R

import novel.design.AppTheme

import app.designsystem.base.HorizontalSpacer
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.PlainNovelText
import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.NovelIcon

import designsystem.components.NovelsBottomSheet

@Composable
fun NovelOptionsScreen(
    model: BookModel?,
    tabKey: String?,
    removeNovel: () -> Unit,
    onReadNowClick: () -> Unit,
    onMoreInfoClick: () -> Unit,
    dismiss: () -> Unit
) {
    // False shows the menu and true shows the removal confirmation. Plain remember keeps the value
    // across recompositions but not across configuration changes, so the sheet reopens on the
    // menu.
    var expanded by remember { mutableStateOf(false) }

    // Dismissing with the confirmation showing only steps back to the menu. A second dismiss then
    // closes the sheet through the caller's callback.
    NovelsBottomSheet(
        onDismiss = {
            if (expanded) expanded = false else dismiss()
        },
        backgroundColor = AppTheme.colors.background,
    ) {
        AnimatedContent(
            targetState = expanded,
            modifier = Modifier.background(AppTheme.colors.background),
            label = ""
        ) { showRemove ->
            if (showRemove) {
                // Only History's key gives "History". Any other key, including null, gives
                // "Library", so NovelRemoveScreen shows "Remove from Library" for those cases.
                val type = if (tabKey == LibraryTab.History.keyName) "History" else "Library"
                NovelRemoveScreen(type) {
                    // The removal callback runs before dismiss, so the caller removes the novel
                    // first and the sheet closes afterwards.
                    removeNovel()
                    dismiss()
                }
            } else {
                // Read and more info close the sheet after their callback. Remove does not call
                // removeNovel here; it only switches this sheet to the confirmation view.
                NovelSelectionMenu(
                    model = model,
                    tabKey = tabKey,
                    onReadNowClick = {
                        onReadNowClick()
                        dismiss()
                    },
                    onMoreInfoClick = {
                        onMoreInfoClick()
                        dismiss()
                    },
                    onRemoveClick = { expanded =
                        true
                                    }

                )
            }
        }
    }
}

/**
 * The tabKey parameter receives the display word ("History" or "Library"), not a LibraryTab key.
 * It is placed directly into the button label.
 */
@Composable
private fun NovelRemoveScreen(
    tabKey: String,
    onRemove: () -> Unit,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        VerticalSpacer(AppTheme.sizes.md)

        // The library_remove icon matches the one on the menu's remove row, which links the
        // confirmation to the action that opened it.
        NovelIcon(
            painterResource(R.drawable.library_remove),
            Modifier
                .padding(AppTheme.sizes.xxl)
                .size(AppTheme.sizes.xl18),
            tint = AppTheme.colors.textPrimary
        )

        VerticalSpacer(AppTheme.sizes.sm)

        PlainNovelText(
            text = "Do you want to remove this show?",
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = AppTheme.typography.t18,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.t20
            )
        )

        VerticalSpacer(AppTheme.sizes.sm)

        PlainNovelText(
            text = "You won’t be able to read to this novel offline.",
            style = TextStyle(
                color = AppTheme.colors.textSecondary,
                fontSize = AppTheme.typography.t12,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.t14
            )
        )

        VerticalSpacer(AppTheme.sizes.md)

        // Modifier order matters here. The first padding is the outer margin. Background and clip
        // then draw the rounded button. Clickable sits inside the clip so the ripple stays within
        // the rounded shape. The last padding spaces the text inside the button.
        PlainNovelText(
            text = "Remove from $tabKey",
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.sizes.md)
                .background(AppTheme.colors.brand, RoundedCornerShape(AppTheme.sizes.lg))
                .clip(RoundedCornerShape(AppTheme.sizes.lg))
                .clickable(onClick = onRemove)
                .padding(AppTheme.sizes.md),
            style = TextStyle(
                color = AppTheme.colors.buttonText,
                fontSize = AppTheme.typography.t12,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.t14
            ),
        )
    }
}

/**
 * Builds the action list: a header with cover, title and author, a divider, fixed read and
 * more-info rows, then a conditional remove row.
 */
@Composable
private fun NovelSelectionMenu(
    model: BookModel?,
    tabKey: String?,
    onReadNowClick: () -> Unit,
    onMoreInfoClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.sizes.md),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null model the image receives a null URL, and what it shows then depends on
            // NovelAsyncImage.
            NovelAsyncImage(
                model = model?.imageUrl,
                modifier = Modifier
                    .size(width = AppTheme.sizes.s50, height = AppTheme.sizes.s70)
            )

            HorizontalSpacer(AppTheme.sizes.xs)

            Column(verticalArrangement = Arrangement.SpaceBetween) {
                // A null model or title becomes an empty string, so the header keeps its layout
                // without text.
                PlainNovelText(
                    text = model?.bookTitle ?: "",
                    style = TextStyle(
                        color = AppTheme.colors.titleText,
                        fontSize = AppTheme.typography.t12,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.noto_regular)),
                        lineHeight = AppTheme.typography.t14
                    )
                )
                // A missing author at any level of the chain also falls back to an empty string.
                PlainNovelText(
                    text = model?.authorInfo?.fullName ?: "",
                    style = TextStyle(
                        color = AppTheme.colors.contentTertiary,
                        fontSize = AppTheme.typography.t16,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.noto_regular)),
                        lineHeight = AppTheme.typography.t18
                    ),
                )
            }
        }

        HorizontalDivider(
            thickness = AppTheme.sizes.divider,
            color = AppTheme.colors.divider
        )

        LibrarySelectionRow(iconRes = R.drawable.library_read, name = "Read Now", onClick = onReadNowClick)

        LibrarySelectionRow(
            iconRes = com.prinelix.novel.R.drawable.icon_show_detail_color_grey,
            name = "More Info",
            onClick = onMoreInfoClick
        )


        // Show/hide based on tab and settings
        if (!AppSettings.isLanguageSelected && tabKey != LibraryTab.MyList.keyName) {
            // No remove option in this case
        } else {
            // The remove row is hidden only when no language is selected and the tab is not
            // MyList. MyList always gets it, and every tab gets it once a language is selected.
            // The label uses the same History check as NovelOptionsScreen, so the menu row and the
            // confirmation button name the same list.
            val removeLabel = if (tabKey == LibraryTab.History.keyName) {
                "Remove from History"
            } else {
                "Remove from Library"
            }
            // Clicking this row flips expanded in the parent sheet, which shows the confirmation
            // instead of removing the novel straight away.
            LibrarySelectionRow(iconRes = R.drawable.library_remove, name = removeLabel, onClick = onRemoveClick)
        }

        // Adds bottom space so the last row does not sit against the sheet's lower edge.
        VerticalSpacer(AppTheme.sizes.xl)
    }
}
