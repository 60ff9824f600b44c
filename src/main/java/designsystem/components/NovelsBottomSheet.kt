/*
 * Builds a bottom sheet as a horizontally centered, full-width column. At the top sits a circular
 * close icon that calls onDismiss when tapped. Below it, a full-width Surface in the caller's
 * colour and shape hosts the caller's content. By default the shape rounds only the top corners,
 * using the theme's x3 dimension.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.prinelix.novel.R

import novel.design.AppTheme

import app.designsystem.base.NovelIcon

@Composable
fun NovelsBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    backgroundColor: Color,
    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = AppTheme.dimens.x3,
        topEnd = AppTheme.dimens.x3
    ),
    content: @Composable () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth()
    ) {
        // The modifier order matters here: the outer padding stays outside the tap target, and
        // clipping before clickable confines the ripple to the circle. Then size fixes the
        // circle's diameter, and the last padding shrinks the drawn icon inside it.
        NovelIcon(
            painter = painterResource(id = R.drawable.cancel),
            modifier = Modifier
                .padding(AppTheme.dimens.x2)
                .clip(CircleShape)
                .clickable(onClick = onDismiss)
                .clip(CircleShape)
                .background(AppTheme.colors.iconBackgroundColor)
                .size(AppTheme.dimens.iconSize)
                .padding(AppTheme.dimens.x3),
            tint = AppTheme.colors.surfaceColor
        )

        // The colour and shape are applied twice, once by the background modifier and once by the
        // Surface itself.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, shape),
            shape = shape,
            color = backgroundColor
        ) {
            content()
        }
    }
}
