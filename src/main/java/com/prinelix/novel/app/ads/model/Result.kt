/*
 * Groups a Data payload with a message string and integer status.
 */
package com.prinelix.novel.app.ads.model

data class Result(
    val data: Data,
    val message: String,
    val status: Int
)
