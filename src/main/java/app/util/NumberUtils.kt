/*
 * Numeric helpers that map null Int, Long and Float to zero, check or clamp fractions, convert dp
 * to pixels and format millisecond timestamps. NumberUtils forwards to them under several names,
 * and every orZero, unbox and toInt variant applies the same null-to-zero rule.
 */
package app.util

import android.content.Context
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Expects alpha-like values between 0.0 and 1.0, so check for NaN, etc, and return valid alpha value or 0
fun validAlphaOrZero(value: Float): Float =
    if (value.isNaN() || value < 0.0f || value > 1.0f) 0.0f else value

// Determine if a nullable value is zero
fun isZeroInt(value: Int?): Boolean = value.unboxInt() == 0
fun isZeroLong(value: Long?): Boolean = value.unboxLong() == 0L
/**
 * Null and -0f count as zero; NaN does not.
 */
fun isZeroFloat(value: Float?): Boolean = value.unboxFloat() == 0f

// Unboxing nullable values
fun Int?.unboxInt(): Int = this ?: 0
fun Long?.unboxLong(): Long = this ?: 0L
fun Float?.unboxFloat(): Float = this ?: 0.0f
fun Int?.orZero(): Int = unboxInt()
fun Long?.orZero(): Long = unboxLong()
fun Float?.orZero(): Float = unboxFloat()
/**
 * Maps 1.5 to 1 and -0.2 to 0, unlike validAlphaOrZero, which returns 0 for both; NaN passes
 * through unchanged.
 */
fun Float.clampProgress(): Float = coerceIn(0f, 1f)
/**
 * Renamed on the JVM because Int?.orZero in this file also compiles to a static orZero(Integer).
 */
@JvmName("orZeroOf")
fun orZero(value: Int?): Int = value.unboxInt()

// Dp extensions
fun Int.dpToPx(context: Context): Int {
    val density = context.resources.displayMetrics
    // toInt truncates: 3 dp at density 2.625 gives 7.875 and returns 7.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), density
    ).toInt()
}

fun formatDate(millis: Long, format: String? = "dd/MM/yyyy HH:mm:ss"): String {
    val date = Date(millis)
    // Built per call, using the default locale and time zone.
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return formatter.format(date)
}

/**
 * The helpers above in the form that callers use: NumberUtils.name(value). A null number counts
 * as zero.
 */
object NumberUtils {
    fun orZero(value: Int?): Int = value.unboxInt()
    fun orZero(value: Long?): Long = value.unboxLong()
    fun unbox(value: Int?): Int = value.unboxInt()
    fun unboxInt(value: Int?): Int = value.unboxInt()
    fun unboxLong(value: Long?): Long = value.unboxLong()
    fun intOrZero(value: Int?): Int = value.unboxInt()
    fun orZeroInt(value: Int?): Int = value.unboxInt()
    fun toSafeInt(value: Int?): Int = value.unboxInt()
    fun toLongValue(value: Long?): Long = value.unboxLong()
    fun format(value: Int?): String = value.unboxInt().toString()
    fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)
    fun formatTimestamp(millis: Long): String = formatDate(millis)
    fun formatMillis(millis: Long): String = formatDate(millis)

    @JvmStatic
    fun toInt(value: Int?): Int = value.unboxInt()

    @JvmStatic
    fun toInt(value: String?): Int = value?.toIntOrNull() ?: 0
}
