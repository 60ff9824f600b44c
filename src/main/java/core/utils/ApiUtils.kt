/*
 * Converts JSON arrays of strings into Kotlin string sets and converts string sets back into JSON
 * arrays. Reading skips blank entries and can uppercase each entry. Any failure while reading is
 * logged, and the entries collected so far are returned.
 */
package core.utils

import com.moengage.core.internal.logger.Logger
import org.json.JSONArray

internal fun jsonArrayToStringSet(jsonArray: JSONArray?, forceUpperCase: Boolean = false): Set<String> {
    val set = hashSetOf<String>()
    try {
        if (jsonArray != null) {
            for (index in 0 until jsonArray.length()) {
                val string = jsonArray.getString(index)
                val finalString = if (forceUpperCase) {
                    string.uppercase()
                } else {
                    string
                }

                // Blank entries are dropped, and the hash set merges duplicates. For example,
                // ["a", "A", " "] with forceUpperCase gives {"A"}.
                if (!finalString.isNullOrBlank()) {
                    set.add(finalString)
                }
            }
        }
    } catch (e: Exception) {
        // Entries added before the failing index stay in the returned set, so a partial result
        // comes back instead of an error.
        Logger.print(1, e) { "Core_ApiUtils jsonArrayToStringSet() : " }
    }

    return set
}

internal fun stringSetToJsonArray(set: Set<String>): JSONArray {
    val jsonArray = JSONArray()
    // Items are written in the set's iteration order, which for a HashSet is not the order they
    // were inserted.
    set.forEach { item ->
        jsonArray.put(item)
    }

    return jsonArray
}
