package app.util

import java.net.URLEncoder
import java.util.Locale

fun String.decodeUnicodeEscapes(): String {
    return this
        .replace("\\\\u", "\\u")
        .replace("\\U", "\\u")
        .split("\\u")
        .mapIndexed { index, part -> if (index == 0) part else decodeEscapeBody(part) }
        .joinToString("")
}

private fun decodeEscapeBody(body: String): String {
    var codePoint = 0
    var digitCount = 0
    // Reads as many hex digits as fit under Character.MAX_CODE_POINT, not a fixed four, so "00e9b"
    // decodes as U+0E9B, not é followed by b.
    while (digitCount < body.length && Character.digit(body[digitCount], 16) >= 0 &&
        codePoint * 16 + Character.digit(body[digitCount], 16) <= Character.MAX_CODE_POINT
    ) {
        codePoint = codePoint * 16 + Character.digit(body[digitCount], 16)
        digitCount++
    }
    if (digitCount == 0) return if (body.isEmpty()) "" else "\\u" + body
    return String(Character.toChars(codePoint)) + body.substring(digitCount)
}

fun String.capitalize(): String {
    return if (this.isNotEmpty()) {
        val firstChar = if (this[0].isLowerCase()) {
            this[0].titlecase(Locale.getDefault())
        } else {
            this[0].toString()
        }

        firstChar + this.substring(1)
    } else {
        this
    }
}

/**
 * Null when encoding throws.
 */
fun String.urlEncode(): String? {
    return runSafely {
        URLEncoder.encode(this, "UTF-8")
    }
}

fun String?.ifNotEmpty(data: (theString: String) -> Unit) {
    if(!this.isNullOrEmptyOrNullText()) {
        // The !! cannot fail because the check above excludes null.
        data(this!!)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun String?.nullToEmpty() = this ?: ""

fun String?.isNullOrEmptyOrNullText(): Boolean {
    return (this == null || this.isEmpty() || this == "null")
}

fun String?.parseIntOrZero(): Int {
    return this?.toIntOrNull().unboxInt()
}

fun parseInteger(value: String?): Int = value.parseIntOrZero()

fun String.truncate(maxLength: Int): String {
    return if (this.length > maxLength) {
        // The result can reach maxLength + 3 characters with the ellipsis.
        this.substring(0, maxLength) + "..." // Truncate and append ellipsis
    } else {
        this // Return the original string if it's not too long
    }
}

/** The helpers above in the form that callers use: CoroutineLauncher.toInt(text). */
object CoroutineLauncher {
    @JvmStatic
    fun toInt(value: String?): Int = value.parseIntOrZero()

    @JvmStatic
    fun ifNotEmpty(value: String?, action: java.util.function.Consumer<String>) = value.ifNotEmpty { action.accept(it) }

    fun formatName(name: String?): String = name.nullToEmpty().capitalize()

    fun decodeEmoji(emoji: String): String = emoji.decodeUnicodeEscapes()
}
