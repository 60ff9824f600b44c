/*
 * Reformats date strings for display, always showing them in Indian Standard Time. If parsing
 * fails, it logs to Crashlytics and returns an empty string.
 */
package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private fun formatTimestampIst(millis: Long, outputDate: String): String {
    val sdfOut = SimpleDateFormat(outputDate, Locale.ENGLISH)
    sdfOut.timeZone = TimeZone.getTimeZone("Asia/Kolkata") // Always show IST
    return sdfOut.format(Date(millis))
}

@Suppress("unused")
fun formatDate(
    strDate: String,
    inputFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
    outputFormat: String = "dd/MM/yyyy",
): String {
    val sdf = SimpleDateFormat(inputFormat, Locale.ENGLISH)
    val crashlytics = FirebaseCrashlytics.getInstance()
    return try {
        // Parse as UTC when the pattern carries a literal Z suffix, otherwise as IST
        sdf.timeZone = TimeZone.getTimeZone(if (inputFormat.endsWith("'Z'")) "UTC" else "Asia/Kolkata")
        // SimpleDateFormat.parse(String) reads from the start of the text and may ignore anything
        // after the match, so a pattern that covers only the start of the input still succeeds.
        val timestamp = sdf.parse(strDate)!!.time
        formatTimestampIst(timestamp, outputFormat)
    } catch (e: Exception) {
        e.printStackTrace()
        crashlytics.recordException(e)
        ""
    } catch (e: Throwable) {
        e.printStackTrace()
        crashlytics.recordException(e)
        ""
    }
}
