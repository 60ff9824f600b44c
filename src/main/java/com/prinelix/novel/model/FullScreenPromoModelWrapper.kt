/*
 * Response envelope that pairs a status code and message with the promo groups under result.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class FullScreenPromoModelWrapper(
  @SerializedName("status")
  val status: Int,
  @SerializedName("message")
  val message: String,
  @SerializedName("result")
  val result: List<FullScreenPromoModel>
)
