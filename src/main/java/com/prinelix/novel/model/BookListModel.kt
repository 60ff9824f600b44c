/*
 * Wraps a list of strings read from the JSON key book_list.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class BookListModel(
    @SerializedName("book_list")
    var listOfSelectedShows: ArrayList<String>
)
