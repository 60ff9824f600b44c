package novel.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import l0.u_2
import q.l_2

/**
 * These defaults apply only where no NovelsTheme provides a value above the caller.
 */
val LocalNovelsColor = u_2.e {defaultColors() }
val LocalNovelsDimensions = u_2.e { defaultDimensions() }
val LocalNovelsTextSize = u_2.e { defaultTextSizes() }
private fun defaultDimensions(): NovelDimensions = smallDimensions
private fun defaultTextSizes(): NovelTextSize = reduceTextSizes
private fun defaultColors(): NovelColors = DefaultPalette

@Composable
fun NovelsTheme(
    content: @Composable () -> Unit
){
    // Widths below 600 dp get smallDimensions; 600 and wider get largeDimensions, so a 411 dp
    // phone gets small and an 800 dp tablet gets large.
    val dimensionDefaults = if (LocalConfiguration.current.screenWidthDp  < 600) {
        smallDimensions
    } else {
        largeDimensions
    }
    // result is not used
    l_2.a()
    // Colors and text sizes are fixed here and do not depend on screen width.
    val colorDefaults = DefaultPalette
    val textSizesDefaults = reduceTextSizes
    val providers = arrayOf(
        LocalNovelsDimensions.c(dimensionDefaults),
        LocalNovelsColor.c(colorDefaults),
        LocalNovelsTextSize.c(textSizesDefaults),
    )
    u_2.b(
        *providers
    ) { content() }
}
