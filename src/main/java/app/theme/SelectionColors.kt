/*
 * Holds the handle and background colours for text selection, with equality, hash and text form
 * built from both, so two instances with the same colours compare and hash as equal.
 */
package app.theme

import androidx.compose.ui.graphics.Color

class SelectionColors(
    private val selectionHandleColor: Color,
    private val selectionBackgroundColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionColors) return false
        if (selectionHandleColor != other.selectionHandleColor) return false
        if (selectionBackgroundColor != other.selectionBackgroundColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = selectionHandleColor.hashCode()
        // Order matters: swapping the two colours usually changes the hash.
        result = 31 * result + selectionBackgroundColor.hashCode()
        return result
    }

    override fun toString(): String =
        "SelectionColors(selectionHandleColor=$selectionHandleColor, " +
            "selectionBackgroundColor=$selectionBackgroundColor)"
}
