/*
 * Describes where an error arose (code, message, source URL, retry count, screen, module, book and
 * entity) as a Gson-mapped, Serializable record.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null except apiRetryCount, which defaults to -1 and, as the only
 * val, stays fixed after construction while the rest can be reassigned.
 */
data class ErrorSourceModel(
    @SerializedName("error_id") var errorId: String? = null,
    @SerializedName("error_code") var errorCode: String? = null,
    @SerializedName("error_type") var errorType: String? = null,
    @SerializedName("error_message") var errorMessage: String? = null,
    @SerializedName("error_source_url") var errorSourceUrl: String? = null,
    @SerializedName("api_retry_count") val apiRetryCount: Int? = -1,
    @SerializedName("screen_name") var screenName: String? = null,
    @SerializedName("module_name") var moduleName: String? = null,
    @SerializedName("module_id") var moduleId: String? = null,
    @SerializedName("book_id") var bookId: String? = null,
    @SerializedName("entity_type") var  entityType: String? = null,
    @SerializedName("entity_id") var  entityId: String? = null,
    @SerializedName("is_screen_locked") var isScreenLocked: Boolean? = null
) : Serializable {
    // The no-argument form starts with empty strings instead of nulls
    constructor() : this("", "", "", "", "", -1, "", "", "", "", "", "", false)
}
