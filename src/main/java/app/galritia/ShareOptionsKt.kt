/*
 * Renders a bordered, rounded card with a centered two-line prompt above a horizontal row of
 * icons, one per social media handle. ShareOptions builds the card and passes the list and click
 * callback to addHandleItems, which adds each icon as a lazy row item. Tapping an icon sends its
 * handle back through onClick, so the caller decides what sharing does.
 */
package app.galritia

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinelix.novel.model.BookModel
import app.designsystem.base.PlainNovelText as AppText
import app.designsystem.base.NovelAsyncImage as NetworkImage
import app.designsystem.base.NovelLazyRow
import app.designsystem.base.VerticalSpacer

/**
 * An empty handles list still shows the card and prompt, with an empty row beneath.
 */
@Composable
fun ShareOptions(
    handles: List<BookModel.SocialMediaHandle>,
    onClick: (BookModel.SocialMediaHandle) -> Unit
) {
    // Modifier order matters here. The first padding sits outside the border, and clip comes
    // before background so the fill follows the 12.dp rounded corners. The last padding spaces the
    // content inside the card.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp, vertical = 8.dp)
            .border(
                width = 1.dp,
                color = Color(0xFF25283A),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .background(color = Color(0xF21F2232))
            .padding(vertical = 16.dp)
    ) {
        AppText(
            text = "Share your Story \nWith Friends and Family",
            style = TextStyle(
                color = Color(0xE5FFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
        VerticalSpacer(12.dp)
        NovelLazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            addHandleItems(handles, onClick)
        }
    }
}

private fun LazyListScope.addHandleItems(
    list: List<BookModel.SocialMediaHandle>,
    onClick: (BookModel.SocialMediaHandle) -> Unit
) {
    // No key is passed, so items are identified by position, and duplicate handles each get their
    // own icon.
    items(list) { handle ->
        NetworkImage(
            handle.iconUrl,
            modifier = Modifier
                .size(32.dp)
                .clickable {
                    // The lambda captures this item's handle, so each icon reports its own handle
                    // rather than another one.
                    onClick(handle)
                }
        )
    }
}
