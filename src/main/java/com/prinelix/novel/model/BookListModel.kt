package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized under book_list; the list holds String entries for selected shows.
 */
data class BookListModel(
    @c_2("book_list")
    var listOfSelectedShows: ArrayList<String>
)
