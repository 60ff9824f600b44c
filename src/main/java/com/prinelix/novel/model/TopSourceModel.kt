/*
 * A Gson-mapped record that implements java.io.Serializable and describes where an item appeared:
 * the screen, module and entity names, each module and entity position, and optionally the module
 * count, module id, feed category, algorithm name and book id.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built through the primary constructor, omitted arguments take these defaults, so
 * totalModules is -1 and bookId is null.
 */
data class TopSourceModel(@SerializedName("screen_name")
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
                          var bookId: String? = null) : Serializable {
    /**
     * The no-arg constructor sets every string to empty, totalModules to 0 rather than -1, and
     * bookId to null; Gson can use it, so these values fill fields absent from the JSON.
     */
    constructor() : this("", "", "", "", "", 0, "", "", "", null)
}
