package novel.design

import androidx.compose.ui.unit.Dp as h_2

/**
 * Each property is named for the size it is meant to hold, so dp16 should hold 16 dp; the
 * screen-width check in NovelsTheme picks between smallDimensions and largeDimensions.
 */
data class NovelDimensions(
    val dp0:   h_2,
    val dp1:   h_2,
    val dp2:   h_2,
    val dp4:   h_2,
    val dp6:   h_2,
    val dp8:   h_2,
    val dp10:  h_2,
    val dp12:  h_2,
    val dp14:  h_2,
    val dp15:  h_2,
    val dp16:  h_2,
    val dp18:  h_2,
    val dp20:  h_2,
    val dp24:  h_2,
    val dp25:  h_2,
    val dp28:  h_2,
    val dp32:  h_2,
    val dp36:  h_2,
    val dp40:  h_2,
    val dp42:  h_2,
    val dp44:  h_2,
    val dp48:  h_2,
    val dp50:  h_2,
    val dp56:  h_2,
    val dp72:  h_2,
    val dp80:  h_2,
    val dp88:  h_2,
    val dp92:  h_2,
    val dp108: h_2,
    val dp120: h_2,
    val dp126: h_2,
    val dp160: h_2,
    val dp166: h_2,
    val dp180: h_2,
    val dp200: h_2,
    val dp360: h_2
)
