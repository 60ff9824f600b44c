/*
 * Holds a recording's file path and its duration, both mutable.
 */
package com.prinelix.novel.app.models

data class ProcessedRecordingInfo(
    var path: String,
    var duration: Int
)
