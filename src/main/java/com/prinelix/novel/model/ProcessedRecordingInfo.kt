/*
 * Holds a recording's file path together with its Int duration.
 */
package com.prinelix.novel.model

data class ProcessedRecordingInfo(
    var path: String,
    var duration: Int,
)
