package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Result is non-null, so an absent result key leaves no proper value.
 */
data class FullScreenPromoModelWrapper(
  @c_2("status")
  val status: Int,
  @c_2("message")
  val message: String,
  @c_2("result")
  val result: List<FullScreenPromoModel>
)
