package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Implements Serializable so an instance can pass through Java serialization. Every field is a
 * String, nullable String or Int, so nothing else needs to be serializable.
 */
data class TopSourceModel(@c_2("screen_name")
                          var screenName: String,
                          @c_2("module_name")
                          var moduleName: String,
                          @c_2("module_position")
                          var modulePosition: String,
                          @c_2("entity_type")
                          var entityType: String,
                          @c_2("entity_position")
                          var entityPosition: String,

                          @c_2("total_modules")
                          var totalModules: Int = -1,
                          @c_2("module_id")
                          var moduleId: String = "",
                          @c_2("feed_category")
                          var feedCategory: String? = "",
                          @c_2("algo_name")
                          var algoName: String? = "",

                          @c_2("book_id")
                          var bookId: String? = null) : Serializable {
    /**
     * This sets totalModules to 0, not the -1 default of the primary constructor. Every string
     * starts empty and bookId starts null.
     */
    constructor() : this("", "", "", "", "", 0, "", "", "", null)
}
