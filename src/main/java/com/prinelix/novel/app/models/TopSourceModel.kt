/*
 * Records where an item was shown, such as screen, module and entity positions, feed category,
 * algorithm name and book, with Gson keys for JSON and Java serialization so it can be stored or
 * passed as a Serializable value.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the five location strings are required, and totalModules defaults to -1 when the primary
 * constructor is used.
 */
@StabilityInferred(parameters = 0)
data class TopSourceModel(
    @SerializedName("screen_name")
    var screenName: String,
    @SerializedName("module_name")
    var moduleName: String,
    @SerializedName("module_position")
    var modulePosition: String,
    @SerializedName("entity_type")
    var entityType: String,
    @SerializedName("entity_position")
    var entityPosition: String,
    @SerializedName("total_modules")
    var totalModules: Int = -1,
    @SerializedName("module_id")
    var moduleId: String = "",
    @SerializedName("feed_category")
    var feedCategory: String? = "",
    @SerializedName("algo_name")
    var algoName: String? = "",
    @SerializedName("book_id")
    var bookId: String? = null,
) : Serializable {
    /**
     * The no-argument constructor fills every string with empty text and sets totalModules to 0,
     * not the primary constructor's -1, so the two ways of building give different defaults.
     */
    constructor() : this(
        screenName = "",
        moduleName = "",
        modulePosition = "",
        entityType = "",
        entityPosition = "",
        totalModules = 0,
        moduleId = "",
        feedCategory = "",
        algoName = "",
        bookId = null
    )
}
