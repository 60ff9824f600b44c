/*
 * Wraps one nullable Boolean; data-class equality compares only that value.
 */
package app.events

data class ShowActionStripEvent(
    val showActionStrip: Boolean?
)
