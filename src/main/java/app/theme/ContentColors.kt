package app.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colour that content below a provider takes. */
// Defaults to null until a value is provided
val LocalContentColor = compositionLocalOf<Color?> { null }
