/*
 * Gson maps a paged response: a nullable story list, the next_ptr cursor and a no-result flag.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class TagFeedResponseModel(
    @SerializedName("result") val listOfShow: List<StoryModel>?,
    @SerializedName("next_ptr") var nextPtr: Int,
    @SerializedName("no_result_found") val noResult: Boolean
)
