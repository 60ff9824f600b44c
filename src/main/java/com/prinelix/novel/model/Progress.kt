/*
 * Counts bytes done against a total, tagged by a sequence number.
 */
package com.prinelix.novel.model

data class Progress(
    var sequenceNumber: Int,
    var currentBytes: Long,
    var totalBytes: Long,
)
