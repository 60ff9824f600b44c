/*
 * Wraps a JSONObject in a fluent builder. Each put call writes into the same backing object and
 * returns the builder through apply, so calls can be chained. When an existing object is passed
 * in, the builder writes into that object, and json() returns it directly, not a copy.
 */
package core.utils

import org.json.JSONArray
import org.json.JSONObject

internal class JsonBuilder(jsonObject: JSONObject? = null) {

    private val json: JSONObject = jsonObject ?: JSONObject()

    fun putInt(key: String, value: Int): JsonBuilder = apply {
        json.put(key, value)
    }

    fun putLong(key: String, value: Long): JsonBuilder = apply {
        json.put(key, value)
    }

    fun putBoolean(key: String, value: Boolean): JsonBuilder = apply {
        json.put(key, value)
    }

    /**
     * With org.json, putting a null value removes the key, so a null string clears any earlier
     * entry for that key.
     */
    fun putString(key: String, value: String?): JsonBuilder = apply {
        json.put(key, value)
    }

    fun putJsonArray(key: String, value: JSONArray): JsonBuilder = apply {
        json.put(key, value)
    }

    fun putJsonObject(key: String, value: JSONObject): JsonBuilder = apply {
        json.put(key, value)
    }

    fun json() = json
}
