/*
 * Holds a single nullable boolean, so it can carry true, false or null.
 */
package app.events

data class HideActionStripEvent(
    val hideActionStrip : Boolean?
)
