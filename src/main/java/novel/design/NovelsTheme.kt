/*
 * Supplies dimensions, colors and text sizes to composed content through three static composition
 * locals. NovelsTheme picks dimensions by screen width and always provides DefaultPalette and
 * reduceTextSizes; content outside it gets the same defaults with smallDimensions.
 */
package novel.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local recomposes everything under the provider when its value changes, not only the
 * readers.
 */
val LocalNovelsColor = staticCompositionLocalOf {defaultColors() }
val LocalNovelsDimensions = staticCompositionLocalOf { defaultDimensions() }
val LocalNovelsTextSize = staticCompositionLocalOf { defaultTextSizes() }
private fun defaultDimensions(): NovelDimensions = smallDimensions
private fun defaultTextSizes(): NovelTextSize = reduceTextSizes
private fun defaultColors(): NovelColors = DefaultPalette

@Composable
fun NovelsTheme(
    content: @Composable () -> Unit
){
    // Widths under 600dp, such as 411, take smallDimensions; 600 and up take largeDimensions.
    val dimensionDefaults = if (LocalConfiguration.current.screenWidthDp  < 600) {
        smallDimensions
    } else {
        largeDimensions
    }
    // result is not used
    isSystemInDarkTheme()
    val colorDefaults = DefaultPalette
    val textSizesDefaults = reduceTextSizes
    val providers = arrayOf(
        LocalNovelsDimensions provides dimensionDefaults,
        LocalNovelsColor provides colorDefaults,
        LocalNovelsTextSize provides textSizesDefaults,
    )
    CompositionLocalProvider(
        *providers
    ) { content() }
}
