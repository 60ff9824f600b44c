/*
 * Shows the payment status content inside a bottom sheet painted with the theme's sheet background
 * colour.
 */
package app.payment.screens

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.components.NovelsBottomSheet
import novel.design.AppTheme
import com.prinelix.novel.app.payment.model.PaymentUiState

@Composable
fun PaymentSheetContent(
    uiState: PaymentUiState,
    onDismiss: () -> Unit,
) {
    // Dismissing the sheet and tapping the status button both invoke the same onDismiss, so the
    // caller cannot tell the two actions apart.
    NovelsBottomSheet(
        onDismiss = onDismiss,
        backgroundColor = AppTheme.colors.sheetBackground,
        content = {
            PaymentStatusContent(
                modifier = Modifier.background(
                    color = AppTheme.colors.sheetBackground
                ),
                uiState = uiState,
                primaryCtaClick = onDismiss,
            )
        }
    )
}
