/*
 * Mutable outcome flags for an operation plus an optional error; all fields start false or null.
 */
package com.prinelix.novel.model

data class Response(
    var isSuccessful: Boolean = false,
    var isPaused: Boolean = false,
    var isCancelled: Boolean = false,
    var error: Error? = null,
)
