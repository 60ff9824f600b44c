/*
 * Small Compose helpers shared by the design system: an error toast, a gradient backdrop for a
 * Box, and modifiers that report layout-derived values through callbacks. The gradient and
 * visibility modifiers do not draw anything themselves; each time the node is positioned they
 * compute a Brush or a Boolean and hand it to the caller's lambda.
 */
package app.designsystem.base

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext

@Composable
fun ErrorMessage(
    context: Context = LocalContext.current,
) {
    // Toast.show is called directly each time this function is composed, with fixed text and long
    // duration.
    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
}

@Composable
fun BoxScope.GradientBox(
    gradient: Brush
) {
    // matchParentSize sizes the Spacer to the Box after the other children are measured, so the
    // gradient fills the box without changing its size.
    Spacer(
        modifier = Modifier
            .matchParentSize()
            .background(gradient)
    )
}

fun Modifier.horizontalGradient(
    colors: List<Color>,
    endFraction: Float,
    gradient: (Brush) -> Unit
) = this.then(
    onGloballyPositioned { position ->
        gradient(
            Brush.horizontalGradient(
                colors,
                position.size.width * endFraction,
                0.0F
            )
        )
    }
)


fun Modifier.verticalGradient(
    colors: List<Color>,
    endFraction: Float,
    gradient: (Brush) -> Unit
) = this.then(
    onGloballyPositioned { position ->
        gradient(
            Brush.verticalGradient(
                colors,
                position.size.height / endFraction,
                endY = position.size.height.toFloat()
            )
        )
    }
)


fun Modifier.whenVisible(isVisible: (Boolean) -> Unit) = this.then(
    onGloballyPositioned { coordinates ->
        isVisible(coordinates.positionInRoot().y > coordinates.size.height)
    }
)
