package app.theme

import androidx.compose.runtime.compositionLocalOf

// Defaults to null until a value is provided
val LocalContentColor = compositionLocalOf<ContentColorSource?> { null }
