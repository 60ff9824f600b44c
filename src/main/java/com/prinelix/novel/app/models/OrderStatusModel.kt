/*
 * Wraps one integer order status read from the JSON status key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class OrderStatusModel(
        @SerializedName("status") val status: Int
)
