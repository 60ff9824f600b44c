/*
 * Draws a full-width header row with a module title on the left and a right arrow on the right.
 * Tapping the row calls onClick. When disabled is true, the row ignores taps and the arrow is
 * hidden, so the header shows as plain text.
 */
package ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.base.PlainNovelText
import app.designsystem.base.NovelIcon
import com.prinelix.novel.R
import app.theme.backIconTint as iconTint

@Composable
fun ModuleHeaderStrip(title: String, disabled: Boolean = false, onClick: () -> Unit) {


    // Modifier order matters here: the top and bottom padding sits outside clickable, so that
    // space does not respond to taps, while the inner horizontal padding is inside it and belongs
    // to the touch area.
    Row(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 12.dp)
            .clickable(
                enabled = !disabled,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlainNovelText(
            text = title,
            color = Color(0xCCFFFFFF),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.noto_regular))
        )

        if (!disabled) {
            NovelIcon(
                painter = painterResource(R.drawable.right_arrow_white),
                modifier = Modifier
                    .size(18.dp),
                tint = iconTint
            )
        }
    }
}
