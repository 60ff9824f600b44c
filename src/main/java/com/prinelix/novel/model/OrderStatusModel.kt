/*
 * Holds only the integer status parsed from an order status response.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class OrderStatusModel(
    @SerializedName("status") val status: Int
)
