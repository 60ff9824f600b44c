/*
 * Holds one search response that Gson fills from snake_case keys, with four optional result lists
 * (users, stories, topics, books) and the slots where each module is shown. Two computed
 * properties apply their logic only when read, so code that reads the stored fields directly does
 * not see it.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import app.util.NumberUtils

data class UserSearchModel(
    @SerializedName("status")
    private var status: Int = 0,
    @SerializedName("message")
    private val message: String? = null,
    @SerializedName("users")
    var users: List<SearchModel>? = null,
    @SerializedName("stories")
    var stories: List<SearchModel>? = null,
    @SerializedName("topics")
    val topics: List<HierarchicalFeedModel>? = null,
    @SerializedName("books")
    var books: List<SearchModel>? = null,

    @SerializedName("book_module_position")
    var bookModulePosition: Int = 0,
    @SerializedName("user_module_position")
    var userModulePosition: Int = 0,
    @SerializedName("to_show_no_result_ui")
    val showNoResultBanner: Boolean = false,
    @SerializedName("topic_module_position")
    val topicModulePosition: Int = 0,
) {
    // An unset (0) position falls back to 1.
    @SerializedName("show_module_position")
    var showModulePosition: Int = 0
        get() {
            // For example, a stored 3 is returned as 3.
            return if (field == 0) {
                1
            } else field
        }

    // Recomputed from the result lists on every read.
    @Transient
    var totalNumberOfResults: Int = 0
        get() {
            // Because @Transient makes the backing field JVM-transient, Gson neither reads nor
            // writes it by default. The sum covers all four lists, so 3 users, 2 stories, 1 book
            // and 4 topics give 10.
            field = NumberUtils.orZero(users?.size) +
                    NumberUtils.orZero(stories?.size) +
                    NumberUtils.orZero(books?.size) +
                    NumberUtils.orZero(topics?.size)
            // The field holds only the result of the most recent read.
            return field
        }


}
