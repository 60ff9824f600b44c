package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps only the status code; the key "status" must match the response.
 */
data class OrderStatusModel(
    @c_2("status") val status: Int
)
