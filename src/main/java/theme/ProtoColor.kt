/*
 * Each alias is read once, when the object is first used, so later palette changes won't reach it.
 */
package theme

import androidx.compose.ui.graphics.Color
import novel.design.DefaultPalette

/** The palette's colours under the names the mini player gives them. */
object ProtoColor {
    val BACKGROUND = DefaultPalette.surface
    val WHITE = Color.White
    val WHITE_LIGHT = DefaultPalette.textSecondary
    val ICON_TINT = DefaultPalette.iconTint
}
