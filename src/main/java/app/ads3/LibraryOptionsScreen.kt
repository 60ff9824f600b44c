/*
 * Shows a bottom sheet holding three tappable option rows (profile, settings, share), each
 * forwarding its tap to the matching caller lambda, while dismissing the sheet calls dismiss.
 */
package app.ads3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.components.NovelsBottomSheet
import com.prinelix.novel.R
import app.designsystem.base.VerticalSpacer
import novel.design.AppTheme

@Composable
public fun LibraryOptionsScreen(
    onProfileClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onShareClick: () -> Unit,
    dismiss: () -> Unit
) {
    NovelsBottomSheet(
        onDismiss = dismiss,
        backgroundColor = AppTheme.colors.background
    ) {
        // The column repeats the sheet's theme background, so the area behind the rows uses the
        // same color.
        Column(modifier = Modifier.background(AppTheme.colors.background)) {
            VerticalSpacer(AppTheme.dimens.spacingLarge)
            // Rows stack in call order; none of their handlers calls dismiss, so closing the sheet
            // after a choice is left to the caller.
            LibrarySelectionRow(
                iconRes = R.drawable.library_profile,
                name = "My Profile",
                onClick = onProfileClick
            )
            LibrarySelectionRow(
                iconRes = R.drawable.library_settings,
                name = "Settings",
                onClick = onSettingsClick
            )
            LibrarySelectionRow(
                iconRes = R.drawable.library_share,
                name = "Share your library",
                onClick = onShareClick
            )
            VerticalSpacer(AppTheme.dimens.spacingExtraLarge)
        }
    }
}
