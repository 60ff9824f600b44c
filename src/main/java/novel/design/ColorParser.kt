/*
 * Turns a color string into an Android ARGB int and a Compose Color, catching any failure,
 * printing it and reporting it to Crashlytics instead of throwing. parseColor builds on
 * parseColorInt, and the ColorParser object forwards to the same top-level function.
 */
package novel.design

import android.graphics.Color
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.compose.ui.graphics.Color as ComposeColor

private val defaultColor = ComposeColor.Transparent

fun parseColor(hex: String): ComposeColor {
    val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    val firebaseCrashlytics2: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    val firebaseCrashlytics3: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    var color: ComposeColor? = null
    try {
        // Compose reads the Int as ARGB, so "#FF0000" gives opaque red, while a string
        // parseColorInt rejects arrives as 0 and becomes fully transparent.
        color = ComposeColor(parseColorInt(hex))
    } catch (exception: Exception) {
        exception.printStackTrace()
        firebaseCrashlytics3.recordException(exception)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        firebaseCrashlytics2.recordException(throwable)
    }
    // A failure in parseColorInt never reaches this catch, since it returns 0 instead of throwing,
    // so the fallback here only covers a throw from the Color constructor.
    return color ?: ComposeColor.Black
}

fun parseColorInt(hex: String): Int {
    val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    val firebaseCrashlytics2: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    val firebaseCrashlytics3: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    var color: Int? = null
    try {
        // Android's parser throws IllegalArgumentException for strings it cannot read, which lands
        // in the first catch.
        color = Color.parseColor(hex)
    } catch (exception: Exception) {
        exception.printStackTrace()
        firebaseCrashlytics3.recordException(exception)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        firebaseCrashlytics2.recordException(throwable)
    }
    // A failed parse yields 0, which callers cannot tell apart from a parsed "#00000000".
    return color ?: 0
}

/** parseColorInt in the form that callers use: ColorParser.parseColorInt(hex). */
object ColorParser {
    /**
     * The qualified name reaches the top-level function; an unqualified call would resolve to this
     * member and recurse.
     */
    fun parseColorInt(hex: String) = novel.design.parseColorInt(hex)
}
