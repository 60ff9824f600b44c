/*
 * Holds a single nullable Boolean; instances with equal flags are equal.
 */
package app.events

data class CallOpenShareSheetEvent(
    val openShareSheet: Boolean?
)
