package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips to [shape] first, so the touch ripple stays inside it. */
fun Modifier.clickableWithShape(shape: Shape, onClick: () -> Unit): Modifier =
    clip(shape).clickable(onClick = onClick)
