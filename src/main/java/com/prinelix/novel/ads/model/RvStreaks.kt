/*
 * Plain value holder for a click URL, a cancel flag, and nullable transId and userAdHash.
 */
package com.prinelix.novel.ads.model

data class RvStreaks(
    val clickUrl: String,
    val isRvStreakCancelled: Boolean,
    val transId: String?,
    val userAdHash: String?
)
