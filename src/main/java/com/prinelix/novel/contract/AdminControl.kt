/*
 * Lists the admin toggles kept in the toggle content provider, pairing each key_name string stored
 * there with a default and an optional example value.
 */
package com.prinelix.novel.contract

enum class AdminControl(val keyName: String, val defaultValue: String, val example: String? = null) {
    API(
        keyName = "API",
        defaultValue = "",
        example = "api.storyapp.example/v2"
    ),
    PAYMENT_API(
        keyName = "PAYMENT-API",
        defaultValue = "",
        example =  "api.audioapp.example"
    ),
    WRITE_TAB_URL(
        keyName = "WRITE-TAB-URL",
        defaultValue = "",
        example =  "https://writer.storyapp.example"
    ),
    DEEPLINK(
        keyName = "OPEN-DEEPLINK",
        defaultValue = "",
    ),
    DEVICE_ID(
        keyName = "DEVICE-ID",
        defaultValue = ""
    ),
    UID(
        keyName = "UID",
        defaultValue = ""
    ),
    DEVICE_CREATE_TIME(
        keyName = "DEVICE-CREATE-TIME",
        defaultValue = ""
    ),
    ROW(keyName = "ROW", defaultValue = ""),
    SECURE_FLAG(keyName = "DISABLE-SECURE-FLAG", defaultValue = ""),
    FEATURE_FLAG(keyName = "Feature", defaultValue = "");

    /**
     * Every constant falls to the else branch, so this is null for all of them.
     */
    val options: List<String>?
        get() = when(this) {
            else -> null
        }

    /**
     * Marks toggles that hold free-form text; DEEPLINK, DEVICE_ID and the boolean toggles return
     * false.
     */
    fun isValue(): Boolean = when(this) {
        UID, WRITE_TAB_URL, API, DEVICE_CREATE_TIME, PAYMENT_API -> true
        else -> false
    }

    /**
     * These are the toggles whose stored value ToggleWrapper parses with strict boolean parsing.
     */
    fun isBoolean(): Boolean = when(this) {
        SECURE_FLAG, ROW, FEATURE_FLAG -> true
        else -> false
    }
}
