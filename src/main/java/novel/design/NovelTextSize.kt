/*
 * Groups the TextUnit sizes read through LocalNovelsTextSize; NovelsTheme always provides
 * reduceTextSizes.
 */
package novel.design

import androidx.compose.ui.unit.TextUnit

data class NovelTextSize(
    val sp0_1:  TextUnit,
    val sp10:   TextUnit,
    val sp12:   TextUnit,
    val sp14:   TextUnit,
    val sp16:   TextUnit,
    val sp18:   TextUnit,
    val sp20:   TextUnit,
    val sp24:   TextUnit,
    val sp30:   TextUnit,
    val sp32:   TextUnit
)
