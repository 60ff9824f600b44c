/*
 * Gson response envelope with a nullable status and message, plus a result list that starts empty.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class QuoteBackImageUrl(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("result")
    var result: ArrayList<Result> = arrayListOf()
)
