/*
 * Opaque ARGB constants; in Compose's Color(Long) the top byte is alpha.
 */
package theme

import androidx.compose.ui.graphics.Color

// The colours of the share sheets: the app's black and white, and Telegram's blue for its button.
val NovelBlack = Color(0xFF000000)
val NovelWhite = Color(0xFFFFFFFF)
val TelegramBlue = Color(0xFF2AABEE)
