/*
 * Carries a list of strings that Gson reads from the JSON key book_list.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class BookListModel (
    @field:SerializedName("book_list") var listOfSelectedShows: ArrayList<String>
)
