package com.prinelix.novel.app.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so all can be omitted; apiRetryCount defaults to -1 rather than null.
 */
@Keep
data class ErrorSourceModel(

    @JsonFieldName("error_id")
    var errorId: String? = null,
    @JsonFieldName("error_code")
    var errorCode: String? = null,
    @JsonFieldName("error_type")
    var errorType: String? = null,
    @JsonFieldName("error_message")
    var errorMessage: String? = null,
    @JsonFieldName("error_source_url")
    var errorSourceUrl: String? = null,
    @JsonFieldName("api_retry_count")
    val apiRetryCount: Int? = -1,
    @JsonFieldName("screen_name")
    var screenName: String? = null,
    @JsonFieldName("module_name")
    var moduleName: String? = null,
    @JsonFieldName("module_id")
    var moduleId: String? = null,
    @JsonFieldName("book_id")
    var bookId: String? = null,
    @JsonFieldName("entity_type")
    var entityType: String? = null,
    @JsonFieldName("entity_id")
    var entityId: String? = null,
    @JsonFieldName("is_screen_locked")
    var isScreenLocked: Boolean? = null

) : Serializable {
    /**
     * The no-arg constructor fills strings with "" and isScreenLocked with false instead of the
     * nulls the primary defaults give, keeping apiRetryCount at -1.
     */
    constructor() : this("", "", "", "", "", -1, "", "","", "", "", "", false)

}
