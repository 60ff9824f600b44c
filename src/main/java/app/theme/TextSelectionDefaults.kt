/*
 * Exposes default text selection colours through a composition local: one opaque handle colour,
 * and the same colour at 0.4 alpha as the background.
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalTextSelectionColors = compositionLocalOf { defaultTextSelectionColors }

private val handleColor = Color(0xFF42_86F4)

val defaultTextSelectionColors: SelectionColors
    get() = DefaultTextSelectionColors

private val DefaultTextSelectionColors =

    SelectionColors(handleColor, handleColor.copy(alpha = 0.4f))
