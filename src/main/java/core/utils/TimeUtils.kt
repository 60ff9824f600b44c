/*
 * Provides clock and date helpers: current time in milliseconds or seconds, unit conversions, and
 * formatting or ISO parsing through DateFormatter. The TimeUtils object sends its calls to the
 * top-level functions.
 */
package core.utils

import java.util.Date

/**
 * Returns current time in milliseconds, as given by
 *
 *  System.currentTimeMillis()
 */
fun getCurrentTimeMillis() = System.currentTimeMillis()

/**
 * Integer division drops the remainder, so 1999 ms gives 1 second.
 */
fun getCurrentTimeSeconds() = getCurrentTimeMillis() / 1000

fun minutesToMillis(minutes: Long) = secondsToMillis(minutes * 60)

fun secondsToMillis(seconds: Long) = seconds * 1000

fun getCurrentDateTime() = formatTimeMillis(getCurrentTimeMillis())

/**
 * A fresh Date is set to the given milliseconds and then formatted, which gives the same result as
 * formatTimeSeconds after converting to milliseconds.
 */
fun formatTimeMillis(time: Long): String = with(Date()) {
    setTime(time)
    DateFormatter.format(this)
}

fun formatTimeSeconds(time: Long): String = Date(secondsToMillis(time)).let { DateFormatter.format(it) }

fun parseIsoTimeMillis(dateTimeWithOrWithoutZ: String): Long {
    // A Z is appended only when the string contains none anywhere, so both input forms reach
    // DateFormatter.parse.
    val dateTime = if (!dateTimeWithOrWithoutZ.contains("Z")) {
        dateTimeWithOrWithoutZ + "Z"
    } else {
        dateTimeWithOrWithoutZ
    }
    return DateFormatter.parse(dateTime).time
}

/**
 * Truncates like getCurrentTimeSeconds, so any milliseconds part of the parsed time is dropped.
 */
fun parseIsoTimeSeconds(iso: String) = parseIsoTimeMillis(iso) / 1000

/** The clock helpers above in the form that callers use: TimeUtils.getCurrentTimeMillis(). */
object TimeUtils {
    /**
     * getCurrentTimeMillis and currentTimeMillis are two names for the same call.
     */
    fun getCurrentTimeMillis() = core.utils.getCurrentTimeMillis()
    fun currentTimeMillis() = core.utils.getCurrentTimeMillis()
    fun getCurrentTimeSeconds() = core.utils.getCurrentTimeSeconds()
}
