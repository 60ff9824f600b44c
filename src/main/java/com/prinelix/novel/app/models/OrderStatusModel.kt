package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries only the numeric order status code from the server.
 */
data class OrderStatusModel(
        @c_2("status") val status: Int
)
