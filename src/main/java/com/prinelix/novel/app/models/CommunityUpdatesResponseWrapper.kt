package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.BasePostModel

/**
 * nextPtr is the paging cursor; totalCount is the overall result count.
 */
data class CommunityUpdatesResponseWrapper(
    @c_2("next_ptr")
  var nextPtr: Int,
    @c_2("result") var result: List<BasePostModel<*>>,
    @c_2("total_count")
  val totalCount: Int)
