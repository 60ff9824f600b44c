package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList

/**
 * Kotlin construction starts result as an empty list, while status and message start as null.
 */
data class QuoteBackImageUrl(
    @c_2("status")
    var status: Int? = null,
    @c_2("message")
    var message: String? = null,
    @c_2("result")
    var result: ArrayList<Result> = arrayListOf()
)
