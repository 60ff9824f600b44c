/*
 * Carries the details of one error (ids, code, type, message, source URL, retry count, screen,
 * module, book and entity) as a Serializable record mapped to JSON keys by Gson. Every field has a
 * default, so any subset can be given, and @Keep stops shrinking tools from removing or renaming
 * the class.
 */
package com.prinelix.novel.app.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorSourceModel(

    @SerializedName("error_id")
    var errorId: String? = null,
    @SerializedName("error_code")
    var errorCode: String? = null,
    @SerializedName("error_type")
    var errorType: String? = null,
    @SerializedName("error_message")
    var errorMessage: String? = null,
    @SerializedName("error_source_url")
    var errorSourceUrl: String? = null,
    @SerializedName("api_retry_count")
    val apiRetryCount: Int? = -1,
    @SerializedName("screen_name")
    var screenName: String? = null,
    @SerializedName("module_name")
    var moduleName: String? = null,
    @SerializedName("module_id")
    var moduleId: String? = null,
    @SerializedName("book_id")
    var bookId: String? = null,
    @SerializedName("entity_type")
    var entityType: String? = null,
    @SerializedName("entity_id")
    var entityId: String? = null,
    @SerializedName("is_screen_locked")
    var isScreenLocked: Boolean? = null

) : Serializable {
    /**
     * The no-argument constructor fills every string with empty text, the retry count with -1 and
     * isScreenLocked with false, unlike the primary defaults, which leave most fields null.
     */
    constructor() : this("", "", "", "", "", -1, "", "","", "", "", "", false)

}
