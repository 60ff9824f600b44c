/*
 * The palette-based colours follow DefaultPalette, so they change with it. screenBackground,
 * topBarBackground and bannerGradientEnd share its background entry. The rest are fixed ARGB
 * literals.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import novel.design.DefaultPalette

/** Colours that screens name on their own, from the app's palette where it has the role. */
val screenBackground = DefaultPalette.background
val topBarBackground = DefaultPalette.background
val title_text_color = DefaultPalette.titleText
val backIconTint = DefaultPalette.iconTint
val dividerColor = DefaultPalette.divider
val progressIndicatorColor = DefaultPalette.primary
val darkGradient = DefaultPalette.surfaceVariant
val primary_yellow = Color(0xFFFBC02D)
val grey_A3ADB9 = Color(0xFFA3ADB9)
val bannerGradientStart = Color(0x00121212)
val bannerGradientEnd = DefaultPalette.background
