/*
 * Immutable holder of one nullable flag; data-class equality compares that flag.
 */
package app.events

data class CallOpenCommentSheetEvent(
    val openCommentSheet: Boolean?
)
