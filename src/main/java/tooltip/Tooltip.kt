/*
 * Builds a composable slot that draws the language hint only while the view model's loading flow
 * is true.
 */
package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.designsystem.base.PlainNovelText
import app.viewmodel.LibraryViewModel
import slots.ComposableSlot

/**
 * The language button's hint: shown while the view model's loading flag is on (startAdRotation
 * raises it for a few seconds while the tooltip is still enabled; stopLoading clears it).
 */
fun createLanguageTooltip(viewModel: LibraryViewModel): ComposableSlot {
    return {
        // collectAsState subscribes while the slot is composed and recomposes it on each new
        // value; this overload without an initial value needs getLoading to return a StateFlow.
        val visible by viewModel.getLoading().collectAsState()
        if (visible) {
            // When the flag is false nothing is emitted, so the tooltip takes no space.
            PlainNovelText(
                text = "Change your reading language here",
                modifier = Modifier
                    .padding(8.dp)
                    .background(Color(0xFF333333), RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }
}
