/*
 * Formats and parses timestamps in one fixed pattern with a literal Z, always in UTC. parse throws
 * when the text doesn't match the pattern exactly.
 */
package core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** ISO-8601 date-times in UTC, as TimeUtils formats and parses them ("2024-05-01T10:00:00Z"). */
object DateFormatter {
    /**
     * Builds a new formatter on each call because SimpleDateFormat keeps mutable state, and one
     * shared instance could garble concurrent calls.
     */
    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun format(date: Date): String = isoFormat().format(date)

    fun parse(dateTime: String): Date = isoFormat().parse(dateTime)!!
}
