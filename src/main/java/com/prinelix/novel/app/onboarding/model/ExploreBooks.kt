/*
 * Gson-mapped reply with an integer "status" and a nullable list of books under "result".
 */
package com.prinelix.novel.app.onboarding.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.BookModel

data class ExploreBooks(
    @SerializedName("status") val status: Int,
    @SerializedName("result")
    var result: List<BookModel>? = null
)
