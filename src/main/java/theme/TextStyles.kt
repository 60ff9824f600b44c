package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import novel.design.appFontFamily
import novel.design.novelTextStyle

/** The app's font family. */
fun novelFontFamily(): FontFamily = appFontFamily

/** Text in the app's font at bold weight. */
fun boldTextStyle(
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
): TextStyle = novelTextStyle(color, fontSize, lineHeight, FontWeight.Bold).copy(letterSpacing = letterSpacing)

/** Text in the app's font at normal weight. */
fun regularTextStyle(
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
): TextStyle = novelTextStyle(color, fontSize, lineHeight, FontWeight.Normal).copy(letterSpacing = letterSpacing)
