package novel.design

import androidx.compose.ui.unit.TextUnit as t_2

/**
 * Properties are named for sp sizes; sp0_1 stands for 0.1 sp.
 */
data class NovelTextSize(
    val sp0_1:  t_2,
    val sp10:   t_2,
    val sp12:   t_2,
    val sp14:   t_2,
    val sp16:   t_2,
    val sp18:   t_2,
    val sp20:   t_2,
    val sp24:   t_2,
    val sp30:   t_2,
    val sp32:   t_2
)
