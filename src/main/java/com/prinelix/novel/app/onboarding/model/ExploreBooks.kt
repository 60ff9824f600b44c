package com.prinelix.novel.app.onboarding.model

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.BookModel

/**
 * result defaults to null when absent, so callers must handle a missing list.
 */
data class ExploreBooks(
    @c_2("status") val status: Int,
    @c_2("result")
    var result: List<BookModel>? = null
)
