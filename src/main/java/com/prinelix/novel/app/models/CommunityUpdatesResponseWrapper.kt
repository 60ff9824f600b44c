/*
 * Gson model pairing a list of generic BasePostModel posts with the next_ptr and total_count
 * integers from the response.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.BasePostModel

data class CommunityUpdatesResponseWrapper(
    @SerializedName("next_ptr")
  var nextPtr: Int,
    @SerializedName("result") var result: List<BasePostModel<*>>,
    @SerializedName("total_count")
  val totalCount: Int)
